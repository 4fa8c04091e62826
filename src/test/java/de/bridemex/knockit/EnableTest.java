/*
 * Checks the plugin's start-up: the default message.yml written on first enable, the enable and
 * disable lines on the console, and which commands plugin.yml declares.
 */
package de.bridemex.knockit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class EnableTest extends ServerTest {

	@Test
	void enableWritesDefaultsAndASecondStartKeepsTheEditedFile() throws Exception {
		assertEquals("[Server] §cKnockIT §8× §7Plugin erfolgreich §aaktiviert§8!\n", start());
		File file = new File("plugins/KnockIT/message.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		assertEquals("&cKnockIT &8× &7", cfg.getString("Message.Prefix"));
		assertEquals("Du hast dafür keine &eRechte&8!", cfg.getString("Message.NoPerms"));
		assertEquals("&cStick", cfg.getString("Item.Stick"));
		assertEquals(-1, cfg.getInt("Death.Hoehe"));
		// Without a saved lobby, a player who joins is told to set the spawn.
		assertTrue(run("join Alex").contains("[Alex] §cKnockIT §8× §7Du hast noch nicht den §cSpawn"));

		cfg.set("Message.Prefix", "&aKI &7");
		cfg.save(file);
		// The disable line still shows the old prefix, because the edit is only read at the next
		// enable. The restart shows the new prefix and keeps the edited file rather than
		// overwriting it with defaults.
		assertEquals("[Server] §cKnockIT §8× §7Plugin erfolgreich §4deaktiviert§8!\n", run("stop"));
		assertEquals("[Server] §aKI §7Plugin erfolgreich §aaktiviert§8!\n", start());
		assertEquals("&aKI &7", YamlConfiguration.loadConfiguration(file).getString("Message.Prefix"));
	}

	@Test
	void commandsReachTheirExecutors() throws Exception {
		start();
		run("join Alex op");
		assertEquals("[Alex] §cKnockIT §8× §7Verwende§8: §7/knockit §8<§7Spawn§8, §7Deathhöhe§8, §7Spawnhöhe§8>\n"
				+ "[Alex] §cKnockIT §8× §7Verwende§8: §7/knockit reload\n", run("Alex /knockit"));
		assertEquals("[Server] §cKnockIT §8× §7§cDieser Command ist nur für Spieler§8!\n", run("/stats"));
		JavaPlugin plugin = Server.plugins.get(0);
		assertNotNull(plugin.getCommand("coins"));
		// Only commands declared in plugin.yml get a PluginCommand, so spawn is null.
		assertNull(plugin.getCommand("spawn"));
	}
}

/*
 * Drives /knockit, /stats and /coins through console lines, compares the exact chat each sender
 * sees, then checks the files and values the commands leave behind. Each test starts a fresh
 * server. Players joined with op pass the KnockIT.admin check and the rest are refused.
 */
package de.bridemex.knockit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import de.bridemex.knockit.api.CoinsAPI;
import de.bridemex.knockit.api.ConfigStats;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class CommandTest extends ServerTest {

	/**
	 * The default prefix from message.yml, with each & turned into §.
	 */
	static final String PR = "§cKnockIT §8× §7";

	@Test
	void knockitSetsTheSpawnAndHeightsAndReloads() throws Exception {
		start();
		run("join Alex op", "join Bob", "move Alex 10 70.5 5");
		assertEquals("[Alex] " + PR + "Du hast den §cSpawn §7gesetzt§8!\n", run("Alex /knockit spawn"));
		YamlConfiguration locations = YamlConfiguration.loadConfiguration(new File("plugins/KnockIT/locations.yml"));
		assertEquals("world", locations.getString("Spawn.Lobby.World"));
		assertEquals(70.5, locations.getDouble("Spawn.Lobby.Y"));
		// Once the lobby is saved, a player who joins later gets the stick in slot 0.
		assertTrue(run("join Carl", "inv Carl").startsWith("0: STICK"));

		// Each height is saved one block below the feet: 70.5 gives 69.5 and 40 gives 39.0.
		run("Alex /knockit Spawnhöhe", "move Alex 10 40 5", "Alex /knockit Deathhöhe");
		File file = new File("plugins/KnockIT/message.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		assertEquals(69.5, cfg.getDouble("Death.SpawnHoehe"));
		assertEquals(39.0, cfg.getDouble("Death.Hoehe"));

		cfg.set("Message.Prefix", "&aKI &7");
		cfg.set("Item.Stick", "&aStock");
		cfg.save(file);
		// The file is edited without the plugin knowing, so only reload brings in the new prefix
		// and stick name. Bob's inventory is then rebuilt with the new name.
		assertTrue(run("Alex /knockit reload").startsWith("[Alex] §aKI §7Du hast die §cConfig §7reloadet§8!\n"));
		assertTrue(run("inv Bob").contains("name=§aStock"));
		// The scoreboard title was not edited, so it keeps its default text.
		assertTrue(run("board Bob").startsWith("  §8× §cKnockIT"));
		assertEquals("[Bob] §aKI §7Du hast dafür keine §eRechte§8!\n", run("Bob /knockit spawn"));
		assertEquals("[Server] §aKI §7§cDieser Command ist nur für Spieler§8!\n", run("/knockit reload"));
	}

	@Test
	void statsShowOnlinePlayersOnly() throws Exception {
		start();
		run("join Alex", "join Bob");
		ConfigStats.setKills(Bukkit.getPlayer("Bob"), 5);
		ConfigStats.setDeaths(Bukkit.getPlayer("Bob"), 3);
		CoinsAPI.addCoins(Bukkit.getPlayer("Bob"), 7);
		// Five kills over three deaths show as 1.667.
		assertEquals("[Alex] §8\n[Alex] §8» §7Stats von §cBob\n[Alex] §8\n[Alex] §8» §7Kills §8× §a5\n[Alex] §8» §7Tode §8× §c3\n"
				+ "[Alex] §8» §7K/D §8× §e1.667\n[Alex] §8» §7Coins §8× §f7\n[Alex] §8\n", run("Alex /stats Bob"));
		assertTrue(run("Alex /stats").contains("[Alex] §8» §7Stats von §cAlex\n[Alex] §8\n[Alex] §8» §7Kills §8× §a0\n"));
		assertEquals("[Alex] " + PR + "Dieser Spieler ist nicht §cOnline§7!\n", run("quit Bob", "Alex /stats Bob"));
	}

	@Test
	void coinsShowAddRemoveAndResetBalances() throws Exception {
		start();
		run("join Alex op", "join Bob");
		String usage = run("Alex /coins");
		assertTrue(usage.contains("/coins set") && usage.contains("[Alex] " + PR + "Du hast §8× §c0 §7Coins§8!\n"));
		assertEquals("[Bob] " + PR + "Du hast von §cAlex §730 §7Coins erhalten§8!\n[Alex] " + PR + "Du hast §cBob §730 §7Coins geben§8!\n", run("Alex /coins add Bob 30"));
		run("Alex /coins remove Bob 50");
		// Adding 30 and then removing 50 leaves -20, which shows on Bob's board because remove
		// refreshes it.
		assertTrue(run("board Bob").contains("\n5  §8➥ §c-20\n"));
		assertTrue(run("Alex /coins Bob").startsWith("[Alex] " + PR + "§cBob hat §8× §c-20 §7Coins§8!\n"));
		// A non-numeric amount changes nothing, so the balance stays at -20.
		assertTrue(run("Alex /coins add Bob x").startsWith("[Alex] " + PR + "Das ist keine §cZahl§8!\n"));
		assertEquals(-20, CoinsAPI.getCoins(Bukkit.getPlayer("Bob")));

		run("quit Bob");
		// Once Bob has quit, remove needs an online player and is refused. Set resolves the name
		// offline and still resets him to 0.
		assertTrue(run("Alex /coins remove Bob 5").startsWith("[Alex] " + PR + "Der Spieler ist nicht §conline§8!\n"));
		assertTrue(run("Alex /coins set Bob").startsWith("[Alex] " + PR + "Du hast die Coins von §cBob §7zurückgesetzt§8!\n"));
		assertTrue(run("join Bob", "Alex /coins Bob").contains("[Alex] " + PR + "§cBob hat §8× §c0 §7Coins§8!\n"));
		assertEquals("[Bob] " + PR + "Du hast dafür keine §eRechte§8!\n", run("Bob /coins"));
	}
}

/*
 * Checks the plugin's event handlers by firing stub events from console lines: join and quit,
 * death and the kill reward, the death and spawn heights, the lobby's cancelled actions and the
 * shop chest click. Most tests first write a lobby to locations.yml, since join only hands out
 * items and the board once a spawn exists.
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

class ListenerTest extends ServerTest {

	static final String DEATH = "[Alex] §cKnockIT §8× §7Du bist §cgestorben§7!\n[Alex] (sound BAT_DEATH)\n";
	/**
	 * The lobby's integer Y of 70 reads back as 70.0.
	 */
	static final String RESPAWN = "[Server] Alex respawns at world 10.5 70.0 5.5\n";

	/**
	 * Writes the lobby straight to locations.yml, the file /knockit spawn fills, and then starts
	 * the server.
	 */
	void startWithLobby() throws Exception {
		YamlConfiguration cfg = new YamlConfiguration();
		cfg.set("Spawn.Lobby.World", "world");
		cfg.set("Spawn.Lobby.X", 10.5);
		cfg.set("Spawn.Lobby.Y", 70);
		cfg.set("Spawn.Lobby.Z", 5.5);
		cfg.save(new File("plugins/KnockIT/locations.yml"));
		start();
	}

	@Test
	void joinGivesItemsAndBoardOnceTheLobbyIsSetAndNobodySeesJoinOrQuit() throws Exception {
		start();
		assertEquals("[Alex] §cKnockIT §8× §7Du hast noch nicht den §cSpawn §7gesetzt§8!\n"
				+ "[Alex] §cKnockIT §8× §7Verwende§8: §7/knockit §8<§7Spawn§8, §7Deathhöhe§8, §7Spawnhöhe§8>\n", run("join Alex"));
		run("stop");
		startWithLobby();
		// Join and quit messages are suppressed, so joining and leaving print nothing for anyone.
		assertEquals("", run("join Alex", "join Bob", "quit Bob"));
		assertEquals("0: STICK:0 x1 name=§cStick lore=[  §8➥ §7Schlage mit dem Stick jemanden §cRunter§8!] "
				+ "flags=[HIDE_ENCHANTS] enchantments={KNOCKBACK=1}\n8: CHEST:0 x1 name=§cShop lore=[  §8➥ §7Rechtsklick zum "
				+ "§cShop §7öffnen§8!] flags=[HIDE_ENCHANTS] enchantments={DURABILITY=1}\n", run("inv Alex"));
		// Scores run from 13 down to 4, and each printed line starts with its score.
		assertEquals("  §8× §cKnockIT §8×  \n13  \n12 §8● §7Name            \n11  §8➥ §cAlex\n10    §2\n"
				+ "9 §8● §7Kills §8/ §7Tode            \n8  §8➥ §c0 §8/ §c0\n7   §1\n6 §8● §7Coins            \n"
				+ "5  §8➥ §c0\n4   §d§1§c§b\n", run("board Alex"));
	}

	@Test
	void aDeathCountsAndAKillPaysTheLastHitter() throws Exception {
		startWithLobby();
		run("join Alex", "join Bob");
		Bukkit.getPlayer("Alex").setHealth(0);
		assertEquals(DEATH, run());
		assertEquals(1, ConfigStats.getDeaths(Bukkit.getPlayer("Alex")));
		// Respawn waits 10 ticks: nothing happens after 9, and the teleport to the lobby comes
		// after the 10th.
		assertEquals("", run("wait 9"));
		assertEquals(RESPAWN, run("wait 1"));
		assertTrue(run("inv Alex").startsWith("0: STICK"));

		// Alex hits Bob first, which makes Alex the killer and earns him one kill and 25 coins,
		// both shown on his board.
		run("hit Alex Bob");
		Bukkit.getPlayer("Bob").setHealth(0);
		String printed = run();
		assertTrue(printed.contains("[Alex] §cKnockIT §8× §7Du hast §cBob §7getötet§7! §8( §a25 Coins §8)\n"));
		assertTrue(printed.contains("[Bob] §cKnockIT §8× §7Du wurdest von §cAlex §7getötet§7!\n"));
		assertEquals(1, ConfigStats.getKills(Bukkit.getPlayer("Alex")));
		assertEquals(1, ConfigStats.getDeaths(Bukkit.getPlayer("Bob")));
		assertEquals(25, CoinsAPI.getCoins(Bukkit.getPlayer("Alex")));
		assertTrue(run("board Alex").contains("\n8  §8➥ §c1 §8/ §c1\n"));
	}

	@Test
	void belowTheDeathHeightAPlayerDiesAndRespawnsAtOnce() throws Exception {
		startWithLobby();
		run("join Alex op");
		// With the default death height of -1, even Y -100 kills no one. After 50 is saved from Y
		// 51, Y 49 is still safe, while 48.9 dies and respawns at once with nothing left queued
		// for later.
		assertEquals("", run("move Alex 0 -100 0"));
		run("move Alex 0 51 0", "Alex /knockit Deathhöhe");
		assertEquals("", run("move Alex 0 49 0"));
		assertEquals(DEATH + RESPAWN, run("move Alex 0 48.9 0"));
		assertEquals("", run("wait 10"));
	}

	@Test
	void aboveTheSpawnHeightHitsAreCancelled() throws Exception {
		start();
		run("join Alex op", "join Bob", "move Alex 0 101 0");
		assertEquals("[Server] hit Alex Bob: not cancelled\n", run("hit Alex Bob"));
		run("Alex /knockit Spawnhöhe");
		// The spawn height saved from Y 101 is 100. An attacker at 99.5 is still blocked, at 99 he
		// is not, and a hit from an arrow goes through.
		assertEquals("[Server] hit Alex Bob: cancelled\n", run("move Alex 0 99.5 0", "hit Alex Bob"));
		assertEquals("[Server] hit Alex Bob: not cancelled\n", run("move Alex 0 99 0", "hit Alex Bob"));
		assertEquals("[Server] hit Arrow Bob: not cancelled\n", run("hit Arrow Bob"));
	}

	@Test
	void lobbyRulesCancelFallHungerAndDropForAllAndTheRestForNonOps() throws Exception {
		start();
		run("join Op op", "join Bob");
		// Fall damage, hunger and dropping are cancelled for everyone. Pickup, breaking and
		// placing are cancelled only for players without op.
		assertEquals("[Server] fall Op: cancelled\n[Server] hunger Op: cancelled\n[Server] drop Op: cancelled\n"
				+ "[Server] pickup Op: not cancelled\n[Server] break Op: not cancelled\n[Server] place Op: not cancelled\n"
				+ "[Server] pickup Bob: cancelled\n[Server] break Bob: cancelled\n[Server] place Bob: cancelled\n",
				run("fall Op", "hunger Op", "drop Op", "pickup Op", "break Op", "place Op", "pickup Bob", "break Bob", "place Bob"));
	}

	@Test
	void clickingTheShopChestSaysTheShopIsOff() throws Exception {
		startWithLobby();
		run("join Alex");
		assertEquals("[Alex] §cKnockIT §8× §7Diese Funktion ist vorübergehend §cdeaktiviert§8!\n[Alex] (sound CLICK)\n",
				run("hold Alex 8", "click Alex"));
		// Only a click while holding the chest in slot 8 gets an answer; the stick in slot 0 does
		// nothing.
		assertEquals("", run("hold Alex 0", "click Alex"));
	}
}

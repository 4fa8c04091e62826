/*
 * Calls the static helpers directly rather than through commands. It covers coin and stat storage
 * per player, the ItemBuilder factories (checked through the stub ItemStack's toString) and
 * Manager's location save and lookup. The first and last tests start the server first so the
 * plugin is enabled before its storage is used. The item test needs no server.
 */
package de.bridemex.knockit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import de.bridemex.knockit.api.CoinsAPI;
import de.bridemex.knockit.api.ConfigStats;
import de.bridemex.knockit.api.ItemBuilder;
import de.bridemex.knockit.api.Manager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ApiTest extends ServerTest {

	@Test
	void coinsAndStatsKeepOneFileAPlayerAndTheRatioRoundsHalfUp() throws Exception {
		start();
		// The name is used before Alex joins, so the later Player handle must reach the same
		// stored values: 10 + 5 offline, then + 5 online and - 30, leaves -10, with no floor at
		// zero.
		OfflinePlayer offline = Bukkit.getOfflinePlayer("Alex");
		CoinsAPI.setCoins(offline, 10);
		CoinsAPI.addCoins(offline, 5);
		run("join Alex");
		Player alex = Bukkit.getPlayer("Alex");
		CoinsAPI.addCoins(alex, 5);
		CoinsAPI.removeCoins(alex, 30);
		assertEquals(-10, CoinsAPI.getCoins(alex));

		// With no kills and no deaths the ratio is 0.0. Four kills and no deaths give 4.0, so a
		// zero death count never divides. 4/16 gives 0.25, and 1/16 = 0.0625 rounds half up to
		// 0.063.
		assertEquals(0.0, ConfigStats.getKDRatio(alex));
		ConfigStats.setKills(offline, 4);
		assertEquals(4.0, ConfigStats.getKDRatio(alex));
		ConfigStats.setDeaths(offline, 16);
		assertEquals(0.25, ConfigStats.getKDRatio(alex));
		ConfigStats.setKills(offline, 1);
		assertEquals(0.063, ConfigStats.getKDRatio(alex));
		ConfigStats.setKills(offline, 0);
		assertEquals(0.0, ConfigStats.getKDRatio(alex));
		assertEquals(16, ConfigStats.getDeaths(alex));
	}

	@Test
	void itemBuilderMakesTheItemsItsNamesSay() {
		// A null name still yields the display name §7. Each giveLore call below replaces the
		// whole lore: giveLore3 adds a leading §7 line and giveLore2 puts a space before each
		// line.
		ItemStack item = ItemBuilder.createItem(null, Material.STICK, 3);
		assertEquals("STICK:0 x3 name=§7 lore=null flags=[] enchantments={}", item.toString());
		ItemBuilder.giveLore3(item, "a", "b", "c");
		assertTrue(item.toString().contains("lore=[§7, a, b, c]"));
		ItemBuilder.giveLore2(item, "a", "b");
		assertTrue(item.toString().contains("lore=[ a,  b]"));
		ItemBuilder.giveLore4(item, "a", "b", "c", "d");
		assertTrue(item.toString().contains("lore=[a, b, c, d]"));
		ItemBuilder.giveLoreList(item, Arrays.asList("x"));
		assertTrue(item.toString().contains("lore=[x]"));
		assertEquals("CHEST:1 x2 name=N lore=[l] flags=[] enchantments={}",
				ItemBuilder.Stack("N", Material.CHEST, "l", 2, (short) 1).toString());
		// Here the data value comes before the amount, the reverse of Stack: 4 is the data and 5
		// the count.
		assertEquals("CHEST:4 x5 name=N lore=null flags=[] enchantments={}", ItemBuilder.createItem(Material.CHEST, "N", 4, 5).toString());
		assertEquals("STICK:0 x1 name=N lore=null flags=[] enchantments={KNOCKBACK=2}",
				ItemBuilder.createItemwithEnchant(Material.STICK, "N", 0, 1, Enchantment.KNOCKBACK, 2).toString());
		assertEquals("STICK:0 x1 name=N lore=null flags=[HIDE_ENCHANTS] enchantments={KNOCKBACK=2}",
				ItemBuilder.createItemwithEnchantFlag(Material.STICK, "N", 0, 1, Enchantment.KNOCKBACK, 2, true).toString());
		assertTrue(ItemBuilder.createItemwithEnchantFlag(Material.STICK, "N", 0, 1, Enchantment.KNOCKBACK, 2, false).toString()
				.contains("flags=[]"));
		assertEquals("SKULL_ITEM:3 x1 name=Kopf lore=null flags=[] owner=Alex enchantments={}", ItemBuilder.createSkull("Kopf", "Alex").toString());
	}

	@Test
	void managerSavesFindsAndReadsBackALocation() throws Exception {
		start();
		File file = new File("plugins/KnockIT/locations.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		assertFalse(Manager.isLocationExist("Spawn.Test", cfg));
		// Reading the file again proves the location reached disk. A Y given as 2 reads back as
		// 2.0, and yaw and pitch survive even though toString leaves them out.
		Manager.createConfigLocation(new Location(Bukkit.getWorld("world"), 1.5, 2, 3.5, 90, 45), "Spawn.Test", file, cfg);
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(file);
		assertTrue(Manager.isLocationExist("Spawn.Test", saved));
		Location location = Manager.getConfigLocation("Spawn.Test", saved);
		assertEquals("world 1.5 2.0 3.5", location.toString());
		assertEquals(90f, location.getYaw());
		assertEquals(45f, location.getPitch());
	}
}

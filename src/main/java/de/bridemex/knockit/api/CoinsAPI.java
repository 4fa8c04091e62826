/*
 * Stores each player's coin balance as a "Coins" integer in a YAML file named after the player's
 * UUID under plugins/KnockIT/Coins. Each method loads that file from disk on its own call, and the
 * writing methods save it straight back. Nothing is cached between calls, so SBManager reads the
 * current value when it builds a sidebar.
 */
package de.bridemex.knockit.api;

import java.io.File;
import java.io.IOException;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CoinsAPI {

	// Coins eines Players zurückgeben
	public static int getCoins(Player p) {
		File playerFile = new File("plugins/KnockIT/Coins", p.getUniqueId() + ".yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(playerFile);
		// A missing file or key reads as 0, so a new player starts with no coins.
		return cfg.getInt("Coins");
	}
	
	// Coins setzen
	public static void setCoins(OfflinePlayer p, int i) {
		File playerFile = new File("plugins/KnockIT/Coins", p.getUniqueId() + ".yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(playerFile);
		cfg.set("Coins", i);
		try {
			cfg.save(playerFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	// Coins dazu rechnen
	public static void addCoins(OfflinePlayer p,int i) {
		File playerFile = new File("plugins/KnockIT/Coins", p.getUniqueId() + ".yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(playerFile);
		// Reads the stored value, adds to it and saves it back: a stored 10 plus i = 5 is saved as
		// 15.
		cfg.set("Coins", cfg.getInt("Coins")+i);
		try {
			cfg.save(playerFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	// Coins dazu rechnen
	public static void addCoins(Player p,int i) {
		File playerFile = new File("plugins/KnockIT/Coins", p.getUniqueId() + ".yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(playerFile);
		cfg.set("Coins", cfg.getInt("Coins")+i);
		try {
			cfg.save(playerFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	// Coins abziehen
	public static void removeCoins(Player p,int i) {
		File playerFile = new File("plugins/KnockIT/Coins", p.getUniqueId() + ".yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(playerFile);
		// There is no lower bound: a stored 3 minus i = 5 is saved as -2.
		cfg.set("Coins", cfg.getInt("Coins")-i);
		try {
			cfg.save(playerFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

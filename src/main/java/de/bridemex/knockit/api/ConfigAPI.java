/*
 * Holds the plugin's message and locations YAML configs, which are loaded once when the class is
 * first used. It also holds public static settings, such as the color code and the item and
 * sidebar names, that ItemsAPI and SBManager read.
 */
package de.bridemex.knockit.api;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigAPI {
	
	// message.yml
	public static File cfgFile = new File("plugins/KnockIT//message.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(cfgFile);
	
	// locations.yml
	public static File locationsCfgFile = new File("plugins/KnockIT//locations.yml");
	public static YamlConfiguration locationsCfg = YamlConfiguration.loadConfiguration(locationsCfgFile);
	
	// Variablen
	public static String pr, farbe, noperm, knockititem, chest, SBname;
	public static int deathohe,spawnhohe;
	
	// message.yml erstellen
		public static void erstellen() {
			// Defaults are written only when the file is missing, so edits already in an existing
			// file are never overwritten.
			if(!cfgFile.exists()) {
				// Nachrichten
				cfg.set("Message.Prefix", "&cKnockIT &8× &7");
				cfg.set("Message.Farbe", "&c");
				cfg.set("Message.NoPerms", "Du hast dafür keine &eRechte&8!");
				cfg.set("Item.Stick", "&cStick");
				cfg.set("Item.Chest", "&cShop");
				cfg.set("SB.Name", "&cKnockIT");
				cfg.set("Death.Hoehe", -1);
				cfg.set("Death.SpawnHoehe", -1);
				try {
					cfg.save(cfgFile);
				}catch(IOException e) {
					e.printStackTrace();
				}
			}
		}

}

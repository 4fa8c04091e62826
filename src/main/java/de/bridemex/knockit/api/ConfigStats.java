/*
 * Keeps per-player kill and death counts in UUID-named YAML files under plugins/KnockIT/Stats and
 * derives a kill/death ratio from them. Each getter and setter reopens the file, so values are
 * read fresh from disk and setters persist at once.
 */
package de.bridemex.knockit.api;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigStats {
	
		// Kill Stats eines Spielers auslesen
		public static int getKills(OfflinePlayer p) {
			File file = new File("plugins/KnockIT/Stats", p.getUniqueId() + ".yml");
			FileConfiguration config = YamlConfiguration.loadConfiguration(file);
			// A missing file or key yields 0.
			return config.getInt("Stats.Kills");
		}
		// Kill Stats eines Spielers setzen
		public static void setKills(OfflinePlayer p, int i) {
			File file = new File("plugins/KnockIT/Stats", p.getUniqueId() + ".yml");
			FileConfiguration config = YamlConfiguration.loadConfiguration(file);
			config.set("Stats.Kills", i);
			try {
				config.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Death Stats eines Spielers auslesen
		public static int getDeaths(OfflinePlayer p) {
			File file = new File("plugins/KnockIT/Stats", p.getUniqueId() + ".yml");
			FileConfiguration config = YamlConfiguration.loadConfiguration(file);
			return config.getInt("Stats.Deaths");
		}
		// Death Stats eines Spielers setzen
		public static void setDeaths(OfflinePlayer p, int i) {
			File file = new File("plugins/KnockIT/Stats", p.getUniqueId() + ".yml");
			FileConfiguration config = YamlConfiguration.loadConfiguration(file);
			config.set("Stats.Deaths", i);
			try {
				config.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// KD-Ratio eines Spielers
		public static double getKDRatio(OfflinePlayer p){
		    double kills = getKills(p);
		    double deaths = 1;
		    // No kills gives a ratio of 0 whatever the deaths are. Zero deaths is treated as one
		    // so the division never divides by zero, e.g. 5 kills and 0 deaths give 5.0.
		    if(kills == 0) {
		      return 0;
		    }
		    else if(getDeaths(p) == 0) {
		      deaths = 1;
		    }
		    else {
		      deaths = getDeaths(p);
		    }
		    double ratio = kills/deaths;
		    // Rounds to three decimals, half up: 2 kills over 3 deaths is 0.6666… and becomes
		    // 0.667.
		    ratio = new BigDecimal(ratio)
		    .setScale(3, RoundingMode.HALF_UP)
		    .doubleValue();
		    return ratio;
		  }

}

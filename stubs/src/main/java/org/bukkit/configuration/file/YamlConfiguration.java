// Stand-in for the Bukkit API: a configuration read from a YAML file; a missing file reads as empty.
package org.bukkit.configuration.file;

import java.io.File;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try {
				config.load(file);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return config;
	}
}

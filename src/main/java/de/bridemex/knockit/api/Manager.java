/*
 * Saves a Location into a YAML config under a path the caller chooses and reads it back. The world
 * name, coordinates, yaw and pitch are stored as sibling keys, e.g. path "Spawn" gives
 * "Spawn.World", "Spawn.X" and so on.
 */
package de.bridemex.knockit.api;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;

public class Manager {
	
	public static void createConfigLocation(Location loc, String path, File file, YamlConfiguration config) {
		config.set(path + ".World", loc.getWorld().getName());
		config.set(path + ".X", loc.getX());
		config.set(path + ".Y", loc.getY());
		config.set(path + ".Z", loc.getZ());
		config.set(path + ".YAW", loc.getYaw());
		config.set(path + ".PITCH", loc.getPitch());
		try {
			config.save(file);
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static boolean isLocationExist(String path,YamlConfiguration config) {
		// Only the World key is checked, so a location counts as present even if its other keys
		// are missing.
		return config.contains(path+".World");
	}
	
	public static Location getConfigLocation(String path, YamlConfiguration config) {
		
		// The world is looked up by name at read time, so it must be loaded on the server. Missing
		// coordinate keys read as 0.
		World w = Bukkit.getWorld(config.getString(path+".World"));
		double x = config.getDouble(path+".X");
		double y = config.getDouble(path+".Y");
		double z = config.getDouble(path+".Z");
		float yaw = (float) config.getDouble(path+".YAW");
		float pitch = (float) config.getDouble(path+".PITCH");
		
		return new Location(w, x, y, z, yaw, pitch);
	}

}

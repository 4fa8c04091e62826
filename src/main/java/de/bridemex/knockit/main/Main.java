/*
 * Plugin entry point. On enable it runs ConfigAPI.erstellen, copies the message, item, scoreboard
 * and height settings into ConfigAPI's static fields, then registers AllList and the knockit,
 * stats and coins executors. The settings are loaded before registration because the listener
 * reads those fields.
 */
package de.bridemex.knockit.main;

import de.bridemex.knockit.api.ConfigAPI;
import de.bridemex.knockit.cmd.CoinsCMD;
import de.bridemex.knockit.cmd.KnockITCMD;
import de.bridemex.knockit.cmd.StatsCMD;
import de.bridemex.knockit.list.AllList;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public void onEnable() {
		
		ConfigAPI.erstellen();
		// Turns '&' colour codes into Minecraft's '§' format.
		ConfigAPI.pr = ConfigAPI.cfg.getString("Message.Prefix").replace("&", "§");
		ConfigAPI.noperm = ConfigAPI.cfg.getString("Message.NoPerms").replace("&", "§");
		ConfigAPI.farbe = ConfigAPI.cfg.getString("Message.Farbe").replace("&", "§");	
		ConfigAPI.knockititem = ConfigAPI.cfg.getString("Item.Stick").replace("&", "§");
		ConfigAPI.chest = ConfigAPI.cfg.getString("Item.Chest").replace("&", "§");
		ConfigAPI.SBname = ConfigAPI.cfg.getString("SB.Name").replace("&", "§");
		// getInt gives 0 for a missing key, and a value of -1 turns the height check in AllList
		// off.
		ConfigAPI.deathohe = ConfigAPI.cfg.getInt("Death.Hoehe");
		ConfigAPI.spawnhohe = ConfigAPI.cfg.getInt("Death.SpawnHoehe");
		Bukkit.getPluginManager().registerEvents(new AllList(), this);
		// getCommand returns null for commands that plugin.yml does not declare.
		getCommand("knockit").setExecutor(new KnockITCMD());
		getCommand("stats").setExecutor(new StatsCMD());
		getCommand("coins").setExecutor(new CoinsCMD());
		Bukkit.getConsoleSender().sendMessage(ConfigAPI.pr + "Plugin erfolgreich §aaktiviert§8!");
	}
		
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(ConfigAPI.pr + "Plugin erfolgreich §4deaktiviert§8!");
	}
}

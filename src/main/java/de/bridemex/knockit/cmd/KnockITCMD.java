/*
 * Handles the admin-only /knockit command, which reloads the main configuration or records the
 * lobby spawn and the two height limits from the sender's position. Reload reads the file again
 * into ConfigAPI.cfg and then copies every cached message, item name and height back into
 * ConfigAPI's static fields, which the other commands read. After that it refreshes each online
 * player's scoreboard and items. Setting a height writes it to the config, saves the file and
 * updates the matching cached field.
 */
package de.bridemex.knockit.cmd;

import de.bridemex.knockit.api.ConfigAPI;
import de.bridemex.knockit.api.ItemsAPI;
import de.bridemex.knockit.api.Manager;
import de.bridemex.knockit.api.SBManager;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;

public class KnockITCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ConfigAPI.pr + "§cDieser Command ist nur für Spieler§8!");
			return true;
		}
		Player p = (Player)sender;

		if (!p.hasPermission("KnockIT.admin")) {
			sender.sendMessage(ConfigAPI.pr + ConfigAPI.noperm);
			return true;
		}

		if (args.length == 0) {
			p.sendMessage(ConfigAPI.pr + "Verwende§8: §7/knockit §8<§7Spawn§8, §7Deathhöhe§8, §7Spawnhöhe§8>");
			p.sendMessage(ConfigAPI.pr + "Verwende§8: §7/knockit reload");
		}

		if (args.length == 1) {
			if (args[0].equalsIgnoreCase("reload")) {

				try {
					// A failed load is logged and ends the reload; the old values stay.
					ConfigAPI.cfg.load(ConfigAPI.cfgFile);
				} catch (IOException | InvalidConfigurationException e) {
					e.printStackTrace();
					p.sendMessage(ConfigAPI.pr + "Die " + ConfigAPI.farbe + "Config §7konnte nicht geladen werden§8!");
					return true;
				}

				// The config text uses '&' for colour codes, and each one is swapped for the '§'
				// section sign that Minecraft chat expects, so "&7" becomes "§7".
				ConfigAPI.pr = ConfigAPI.cfg.getString("Message.Prefix").replace("&", "§");
				ConfigAPI.noperm = ConfigAPI.cfg.getString("Message.NoPerms").replace("&", "§");
				ConfigAPI.farbe = ConfigAPI.cfg.getString("Message.Farbe").replace("&", "§");
				ConfigAPI.knockititem = ConfigAPI.cfg.getString("Item.Stick").replace("&", "§");
				ConfigAPI.chest = ConfigAPI.cfg.getString("Item.Chest").replace("&", "§");
				ConfigAPI.SBname = ConfigAPI.cfg.getString("SB.Name").replace("&", "§");
				ConfigAPI.deathohe = ConfigAPI.cfg.getInt("Death.Hoehe");
				ConfigAPI.spawnhohe = ConfigAPI.cfg.getInt("Death.SpawnHoehe");

				p.sendMessage(ConfigAPI.pr + "Du hast die " + ConfigAPI.farbe + "Config §7reloadet§8!");

				// Scoreboards and items are rebuilt for everyone online so the reloaded names and
				// texts show without a rejoin.
				for (Player all : Bukkit.getOnlinePlayers()) {
					SBManager.setScoreboard(all);
					ItemsAPI.giveItems(all);
				}
			}

			if (args[0].equalsIgnoreCase("spawn")) {
				// Hands the sender's current location to Manager under the key "Spawn.Lobby",
				// together with the locations file and its config.
				Manager.createConfigLocation(p.getLocation(), "Spawn.Lobby", ConfigAPI.locationsCfgFile, ConfigAPI.locationsCfg);
				p.sendMessage(ConfigAPI.pr + "Du hast den " + ConfigAPI.farbe + "Spawn §7gesetzt§8!");
			}

			if (args[0].equalsIgnoreCase("Spawnhöhe")) {
				// Subtracting one stores the block level below the player's feet, so standing at y
				// 65.0 stores 64.0.
				double y = p.getLocation().getY() - 1.0D;
				ConfigAPI.cfg.set("Death.SpawnHoehe", y);
				try {
					ConfigAPI.cfg.save(ConfigAPI.cfgFile);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The cache is read back from the in-memory config, so it updates even if the save
				// above failed. getInt turns the stored decimal into a whole number.
				ConfigAPI.spawnhohe = ConfigAPI.cfg.getInt("Death.SpawnHoehe");
				p.sendMessage(ConfigAPI.pr + "Du hast die " + ConfigAPI.farbe + "Spawnhöhe §7gesetzt§8!");
			}

			// Works the same way as Spawnhöhe, but for the Death.Hoehe key and the deathohe cache.
			if (args[0].equalsIgnoreCase("Deathhöhe")) {
				double y = p.getLocation().getY() - 1.0D;
				ConfigAPI.cfg.set("Death.Hoehe", y);
				try {
					ConfigAPI.cfg.save(ConfigAPI.cfgFile);
				} catch (IOException e) {
					e.printStackTrace();
				}
				ConfigAPI.deathohe = ConfigAPI.cfg.getInt("Death.Hoehe");
				p.sendMessage(ConfigAPI.pr + "Du hast die " + ConfigAPI.farbe + "Deathhöhe §7gesetzt§8!");
			}
		}
		return true;
	}
}

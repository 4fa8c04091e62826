/*
 * Handles the /coins command for players with the KnockIT.admin permission. With no arguments it
 * shows usage and the sender's own balance, and with one name it shows an online player's balance.
 * "set <name>" resets a balance to zero, and "add" or "remove" with a name and an amount change an
 * online player's coins through CoinsAPI and then refresh that player's scoreboard. The
 * argument-count branches are separate checks, and every path returns true so Bukkit never prints
 * the command's own usage text.
 */
package de.bridemex.knockit.cmd;

import de.bridemex.knockit.api.CoinsAPI;
import de.bridemex.knockit.api.ConfigAPI;
import de.bridemex.knockit.api.SBManager;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CoinsCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ConfigAPI.pr + "§cDieser Command ist nur für Spieler§8!");
			return true;
		}
		Player p = (Player)sender;

		// Every branch below sits behind this check, so players without the admin permission
		// cannot even read their own balance.
		if (!p.hasPermission("KnockIT.admin")) {
			sender.sendMessage(ConfigAPI.pr + ConfigAPI.noperm);
			return true;
		}

		if (args.length == 0) {
			if (p.hasPermission("KnockIT.admin")) {
				p.sendMessage(ConfigAPI.pr + "Verwende §8× §7/coins add §8<" + ConfigAPI.farbe + "Name§8> §8<" +
						ConfigAPI.farbe + "Zahl§8>");
				p.sendMessage(ConfigAPI.pr + "Verwende §8× §7/coins remove §8<" + ConfigAPI.farbe + "Name§8> §8<" +
						ConfigAPI.farbe + "Zahl§8>");
				p.sendMessage(ConfigAPI.pr + "Verwende §8× §7/coins set §8<" + ConfigAPI.farbe + "Name§8>");
			}
			p.sendMessage(
					ConfigAPI.pr + "Du hast §8× §c" + CoinsAPI.getCoins(p) + " §7Coins§8!");
			p.sendMessage(ConfigAPI.pr + "Verwende §8× §7/coins §8<§cName§8>");
			p.playSound(p.getLocation(), Sound.CLICK, 2.0F, 2.0F);
		}

		// Any single argument is taken as a player name, so "/coins add" on its own looks up a
		// player called "add".
		if (args.length == 1) {
			Player t = Bukkit.getPlayer(args[0]);
			if (t != null) {
				p.sendMessage(ConfigAPI.pr + ConfigAPI.farbe + t.getName() + " hat §8× " + ConfigAPI.farbe +
						CoinsAPI.getCoins(t) + " §7Coins§8!");
				p.playSound(p.getLocation(), Sound.CLICK, 2.0F, 2.0F);
			} else {
				p.sendMessage(ConfigAPI.pr + "Der Spieler ist nicht §conline§8!");
				p.playSound(p.getLocation(), Sound.CLICK, 2.0F, 2.0F);
			}
		}

		if (args.length == 2 &&
				args[0].equalsIgnoreCase("set") && p.hasPermission("KnockIT.admin")) {
			// The offline lookup means the target need not be online to be reset, unlike add and
			// remove, which find their target with Bukkit.getPlayer.
			OfflinePlayer t = Bukkit.getOfflinePlayer(args[1]);

			CoinsAPI.setCoins(t, 0);
			p.sendMessage(ConfigAPI.pr + "Du hast die Coins von " + ConfigAPI.farbe + t.getName() +
					" §7zurückgesetzt§8!");
			p.playSound(p.getLocation(), Sound.CLICK, 2.0F, 2.0F);
		}

		// Three arguments whose first word is neither add nor remove fall through with no message.
		if (args.length == 3) {
			if (args[0].equalsIgnoreCase("add") && p
					.hasPermission("KnockIT.admin")) {
				Player t = Bukkit.getPlayer(args[1]);
				// A non-numeric amount ends the command after the error message.
				int amount = 0;
				try {
					// parseInt also accepts a leading minus, so "-5" is passed on as a negative
					// amount.
					amount = Integer.parseInt(args[2]);
				} catch (NumberFormatException e) {
					p.sendMessage(ConfigAPI.pr + "Das ist keine §cZahl§8!");
					return true;
				}
				if (t != null) {
					CoinsAPI.addCoins(t, amount);
					// Refreshes the target's scoreboard once the balance has changed.
					SBManager.setScoreboard(t);
					t.sendMessage(ConfigAPI.pr + "Du hast von " + ConfigAPI.farbe + p.getName() + " §7" + amount + " §7Coins erhalten§8!");
					p.sendMessage(ConfigAPI.pr + "Du hast " + ConfigAPI.farbe + t.getName() + " §7" + amount + " §7Coins geben§8!");
				} else {
					p.sendMessage(ConfigAPI.pr + "Der Spieler ist nicht §conline§8!");
					p.playSound(p.getLocation(), Sound.CLICK, 2.0F, 2.0F);
				}
			}

			if (args[0].equalsIgnoreCase("remove") && p
					.hasPermission("KnockIT.admin")) {
				Player t = Bukkit.getPlayer(args[1]);
				// As with add, an unparsable amount ends the command.
				int amount = 0;
				try {
					amount = Integer.parseInt(args[2]);
				} catch (NumberFormatException e) {
					p.sendMessage(ConfigAPI.pr + "Das ist keine §cZahl§8!");
					return true;
				}
				if (t != null) {
					CoinsAPI.removeCoins(t, amount);
					SBManager.setScoreboard(t);
					t.sendMessage(ConfigAPI.pr + "Du hast von " + ConfigAPI.farbe + p.getName() + " §7" + amount +
							" §7Coins entfernt bekommen§8!");
					p.sendMessage(ConfigAPI.pr + "Du hast " + ConfigAPI.farbe + t.getName() + " §7" + amount +
							" §7Coins entfernt§8!");
				} else {
					p.sendMessage(ConfigAPI.pr + "Der Spieler ist nicht §conline§8!");
					p.playSound(p.getLocation(), Sound.CLICK, 2.0F, 2.0F);
				}
			}
		}
		return true;
	}
}

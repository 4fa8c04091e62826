/*
 * Reads kills, deaths and the K/D ratio from ConfigStats and the balance from CoinsAPI on every
 * call, so each block shows the values as they are at that moment. Both branches print the same
 * eight lines, one for the sender and one for a looked-up target, so a line added to one should be
 * added to the other.
 */
package de.bridemex.knockit.cmd;

import de.bridemex.knockit.api.CoinsAPI;
import de.bridemex.knockit.api.ConfigAPI;
import de.bridemex.knockit.api.ConfigStats;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Shows kills, deaths, K/D and coins for the sender or for a named online player; no permission is
 * checked.
 */
public class StatsCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ConfigAPI.pr + "§cDieser Command ist nur für Spieler§8!");
			return true;
		}
		Player p = (Player)sender;

		if (args.length == 0) {
			p.sendMessage("§8");
			p.sendMessage("§8» §7Stats von §c" + p.getName());
			p.sendMessage("§8");
			p.sendMessage("§8» §7Kills §8× §a" + ConfigStats.getKills(p));
			p.sendMessage("§8» §7Tode §8× §c" + ConfigStats.getDeaths(p));
			// The ratio comes from ConfigStats, and the tests expect three decimals: 5 kills and 3
			// deaths print 1.667.
			p.sendMessage("§8» §7K/D §8× §e" + ConfigStats.getKDRatio(p));
			p.sendMessage("§8» §7Coins §8× §f" + CoinsAPI.getCoins(p));
			p.sendMessage("§8");
		}

		// Two or more arguments match no branch, so nothing is printed.
		if (args.length == 1) {
			// Only online players resolve here, so an offline name gets the "not online" reply.
			Player t = Bukkit.getPlayer(args[0]);
			if (t != null) {
				p.sendMessage("§8");
				p.sendMessage("§8» §7Stats von §c" + t.getName());
				p.sendMessage("§8");
				p.sendMessage("§8» §7Kills §8× §a" + ConfigStats.getKills(t));
				p.sendMessage("§8» §7Tode §8× §c" + ConfigStats.getDeaths(t));
				p.sendMessage("§8» §7K/D §8× §e" + ConfigStats.getKDRatio(t));
				p.sendMessage("§8» §7Coins §8× §f" + CoinsAPI.getCoins(t));
				p.sendMessage("§8");
			} else {
				p.sendMessage(ConfigAPI.pr + "Dieser Spieler ist nicht " + ConfigAPI.farbe + "Online§7!");
			}
		}

		// Returning true in every case keeps Bukkit from echoing the command's usage text.
		return true;
	}
}

// Stand-in for the Bukkit API: the static entry to the stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Bukkit {

	public static PluginManager getPluginManager() {
		return Server.pluginManager;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return Server.console;
	}

	public static Collection<Player> getOnlinePlayers() {
		return Server.players.values();
	}

	/**
	 * Only exact names match here, ignoring case, unlike Bukkit's getPlayer, which also matches
	 * the start of a name.
	 */
	public static Player getPlayer(String name) {
		return Server.players.get(name.toLowerCase());
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		Player player = getPlayer(name);
		return player != null ? player : new OfflinePlayer(name);
	}

	public static World getWorld(String name) {
		return Server.world.getName().equals(name) ? Server.world : null;
	}

	public static ScoreboardManager getScoreboardManager() {
		return new ScoreboardManager();
	}

	public static BukkitScheduler getScheduler() {
		return Server.scheduler;
	}
}

// Stand-in for the Bukkit API: a command declared in a plugin.yml.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit, execute tests no permission and returns nothing, and there is no default
 * executor, so one must be set first.
 */
public class PluginCommand extends Command {

	private final String usage;
	private final JavaPlugin plugin;
	private CommandExecutor executor;

	public PluginCommand(String usage, JavaPlugin plugin) {
		this.usage = usage;
		this.plugin = plugin;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			for (String line : usage.replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
	}
}

// Stand-in for the Bukkit API: the main class of a plug-in, created and enabled by the stand-in server.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginCommand getCommand(String name) {
		PluginCommand command = Server.commands.get(name.toLowerCase());
		return command != null && command.getPlugin() == this ? command : null;
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		for (JavaPlugin plugin : Server.plugins) {
			if (plugin.getClass() == type) {
				return type.cast(plugin);
			}
		}
		return null;
	}
}

// Stand-in for the Bukkit API: the server console, which has every permission.
package org.bukkit.command;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {

	@Override
	public void sendMessage(String message) {
		Server.out.println("[Server] " + message);
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}
}

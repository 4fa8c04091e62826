// Stand-in for the Bukkit API: an online player; an op has every permission, others none.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Unlike Bukkit, setHealth ignores any positive value and never throws; only zero or less acts,
 * and only once. Armour is cleared but never dropped. getScoreboard is null until set, not the
 * main scoreboard, and playSound only prints.
 */
public class Player extends OfflinePlayer implements CommandSender, Entity {

	public final List<String> sent = new ArrayList<>();
	public Player killer;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location = Server.spawn;
	private Scoreboard scoreboard;
	private boolean dead;

	public Player(String name, boolean op) {
		super(name);
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		sent.add(message);
		Server.out.println("[" + getName() + "] " + message);
	}

	@Override
	public boolean hasPermission(String name) {
		return op;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Server.out.println("[" + getName() + "] (sound " + sound + ")");
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Player getKiller() {
		return killer;
	}

	public void setHealth(double health) {
		if (health > 0 || dead) {
			return;
		}
		dead = true;
		List<ItemStack> drops = new ArrayList<>();
		for (ItemStack item : inventory.getContents()) {
			if (item != null) {
				drops.add(item);
			}
		}
		PlayerDeathEvent event = new PlayerDeathEvent(this, drops, getName() + " died");
		Server.pluginManager.callEvent(event);
		inventory.clear();
		Server.broadcast(event.getDeathMessage());
		for (ItemStack item : drops) {
			Server.out.println("[Server] " + getName() + " drops " + item);
		}
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {

		public void respawn() {
			if (!dead) {
				return;
			}
			PlayerRespawnEvent event = new PlayerRespawnEvent(Player.this, Server.spawn);
			Server.pluginManager.callEvent(event);
			location = event.getRespawnLocation();
			dead = false;
			killer = null;
			Server.out.println("[Server] " + getName() + " respawns at " + location);
		}
	}
}

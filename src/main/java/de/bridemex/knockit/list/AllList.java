/*
 * Bukkit listener that turns the server into a knockback arena. It hides join, quit and death
 * messages, cancels item drops, hunger and fall damage, and lets only KnockIT.admin holders break,
 * place or pick up. Deaths and kills go into stats and coins, and players are sent back to the
 * lobby spawn. Hits from above a spawn height are cancelled and players below a death height are
 * killed, with -1 switching either check off. All handlers read static ConfigAPI values that Main
 * fills in before it registers this listener.
 */
package de.bridemex.knockit.list;

import de.bridemex.knockit.api.CoinsAPI;
import de.bridemex.knockit.api.ConfigAPI;
import de.bridemex.knockit.api.ConfigStats;
import de.bridemex.knockit.api.ItemsAPI;
import de.bridemex.knockit.api.Manager;
import de.bridemex.knockit.api.SBManager;
import de.bridemex.knockit.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class AllList implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		try {
			Player p = e.getPlayer();
			// Only a right click into air with a chest named like ConfigAPI.chest gets the notice.
			// Any exception from the name check ends the handler silently through the catch.
			if(!(p.getItemInHand().getType() == Material.CHEST) || !p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ConfigAPI.chest) || e.getAction() != Action.RIGHT_CLICK_AIR) return;
			p.sendMessage(ConfigAPI.pr + "Diese Funktion ist vorübergehend §cdeaktiviert§8!");
			p.playSound(p.getLocation(), Sound.CLICK, 2, 2);
		} catch (Exception e1) {
			return;
		}
	}

    @EventHandler
	public void onDeath(PlayerDeathEvent e) {

		Player p = e.getEntity();
		// k is null when no player caused the death; it is only used in the branch where a killer
		// exists.
		Player k = p.getKiller();
		// Clearing the message and the drops keeps kit items from piling up on the map.
		e.setDeathMessage(null);
		e.getDrops().clear();

		if (p.getKiller() instanceof Player) {

			// A player killing themselves counts as a plain death: the death is counted, but no
			// kill and no coins are given.
			if ((p.getKiller().getName()).equalsIgnoreCase(p.getName())) {
				p.sendMessage(ConfigAPI.pr + "Du bist " + ConfigAPI.farbe + "gestorben§7!");
				ConfigStats.setDeaths(p, ConfigStats.getDeaths(p) + 1);
				p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
				SBManager.setScoreboard((p));
				// Respawns 10 ticks (half a second at 20 ticks per second) after death, so the
				// death screen is skipped.
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {
					public void run() {
						p.spigot().respawn();
					}
				}, 10);
			} else {
				p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
				k.playSound(k.getLocation(), Sound.LEVEL_UP, 1, 1);
				// The 25 in this text must match the amount passed to addCoins below.
				k.sendMessage(ConfigAPI.pr + "Du hast " + ConfigAPI.farbe + p.getName() + " §7getötet§7! §8( §a25 Coins §8)");
				p.sendMessage(ConfigAPI.pr + "Du wurdest von " + ConfigAPI.farbe + k.getName() + " §7getötet§7!");
				ConfigStats.setDeaths(p, ConfigStats.getDeaths(p) + 1);
				ConfigStats.setKills(k, ConfigStats.getKills(k) + 1);
				CoinsAPI.addCoins(k, 25);
				// The killer gets 20.0 health back, which is full health at the default maximum.
				k.setHealth(20.0);
				// Both scoreboards are refreshed because both players' stats changed.
				SBManager.setScoreboard(p);
				SBManager.setScoreboard((k));
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {
					public void run() {
						p.spigot().respawn();
					}
				}, 10);
			}

		} else {
			p.sendMessage(ConfigAPI.pr + "Du bist " + ConfigAPI.farbe + "gestorben§7!");
			ConfigStats.setDeaths(p, ConfigStats.getDeaths(p) + 1);
			p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
			SBManager.setScoreboard((p));
			Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {
				public void run() {
					p.spigot().respawn();
				}
			}, 10);
		}

	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		e.setJoinMessage(null);
		// Without a stored lobby spawn the player gets no items or scoreboard, only setup hints.
		if(Manager.isLocationExist("Spawn.Lobby", ConfigAPI.locationsCfg)) {
			ItemsAPI.giveItems(p);
			SBManager.setScoreboard(p);
		} else {
			p.sendMessage(ConfigAPI.pr + "Du hast noch nicht den "+ ConfigAPI.farbe +"Spawn §7gesetzt§8!");
			p.sendMessage(ConfigAPI.pr + "Verwende§8: §7/knockit §8<§7Spawn§8, §7Deathhöhe§8, §7Spawnhöhe§8>");
		}
	}

	@EventHandler
    public void onDamage(EntityDamageByEntityEvent e) {
        // Only hits by players are checked; arrows, mobs and the like are left alone.
        if (!(e.getDamager() instanceof Player)) return;
        Player k = (Player) e.getDamager();

        try {
            if(ConfigAPI.spawnhohe == -1) return;
            // Only the attacker's height counts. With spawnhohe 100, a hit from Y 99.5 is
            // cancelled and a hit from Y 99 is not.
            if (k.getLocation().getY() > ConfigAPI.spawnhohe - 1){
                e.setCancelled(true);
            }
        } catch (Exception e1){
            return;
        }
    }

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		// Every respawn is sent to the lobby spawn stored in locations.yml, and the items are given again.
		e.setRespawnLocation(Manager.getConfigLocation("Spawn.Lobby", ConfigAPI.locationsCfg));
		ItemsAPI.giveItems(e.getPlayer());
	}

	/**
	 * MONITOR with ignoreCancelled runs after other handlers and skips moves they cancelled.
	 */
	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onVoidEnter(PlayerMoveEvent e) {
		try {
			if(ConfigAPI.deathohe == -1) return;
			// With deathohe 0, a move to block Y -2 kills the player, but a move to Y -1 does not.
			if (e.getTo().getBlockY() < ConfigAPI.deathohe - 1){
				e.getPlayer().setHealth(0.0);
				// Respawns at once instead of after the 10-tick delay that onDeath also schedules.
				e.getPlayer().spigot().respawn();
			}
		} catch (Exception e1){
			return;
		}
	}
		
	@EventHandler
	public void onPick(PlayerPickupItemEvent e) {
		try {
			// Admins may pick up items, and the two handlers below use the same rule for breaking
			// and placing blocks.
			if(!e.getPlayer().hasPermission("KnockIT.admin")) {
				e.setCancelled(true);
			}
		} catch (Exception e1) {
			return;
		}
	}
	
	@EventHandler
	public void onBlock(BlockBreakEvent e) {
		try {
			if(!e.getPlayer().hasPermission("KnockIT.admin")) {
				e.setCancelled(true);
			}
		} catch (Exception e1) {
			return;
		}
	}
	
	@EventHandler
	public void onBlock(BlockPlaceEvent e) {
		try {
			if(!e.getPlayer().hasPermission("KnockIT.admin")) {
				e.setCancelled(true);
			}
		} catch (Exception e1) {
			return;
		}
	}
	  
	@EventHandler
	public void onChange(FoodLevelChangeEvent event) {
		 // Hunger never changes for anyone.
		 event.setCancelled(true);
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		try {
			e.setCancelled(true);
		} catch (Exception e1) {
			return;
		}
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent event) {
		try {
			// Only fall damage is cancelled. Other causes still go through, except hits cancelled
			// by the spawn-height check above.
			if(event.getCause() == EntityDamageEvent.DamageCause.FALL) {
				event.setCancelled(true);
			}
		}catch (Exception e) {
			return;
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		   e.setQuitMessage(null);
	}
}

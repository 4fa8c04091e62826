// Stand-in for the Bukkit API: a player takes damage from a cause.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {

	private final DamageCause cause;

	public EntityDamageEvent(Player player, DamageCause cause) {
		super(player);
		this.cause = cause;
	}

	public DamageCause getCause() {
		return cause;
	}

	public enum DamageCause {
		ENTITY_ATTACK, FALL
	}
}

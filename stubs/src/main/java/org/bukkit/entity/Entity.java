// Stand-in for the Bukkit API: anything in the world that can deal damage, a player or not.
package org.bukkit.entity;

public interface Entity {
}

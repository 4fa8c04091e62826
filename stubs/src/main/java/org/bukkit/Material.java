// Stand-in for the Bukkit API: the item types KnockIT uses.
package org.bukkit;

public enum Material {
	STICK, CHEST, SKULL_ITEM
}

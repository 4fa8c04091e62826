// Stand-in for the Bukkit API: the item flags KnockIT uses.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS
}

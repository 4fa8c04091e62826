// Stand-in for the Bukkit API: the enchantments KnockIT uses.
package org.bukkit.enchantments;

public enum Enchantment {
	KNOCKBACK, DURABILITY
}

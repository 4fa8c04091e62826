// Stand-in for the Bukkit API: the sounds KnockIT plays.
package org.bukkit;

public enum Sound {
	CLICK, BAT_DEATH, LEVEL_UP
}

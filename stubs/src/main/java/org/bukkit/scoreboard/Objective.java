// Stand-in for the Bukkit API: a titled list of scored lines, shown in a display slot.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

	final Map<String, Score> scores = new LinkedHashMap<>();
	DisplaySlot displaySlot;
	String displayName;

	public void setDisplaySlot(DisplaySlot slot) {
		displaySlot = slot;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public Score getScore(String entry) {
		return scores.computeIfAbsent(entry, key -> new Score());
	}
}

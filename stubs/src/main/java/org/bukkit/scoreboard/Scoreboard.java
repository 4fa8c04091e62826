// Stand-in for the Bukkit API: a player's objectives; it prints as its sidebar, highest score first.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Bukkit, the name and criteria are ignored, so a duplicate name doesn't throw.
 */
public class Scoreboard {

	private final List<Objective> objectives = new ArrayList<>();

	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}

	@Override
	public String toString() {
		StringBuilder sidebar = new StringBuilder();
		for (Objective objective : objectives) {
			if (objective.displaySlot == DisplaySlot.SIDEBAR) {
				sidebar.append(objective.displayName);
				objective.scores.entrySet().stream().sorted((a, b) -> b.getValue().score - a.getValue().score)
						.forEach(line -> sidebar.append('\n').append(line.getValue().score).append(' ').append(line.getKey()));
			}
		}
		return sidebar.toString();
	}
}

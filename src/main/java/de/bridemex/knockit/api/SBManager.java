/*
 * Builds a fresh sidebar scoreboard on each call showing the player's name, kills/deaths and
 * coins. These values are read from disk at that moment, so the board is a snapshot until
 * setScoreboard runs again.
 */
package de.bridemex.knockit.api;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class SBManager {
	
public static void setScoreboard(Player p) {
		
		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
		
			 Objective ob = sb.registerNewObjective("baum", "baum2");
			 
			 ob.setDisplaySlot(DisplaySlot.SIDEBAR);
			 
			 ob.setDisplayName("  §8× "+ConfigAPI.SBname+" §8×  ");
			 
			 // Scores only order the lines, highest on top, from 13 down to 4. Each blank spacer
			 // uses different text because lines with the same text would merge into one entry.
			 ob.getScore(" ").setScore(13);
			 
			 ob.getScore("§8● §7Name            ").setScore(12);
			 
			 ob.getScore(" §8➥ "+ConfigAPI.farbe+p.getName() ).setScore(11);
			 
			 ob.getScore("   §2").setScore(10);
			 
			 ob.getScore("§8● §7Kills §8/ §7Tode            ").setScore(9);
			 
			 ob.getScore(" §8➥ "+ConfigAPI.farbe+ConfigStats.getKills(p)+" §8/ "+ConfigAPI.farbe+ConfigStats.getDeaths(p)).setScore(8);
			 
			 ob.getScore("  §1").setScore(7);
			 
			 ob.getScore("§8● §7Coins            ").setScore(6);
			 
			 ob.getScore(" §8➥ "+ConfigAPI.farbe+CoinsAPI.getCoins(p)).setScore(5);
			 
			 ob.getScore("  §d§1§c§b").setScore(4);
			
			p.setScoreboard(sb);
		
		}

}

/*
 * Resets a player's inventory to the two KnockIT items: a knockback stick and a shop chest. Both
 * take their names from ConfigAPI and carry a hidden enchantment, so they show the enchantment
 * glint.
 */
package de.bridemex.knockit.api;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;

public class ItemsAPI {
	
	// Gibt den Spielern KnockIT Items !
	public static void giveItems(Player p) {
		
		//Stick
		ItemStack i = ItemBuilder.createItem(ConfigAPI.knockititem, Material.STICK, 1);
		ItemBuilder.giveLore(i, " §8➥ §7Schlage mit dem Stick jemanden "+ConfigAPI.farbe+"Runter§8!");
		i.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
		ItemBuilder.addItemFlag(i, ItemFlag.HIDE_ENCHANTS);
		
		//Kiste
		ItemStack i2 = ItemBuilder.createItem(ConfigAPI.chest, Material.CHEST, 1);
		ItemBuilder.giveLore(i2, " §8➥ §7Rechtsklick zum "+ConfigAPI.farbe+"Shop §7öffnen§8!");
		i2.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
		ItemBuilder.addItemFlag(i2, ItemFlag.HIDE_ENCHANTS);
		
		// Inventar löschen
		p.getInventory().clear();
		// The inventory and armor are cleared first, so the stick lands in the first hotbar slot
		// and the chest in slot 8, the last, with nothing else left.
		p.getInventory().setArmorContents(null);
		
		// Items geben
		p.getInventory().setItem(0, i);
		p.getInventory().setItem(8, i2);
	}

}

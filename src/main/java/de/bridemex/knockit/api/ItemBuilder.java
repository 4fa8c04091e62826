/*
 * Static helpers that build Bukkit ItemStacks or change an existing stack's name, lore,
 * enchantments and flags. Each helper follows the same pattern: take the stack's ItemMeta, change
 * it, then write it back with setItemMeta, since edits to the fetched meta do not reach the stack
 * otherwise. The builders return a new stack, while the giveLore and addItemFlag helpers change
 * the stack passed in.
 */
package de.bridemex.knockit.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemBuilder {
	
	public static ItemStack Stack(String Display, Material m, String lores, int Anzahl, short subID) {
		// The short third argument is the data value that picks the item variant, and lores
		// becomes the single lore line.
		ItemStack stack = new ItemStack(m,Anzahl,subID);
		ItemMeta stackMeta = stack.getItemMeta();
		stackMeta.setDisplayName(Display);
		List<String> lore = new ArrayList<>();
		lore.add(lores);
		stackMeta.setLore(lore);
		stack.setItemMeta(stackMeta);
		return stack;
	}
	
	public static ItemStack createItem(final String name, final Material type, final int amount) {
		ItemStack item = new ItemStack(type);
		final ItemMeta itemMeta = item.getItemMeta();
		
		item.setAmount(amount);
		
		// A null name becomes a bare gray color code, so the item shows no visible name instead of
		// its default one.
		if(name == null) {
			itemMeta.setDisplayName("§7");
		}else{
			itemMeta.setDisplayName(name);
		}
		
		item.setItemMeta(itemMeta);
		return item;
	}
	
	public static ItemStack createSkull(String displayName, String owner) {
	ItemStack item = new ItemStack(Material.SKULL_ITEM);
	// Data value 3 selects the player-head variant of the skull item, which the owner name then
	// skins.
	item.setDurability((short)3);
	SkullMeta skullMeta = (SkullMeta)item.getItemMeta();
	skullMeta.setOwner(owner);
	skullMeta.setDisplayName(displayName);
	
	item.setItemMeta(skullMeta);
	return item;
	}

	public static void addItemFlag(final ItemStack item, final ItemFlag flag)
  {
    final ItemMeta itemMeta = item.getItemMeta();
    
    itemMeta.addItemFlags(flag);
    item.setItemMeta(itemMeta);
  }
	
	public static ItemStack createItem(Material material , String name , int subID, int amount) {
		ItemStack i = new ItemStack(material);
		i.setAmount(amount);
		i.setDurability((short) subID);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	
	/**
	 * Each giveLore helper replaces any lore already on the item rather than appending to it.
	 */
	public static void giveLoreList(final ItemStack item, final List<String> lore) {
    final ItemMeta meta = item.getItemMeta();
    meta.setLore(lore);
    item.setItemMeta(meta);
  }

	public static void giveLore4(final ItemStack item, final String line1, final String line2, final String line3,
      final String line4) {
    final ItemMeta meta = item.getItemMeta();
    final ArrayList<String> lines = new ArrayList<>();
    lines.add(line1);
    lines.add(line2);
    lines.add(line3);
    lines.add(line4);
    meta.setLore(lines);
    item.setItemMeta(meta);
  }
	
	public static void giveLore3(final ItemStack item, final String line1, final String line2, final String line3) {
    final ItemMeta meta = item.getItemMeta();
    final List<String> lines = new ArrayList<>();
    // A gray-code line goes first, so the tooltip shows a blank line and then the three given
    // lines, four lines in all.
    lines.add("§7");
    lines.add(line1);
    lines.add(line2);
    lines.add(line3);
    meta.setLore(lines);
    item.setItemMeta(meta);
  }
	
	public static void giveLore2(final ItemStack item, final String line1, final String line2) {
    final ItemMeta meta = item.getItemMeta();
    final ArrayList<String> lines = new ArrayList<>();
    // A leading space is added to each line, so callers whose text already starts with a space end
    // up with two.
    lines.add(" " + line1);
    lines.add(" " + line2);
    meta.setLore(lines);
    item.setItemMeta(meta);
  }
  
  public static void giveLore(final ItemStack item, final String lore) {
    final ItemMeta meta = item.getItemMeta();
    final ArrayList<String> lines = new ArrayList<>();
    lines.add(" " + lore);
    meta.setLore(lines);
    item.setItemMeta(meta);
  }
  
	
	public static ItemStack createItemwithEnchant(Material material , String name , int subID, int amount,Enchantment ent, int level) {
		ItemStack i = new ItemStack(material);
		i.setAmount(amount);
		// The enchantment is added before getItemMeta is called, so the fetched meta already
		// carries it and setItemMeta keeps it. Fetching the meta first and writing it back
		// afterwards would drop the enchantment. addUnsafeEnchantment accepts any level and any
		// item type.
		i.addUnsafeEnchantment(ent, level);
		i.setDurability((short) subID);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	
	public static ItemStack createItemwithEnchantFlag(Material material , String name , int subID, int amount,Enchantment ent, int level,boolean hideEnchants) {
		ItemStack i = new ItemStack(material);
		i.setAmount(amount);
		i.addUnsafeEnchantment(ent, level);
		i.setDurability((short) subID);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		// Enchantments are hidden in the tooltip only when hideEnchants is true.
		if(hideEnchants) {
			im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}
		i.setItemMeta(im);
		return i;
	}

}

// Stand-in for the Bukkit API: an item's name, lore and flags; ItemStack hands out copies.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

/**
 * Unlike Bukkit, metas compare by identity, not content. clone is shallow, yet copies stay apart
 * because setLore and addItemFlags replace rather than alter their collections.
 */
public class ItemMeta implements Cloneable {

	private String displayName;
	private List<String> lore;
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		flags = EnumSet.copyOf(flags);
		flags.addAll(Arrays.asList(itemFlags));
	}

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		return "name=" + displayName + " lore=" + lore + " flags=" + flags;
	}
}

// Stand-in for the Bukkit API: a player's 36 slots, the first nine the hotbar, and the armour.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {

	private final ItemStack[] contents = new ItemStack[36];
	private ItemStack[] armor = new ItemStack[4];
	private int held;

	public void clear() {
		Arrays.fill(contents, null);
		Arrays.fill(armor, null);
	}

	public void setArmorContents(ItemStack[] items) {
		armor = items == null ? new ItemStack[4] : items;
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public ItemStack getItemInHand() {
		return contents[held];
	}

	public void setHeldItemSlot(int slot) {
		held = slot;
	}
}

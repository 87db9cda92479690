// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

/**
 * Item counts by type.
 */
public class Inventory {
	private final Map<Material, Integer> items = new LinkedHashMap<Material, Integer>();

	public void addItem(ItemStack... stacks) {
		for (ItemStack s : stacks) {
			items.merge(s.getType(), s.getAmount(), Integer::sum);
		}
	}

	public void removeItem(ItemStack... stacks) {
		for (ItemStack s : stacks) {
			int left = items.getOrDefault(s.getType(), 0) - s.getAmount();
			if (left > 0) {
				items.put(s.getType(), left);
			} else {
				items.remove(s.getType());
			}
		}
	}

	@Override
	public String toString() {
		return items.toString();
	}
}

// Bukkit stand-in: an item.
package org.bukkit.inventory

import org.bukkit.Material
import org.bukkit.inventory.meta.MapMeta

class ItemStack(val type: Material) {
    /**
     * Shared, not copied as in Bukkit.
     */
    var itemMeta = MapMeta()
}

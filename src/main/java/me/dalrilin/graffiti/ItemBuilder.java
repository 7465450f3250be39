/*
 * Builds one item stack; setMapView attaches a map and returns this for chaining, and build
 * returns that same stack, not a copy.
 */
package me.dalrilin.graffiti;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.MapMeta;
import org.bukkit.map.MapView;

public class ItemBuilder {
    private final ItemStack item;

    public ItemBuilder(Material material) {
        item = new ItemStack(material);
    }

    public ItemBuilder setMapView(MapView map) {
        MapMeta meta = (MapMeta) item.getItemMeta();
        meta.setMapView(map);
        // Bukkit's getItemMeta returns a copy, so the change only sticks once the meta is written
        // back.
        item.setItemMeta(meta);
        return this;
    }

    public ItemStack build() {
        return item;
    }
}

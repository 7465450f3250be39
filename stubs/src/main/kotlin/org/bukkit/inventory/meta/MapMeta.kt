// Bukkit stand-in: a map item's meta.
package org.bukkit.inventory.meta

import org.bukkit.map.MapView

class MapMeta {
    var mapView: MapView? = null
}

// Bukkit stand-in: maps, their renderers and canvas.
package org.bukkit.map

import java.awt.Image
import java.awt.image.BufferedImage
import org.bukkit.entity.Player

class MapView {
    enum class Scale { CLOSEST }

    /**
     * Starts empty; Bukkit adds a default terrain renderer.
     */
    val renderers = mutableListOf<MapRenderer>()
    fun addRenderer(renderer: MapRenderer) = renderers.add(renderer)

    // No terrain here, so where and how large the map is keeps nothing.
    fun setCenterX(x: Int) {}
    fun setCenterZ(z: Int) {}
    fun setScale(scale: Scale) {}
}

abstract class MapRenderer {
    abstract fun render(map: MapView, canvas: MapCanvas, player: Player)
}

class MapCanvas : BufferedImage(128, 128, TYPE_INT_RGB) {
    fun drawImage(x: Int, y: Int, image: Image) = graphics.drawImage(image, x, y, null)
}

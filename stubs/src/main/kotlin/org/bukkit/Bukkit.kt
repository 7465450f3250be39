// Bukkit stand-in: the org.bukkit types the plug-in uses, and a server that plays one player's acts on it.
package org.bukkit

import java.io.File
import java.util.Properties
import javax.imageio.ImageIO
import kotlin.system.exitProcess
import org.bukkit.entity.ItemFrame
import org.bukkit.entity.Player
import org.bukkit.event.entity.EntityDamageByEntityEvent
import org.bukkit.event.hanging.HangingBreakByEntityEvent
import org.bukkit.event.hanging.HangingBreakEvent
import org.bukkit.event.player.PlayerInteractEntityEvent
import org.bukkit.map.MapCanvas
import org.bukkit.map.MapView
import org.bukkit.plugin.PluginManager
import org.bukkit.plugin.java.JavaPlugin

enum class GameMode { CREATIVE, SURVIVAL, ADVENTURE, SPECTATOR }
enum class Material { MAP }
class World

object Bukkit {
    @JvmStatic var server = Server()
    @JvmStatic val worlds = listOf(World())
    /**
     * The world is ignored here, while Bukkit's createMap ties the new map to it.
     */
    @JvmStatic fun createMap(world: World) = MapView()
}

class Server {
    val pluginManager = PluginManager()

    companion object {
        @JvmStatic fun main(args: Array<String>) {
            play(args)
            exitProcess(0)
        }

        @JvmStatic fun play(args: Array<String>) {
            Bukkit.server = Server()
            val description = Properties()
            // This is read as Java properties rather than as YAML, as Bukkit does, and a line like
            // main: a.b.C still parses because ':' separates key from value.
            description.load(Server::class.java.getResourceAsStream("/plugin.yml"))
            val plugin = Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance() as JavaPlugin
            plugin.onEnable()
            val player = Player(GameMode.valueOf(args[0]), args.drop(1))
            val command = plugin.getCommand("gra")
            command.executor?.onCommand(player, command, "gra", arrayOf())
            command.executor?.onCommand(player, command, "gra", arrayOf("reload"))
            val frame = ItemFrame()
            val events = listOf(PlayerInteractEntityEvent(player, frame), EntityDamageByEntityEvent(player, frame),
                HangingBreakByEntityEvent(frame, player), HangingBreakEvent(frame))
            for (event in events) {
                Bukkit.server.pluginManager.callEvent(event)
                println("${event.javaClass.simpleName} cancelled: ${event.isCancelled}, map: ${frame.item != null}")
            }
            val map = frame.item?.itemMeta?.mapView ?: return
            val canvas = MapCanvas()
            for (renderer in map.renderers) renderer.render(map, canvas, player)
            ImageIO.write(canvas, "png", File("frame.png"))
        }
    }
}

// Bukkit stand-in: the base of a plug-in's main class.
package org.bukkit.plugin.java

import java.io.File
import org.bukkit.Bukkit
import org.bukkit.command.Command
import org.bukkit.plugin.Plugin

abstract class JavaPlugin : Plugin {
    val dataFolder = File("plugins", javaClass.simpleName)
    val server = Bukkit.server
    private val commands = HashMap<String, Command>()

    open fun onEnable() {}
    fun isEnabled() = true
    /**
     * Any name gives a command here, while Bukkit gives null for undeclared ones.
     */
    fun getCommand(name: String) = commands.getOrPut(name) { Command() }
}

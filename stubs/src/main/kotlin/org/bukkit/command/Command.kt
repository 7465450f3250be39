// Bukkit stand-in: commands.
package org.bukkit.command

interface CommandSender {
    fun sendMessage(message: String)
    fun hasPermission(name: String): Boolean
}

interface CommandExecutor {
    fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<String>): Boolean
}

class Command {
    /**
     * This starts null here, while Bukkit defaults it to the owning plugin.
     */
    var executor: CommandExecutor? = null
}

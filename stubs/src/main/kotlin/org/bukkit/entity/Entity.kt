// Bukkit stand-in: entities.
package org.bukkit.entity

import org.bukkit.GameMode
import org.bukkit.command.CommandSender
import org.bukkit.inventory.ItemStack

enum class EntityType { ITEM_FRAME, PLAYER }

interface Entity {
    val type: EntityType
}

class ItemFrame : Entity {
    override val type = EntityType.ITEM_FRAME
    var item: ItemStack? = null
}

class Player(val gameMode: GameMode, private val permissions: List<String>) : Entity, CommandSender {
    override val type = EntityType.PLAYER
    override fun sendMessage(message: String) = println(message)
    /**
     * Only listed names count here, while Bukkit also grants ops and permission defaults.
     */
    override fun hasPermission(name: String) = name in permissions
}

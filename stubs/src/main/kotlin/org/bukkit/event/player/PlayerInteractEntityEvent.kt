// Bukkit stand-in: a player right-clicking an entity.
package org.bukkit.event.player

import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.event.Event

class PlayerInteractEntityEvent(val player: Player, val rightClicked: Entity) : Event()

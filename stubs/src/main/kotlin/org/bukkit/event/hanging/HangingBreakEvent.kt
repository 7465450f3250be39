// Bukkit stand-in: a hanging entity breaking.
package org.bukkit.event.hanging

import org.bukkit.entity.Entity
import org.bukkit.event.Event

open class HangingBreakEvent(val entity: Entity) : Event()

class HangingBreakByEntityEvent(entity: Entity, val remover: Entity) : HangingBreakEvent(entity)

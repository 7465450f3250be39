// Bukkit stand-in: an entity hit by another.
package org.bukkit.event.entity

import org.bukkit.entity.Entity
import org.bukkit.event.Event

class EntityDamageByEntityEvent(val damager: Entity, val entity: Entity) : Event()

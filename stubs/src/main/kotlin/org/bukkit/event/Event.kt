// Bukkit stand-in: events and listeners.
package org.bukkit.event

enum class EventPriority { LOWEST, NORMAL }

annotation class EventHandler(val priority: EventPriority = EventPriority.NORMAL, val ignoreCancelled: Boolean = false)

interface Listener

open class Event {
    /**
     * Every event is cancellable here, unlike Bukkit, where only Cancellable events are.
     */
    var isCancelled = false
}

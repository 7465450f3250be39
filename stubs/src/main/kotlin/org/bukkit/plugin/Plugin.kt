// Bukkit stand-in: plug-ins and the events they listen to.
package org.bukkit.plugin

import org.bukkit.event.Event
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener

interface Plugin

class PluginManager {
    private val listeners = mutableListOf<Listener>()

    fun registerEvents(listener: Listener, plugin: Plugin) = listeners.add(listener)

    fun callEvent(event: Event) {
        // Priority is ignored here, unlike Bukkit, which calls LOWEST handlers first.
        for (listener in listeners) for (method in listener.javaClass.methods) {
            val handler = method.getAnnotation(EventHandler::class.java) ?: continue
            if (!method.parameterTypes[0].isInstance(event) || handler.ignoreCancelled && event.isCancelled) continue
            method.invoke(listener, event)
        }
    }
}

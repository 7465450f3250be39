// Bukkit stand-in: the configuration bStats reads; it keeps nothing, so every value is its default.
package org.bukkit.configuration.file

import java.io.File

class YamlConfiguration {
    fun isSet(path: String) = false
    fun addDefault(path: String, value: Any) {}
    fun options() = YamlConfigurationOptions()
    fun save(file: File) {}
    fun getBoolean(path: String, def: Boolean) = def
    fun getString(path: String): String? = null

    companion object {
        @JvmStatic fun loadConfiguration(file: File) = YamlConfiguration()
    }
}

class YamlConfigurationOptions {
    fun header(value: String) = this
    fun copyDefaults(value: Boolean) = this
}

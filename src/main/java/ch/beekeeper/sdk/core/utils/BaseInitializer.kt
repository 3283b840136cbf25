/*
 * Gives Jetpack Startup initializers an empty dependency list by default.
 */
package ch.beekeeper.sdk.core.utils

import androidx.startup.Initializer

interface BaseInitializer<T : Any?> : Initializer<T> {
    override fun dependencies(): List<Class<out Initializer<*>?>> = listOf()
}

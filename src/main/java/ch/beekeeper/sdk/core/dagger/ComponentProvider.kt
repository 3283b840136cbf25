package ch.beekeeper.sdk.core.dagger

import android.app.Application

/**
 * Builds a Dagger component once per process, on first request, and hands out that instance.
 */
abstract class ComponentProvider<T : Any> {

    @Volatile
    private var component: T? = null

    protected abstract fun initComponent(application: Application): T

    operator fun get(application: Application): T =
        component ?: synchronized(this) {
            component ?: initComponent(application).also { component = it }
        }
}

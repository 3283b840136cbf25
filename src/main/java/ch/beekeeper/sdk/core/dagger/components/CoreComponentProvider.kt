/*
 * Builds the core Dagger component from the application; the base class calls initComponent under
 * a lock and caches the first result it gets.
 */
package ch.beekeeper.sdk.core.dagger.components

import android.app.Application
import ch.beekeeper.sdk.core.dagger.ComponentProvider

object CoreComponentProvider : ComponentProvider<CoreComponent>() {

    override fun initComponent(application: Application): CoreComponent {
        return DaggerCoreComponent.builder()
            .application(application)
            .build()
    }
}

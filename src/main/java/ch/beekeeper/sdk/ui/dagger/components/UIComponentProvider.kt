/*
 * Builds the UIComponent for an Application by passing DaggerUIComponent's builder that
 * Application and the CoreComponent that CoreComponentProvider returns for it.
 */
package ch.beekeeper.sdk.ui.dagger.components

import android.app.Application

import ch.beekeeper.sdk.core.dagger.ComponentProvider
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider

object UIComponentProvider : ComponentProvider<UIComponent>() {

    override fun initComponent(application: Application): UIComponent {
        return DaggerUIComponent.builder()
            .application(application)
            .coreComponent(CoreComponentProvider.get(application))
            .build()
    }
}

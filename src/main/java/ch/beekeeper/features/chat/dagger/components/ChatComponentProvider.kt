/*
 * Lazily supplies the chat component for an application, building it from the Application and the
 * UI component.
 */
package ch.beekeeper.features.chat.dagger.components

import android.app.Application
import ch.beekeeper.sdk.core.dagger.ComponentProvider
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider

object ChatComponentProvider : ComponentProvider<ChatComponent>() {

    override fun initComponent(application: Application): ChatComponent {
        // UIComponentProvider must be able to produce the UI component at this point, because the
        // chat component depends on it.
        return DaggerChatComponent.builder()
            .application(application)
            .uiComponent(UIComponentProvider[application])
            .build()
    }

}

/*
 * Dagger component for the app scope that takes the UI and chat components as dependencies and
 * injects BeekeeperApplication.
 */
package ch.beekeeper.app.dagger

import android.app.Application
import ch.beekeeper.app.BeekeeperApplication
import ch.beekeeper.features.chat.dagger.components.ChatComponent
import ch.beekeeper.sdk.ui.dagger.components.UIComponent
import dagger.BindsInstance
import dagger.Component

@AppScope
@Component(dependencies = [UIComponent::class, ChatComponent::class])
interface AppComponent {

    fun inject(application: BeekeeperApplication)

    /**
     * build() needs the Application, UIComponent and ChatComponent all set first; Dagger's
     * generated builder rejects a missing one.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder
        fun uiComponent(component: UIComponent): Builder
        fun chatComponent(component: ChatComponent): Builder
        fun build(): AppComponent
    }
}

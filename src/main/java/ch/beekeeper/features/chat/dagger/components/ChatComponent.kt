/*
 * Dagger component for the chat feature, kept under ChatScope and taking shared bindings from
 * UIComponent plus its three modules. Callers reach activity, fragment and service injection
 * through the exposed subcomponents, and reach feature singletons through the accessor functions.
 * The inject methods fill @Inject fields of objects created outside Dagger: initializers, custom
 * views, a worker and the XMPP initializer. The builder needs both the Application and the
 * UIComponent before build().
 */
package ch.beekeeper.features.chat.dagger.components

import android.app.Application
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType
import ch.beekeeper.features.chat.dagger.ChatViewModelProviderFactory
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatActivitySubcomponent
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatFragmentSubcomponent
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatServiceSubcomponent
import ch.beekeeper.features.chat.dagger.modules.ChatModule
import ch.beekeeper.features.chat.dagger.modules.ChatViewModelModule
import ch.beekeeper.features.chat.dagger.modules.MultiplatformProvidersModule
import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.initialization.ChatSharingTargetRegistrator
import ch.beekeeper.features.chat.initialization.TabRegistrator
import ch.beekeeper.features.chat.routing.RoutingInitializer
import ch.beekeeper.features.chat.ui.chat.views.CustomKeyboard
import ch.beekeeper.features.chat.ui.chat.views.MessageBarView
import ch.beekeeper.features.chat.ui.chat.views.MessageBubbleView
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingPlayButton
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingView
import ch.beekeeper.features.chat.ui.chat.views.ProgressBar
import ch.beekeeper.features.chat.ui.chat.views.RepliedMessageView
import ch.beekeeper.features.chat.ui.chat.views.html.EnterLinkView
import ch.beekeeper.features.chat.ui.chat.views.html.PreviewLinkView
import ch.beekeeper.features.chat.ui.chat.views.html.RtfComposerView
import ch.beekeeper.features.chat.workers.sending.usecases.MessageSendingSchedulerUseCase
import ch.beekeeper.features.chat.xmpp.XMPPInitializer
import ch.beekeeper.sdk.ui.dagger.components.UIComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Scoped bindings of this component live as long as the component instance; a ChatScope binding
 * gets one instance per component.
 */
@ChatScope
@Component(
    dependencies = [UIComponent::class],
    modules = [
        ChatModule::class,
        ChatViewModelModule::class,
        MultiplatformProvidersModule::class
    ]
)
interface ChatComponent {
    /**
     * Subcomponents declared as properties inherit every binding of this component, including its
     * ChatScope instances, without needing a factory.
     */
    val chatActivitySubcomponent: ChatActivitySubcomponent
    val chatFragmentSubcomponent: ChatFragmentSubcomponent
    val chatServiceSubcomponent: ChatServiceSubcomponent

    /**
     * Gives code outside the graph the same XMPPConnectionMonitorType binding that injected
     * classes receive.
     */
    fun xmppConnectionMonitor(): XMPPConnectionMonitorType

    fun chatViewModelProviderFactory(): ChatViewModelProviderFactory

    fun inject(chatSharingTargetRegistrator: ChatSharingTargetRegistrator)
    fun inject(tabRegistrator: TabRegistrator)
    fun inject(routingInitializer: RoutingInitializer)

    fun inject(customKeyboard: CustomKeyboard)
    fun inject(messageBarView: MessageBarView)
    fun inject(messageBubbleView: MessageBubbleView)
    fun inject(messageVoiceRecordingPlayButton: MessageVoiceRecordingPlayButton)
    fun inject(messageVoiceRecordingView: MessageVoiceRecordingView)
    fun inject(progressBar: ProgressBar)
    fun inject(repliedMessageView: RepliedMessageView)
    // html views
    fun inject(enterLinkView: EnterLinkView)
    fun inject(previewLinkView: PreviewLinkView)
    fun inject(rtfComposerView: RtfComposerView)

    /**
     * Nested worker type; members injection covers only the fields declared on this class and its
     * supertypes.
     */
    fun inject(startMessageSendingWorker: MessageSendingSchedulerUseCase.StartMessageSendingWorker)
    fun inject(xmppInitializer: XMPPInitializer)

    @Component.Builder
    interface Builder {
        // Makes the Application itself a binding that any module or @Inject constructor in this
        // graph can request.
        @BindsInstance
        fun application(application: Application): Builder
        // The component dependency; its exposed provision methods become bindings here.
        fun uiComponent(uiComponent: UIComponent): Builder
        // The generated builder throws IllegalStateException if either required input was not set.
        fun build(): ChatComponent
    }

}

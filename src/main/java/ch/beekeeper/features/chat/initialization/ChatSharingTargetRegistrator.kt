/*
 * Registers two chat share targets with the injected provider at startup: one opens a chat picker,
 * the other opens a specific chat. Each is offered only when its condition reports chats enabled.
 * When opened, it switches the host to the "Chats" tab, then builds an activity intent from the
 * optional shared text and URIs and starts it.
 */
package ch.beekeeper.features.chat.initialization

import android.content.Context

import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.features.chat.ui.sharing.SharingActivity
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.sharing.SharingTargetConfig
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider

import javax.inject.Inject

class ChatSharingTargetRegistrator : BaseInitializer<Unit> {

    @Inject
    lateinit var sharingTargetProvider: SharingTargetProvider

    override fun create(context: Context) {
        // Must run first, because sharingTargetProvider is lateinit and reading it before
        // injection throws.
        context.provideChatComponent().inject(this)

        // Each optional field is applied only when non-null; otherwise the builder passes through
        // unchanged, so null data opens the selector with no text or files.
        sharingTargetProvider.registerTarget(
            SharingTargetConfig(
                type = SharingTargetConfig.ShareType.CHAT_SELECTOR,
                condition = { it.areChatsEnabled() },
                open = { executionContext, performer, data ->
                    performer.switchTab<BaseFragment>("Chats")
                    SharingActivity.IntentBuilder()
                        .let { builder -> data?.text?.let { builder.text(it) } ?: builder }
                        .let { builder -> data?.uris?.let { builder.files(it.toList()) } ?: builder }
                        .startActivity(executionContext)
                }
            )
        )
        // A null chatId becomes an empty string, and isGroupChat is false unless it is exactly
        // true; files are set before text here.
        sharingTargetProvider.registerTarget(
            SharingTargetConfig(
                type = SharingTargetConfig.ShareType.CHAT,
                condition = { it.areChatsEnabled() },
                open = { executionContext, performer, data ->
                    performer.switchTab<BaseFragment>("Chats")
                    ChatActivity.IntentBuilder()
                        .chatId(id = ChatId.create(chatId = data?.chatId.orEmpty(), isGroupChat = data?.isGroupChat == true))
                        .let { builder -> data?.uris?.let { builder.filesToShare(it) } ?: builder }
                        .let { builder -> data?.text?.let { builder.textToShare(it) } ?: builder }
                        .startActivity(executionContext)
                }
            )
        )


    }
}

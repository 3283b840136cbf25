/*
 * Builds the settings for starting a chat call. It awaits the chat's member ids, gets a call id
 * and looks up a public avatar URL, then combines these with the chat title and the video flag.
 * The body runs inside suspendRunCatching, whose Result is returned as is.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import android.content.Context
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallIdUseCaseType
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetPublicImageUrlUseCaseType
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.GetChatMembersIdsUseCase
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.isGroupChat
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.toKotlinResult
import ch.beekeeper.sdk.ui.domains.videocall.VideoCallActivity
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class GetChatCallConfigurationUseCase @Inject constructor(
    private val context: Context,
    private val getChatMembersIdsUseCase: GetChatMembersIdsUseCase,
    private val getCallId: GetCallIdUseCaseType,
    private val getPublicImageUrl: GetPublicImageUrlUseCaseType,
    dispatcher: CoroutineDispatcher,
) : SuspendParamsUseCase<GetChatCallConfigurationUseCase.Params, Result<VideoCallActivity.IntentBuilder.CallConfiguration>>(
    dispatcher,
) {

    /**
     * chatMetadata may be null. In that case the chat name is empty and no avatar lookup is made.
     */
    data class Params(
        val chatId: ChatId,
        val chatMetadata: ChatMetaLookupUseCase.ChatMeta?,
        val enableVideo: Boolean,
    )

    override suspend fun buildUseCase(
        params: Params,
    ): Result<VideoCallActivity.IntentBuilder.CallConfiguration> = suspendRunCatching {
        /**
         * The Rx call is awaited so the member ids are ready before the configuration is built.
         */
        val userIds = getChatMembersIdsUseCase(
            GetChatMembersIdsUseCase.Params(params.chatId, false, Duration.INFINITE)
        ).await()
        val callId = getCallId()
        /**
         * A failed avatar URL lookup becomes null instead of failing the whole configuration, so
         * the call can start without an avatar.
         */
        val chatAvatarUrl = params.chatMetadata?.avatar?.toString()?.let { avatarPath ->
            getPublicImageUrl(avatarPath).toKotlinResult().getOrNull()
        }
        /**
         * chatName falls back to an empty string when the metadata or its title is missing.
         */
        VideoCallActivity.IntentBuilder.CallConfiguration(
            callId = callId,
            chatName = params.chatMetadata?.title?.localize(context)?.toString().orEmpty(),
            callAvatarUrl = chatAvatarUrl,
            enableVideo = params.enableVideo,
            isGroupChat = params.chatId.isGroupChat,
            participantIds = userIds,
        )
    }
}

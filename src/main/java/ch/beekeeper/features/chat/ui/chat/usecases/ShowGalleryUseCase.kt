/*
 * Builds the intent that opens a chat attachment full screen. It keeps the messages whose
 * attachment counts as a medium, finds the selected message among them, and returns either a video
 * viewer intent or an image gallery intent. Sender names come from the profile repository and are
 * awaited in each branch. Every thrown error, such as a missing selection, a missing sender or a
 * failed profile lookup, is caught by suspendRunCatching and returned as a failed Result.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.mappers.toMedium
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableName
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity
import ch.beekeeper.sdk.ui.utils.TimestampFormatType
import ch.beekeeper.sdk.ui.utils.extensions.awaitResult
import ch.beekeeper.sdk.ui.utils.extensions.toHtmlLocalizable
import ch.beekeeper.sdk.ui.utils.localization.FormattedTimestampLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable

import kotlinx.coroutines.CoroutineDispatcher

import javax.inject.Inject

class ShowGalleryUseCase @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val featureFlags: FeatureFlags,
    dispatcher: CoroutineDispatcher,
) : SuspendParamsUseCase<ShowGalleryUseCase.Params, Result<ActivityIntentBuilder>>(dispatcher) {

    override suspend fun buildUseCase(params: Params): Result<ActivityIntentBuilder> = suspendRunCatching {
        val (messageId, messages, imageWidth) = params
        // Each later mapping call passes the same video feature flag that this filter uses.
        val mediumMessages = messages.filter { it.attachment?.isMedium(featureFlags.canSendVideosInChats()) == true }

        // Missing or duplicated matches are treated as not found
        val selectedMessage = mediumMessages.singleOrNull { it.id == messageId } ?: throw NoSuchElementException()
        // An attachment that passed the filter can still map to null here, and that case is
        // treated as not found as well.
        val medium = selectedMessage.attachment?.toMedium(featureFlags.canSendVideosInChats())
            ?: throw NoSuchElementException()
        // A message without a sender cannot be shown and fails the whole use case.
        val senderId = selectedMessage.senderUserId ?: throw NoSuchElementException()

        if (medium.isVideo) {
            getVideoIntentBuilder(senderId, medium, selectedMessage)
        } else {
            // The gallery gets every medium in the chat, not only the selected one. For example,
            // three image messages give three images, and the tapped one is passed separately.
            val mediums = mediumMessages.mapNotNull { it.attachment?.toMedium(featureFlags.canSendVideosInChats()) }
            // The sender ids are collected into a set so that each profile is requested once, and
            // messages without a sender add nothing.
            val senderIds = mediumMessages.mapNotNull { it.senderUserId }.toSet()
            getImagesIntentBuilder(senderIds, mediumMessages, mediums, imageWidth, medium)
        }
    }

    private suspend fun getImagesIntentBuilder(
        senders: Set<String>,
        mediumMessages: List<ChatMessage>,
        mediums: List<MediumRealmModel>,
        imageWidth: Int,
        medium: MediumRealmModel,
    ): ImagesActivity.IntentBuilder {
        // The profiles become a map from userId to name, and a message whose sender has no profile
        // gets an empty name. A failed lookup is rethrown by getOrThrow.
        return profileRepository.getSimpleProfiles(senders)
            .awaitResult()
            .map { profiles -> profiles.associate { it.userId to it.getLocalizableName() } }
            .map { senderNames ->
                val titles = mediumMessages.map { message ->
                    ImagesActivity.IntentBuilder.ImagePreviewLayoverBuilder(
                        senderNames[message.senderUserId] ?: Localizable.EMPTY,
                        FormattedTimestampLocalizable(message.created, TimestampFormatType.LONG_ALWAYS_SHOW_TIME),
                        message.body?.toHtmlLocalizable(),
                    )
                }
                ImagesActivity.IntentBuilder()
                    .titles(titles)
                    .images(mediums, imageWidth)
                    .selected(medium)
            }
            .getOrThrow()
    }

    private suspend fun getVideoIntentBuilder(
        senderId: String,
        medium: MediumRealmModel,
        message: ChatMessage,
    ): VideoActivity.IntentBuilder {
        // Only the first returned profile is used, and an empty result gives an empty name rather
        // than a failure.
        val senderName = profileRepository.getSimpleProfiles(setOf(senderId))
            .awaitResult()
            .getOrThrow()
            .firstOrNull()
            ?.getLocalizableName() ?: Localizable.EMPTY

        return VideoActivity.IntentBuilder(medium)
            .setTitle(
                senderName,
                FormattedTimestampLocalizable(message.created, TimestampFormatType.LONG_ALWAYS_SHOW_TIME)
            )
    }

    /**
     * imageWidth is used only when the image gallery is built.
     */
    data class Params(
        val messageId: MessageId,
        val messages: List<ChatMessage>,
        val imageWidth: Int,
    )

}

/*
 * Builds the context menu shown when a chat message is long-pressed. The tracking use case runs
 * first. Once it completes, the translation repository reports whether the message already has a
 * translation. That flag, the message's own state and the feature flags then decide which items
 * getActions adds, always in the same order. Private ChatMessage predicates hold each item's
 * condition, and Params derives the MessageId that every item carries so the handler knows which
 * message was chosen.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository
import ch.beekeeper.features.chat.ui.chat.dialogs.MessageContextMenuDialogConfig
import ch.beekeeper.features.chat.ui.chat.dialogs.MessageContextMenuDialogConfig.ActionType
import ch.beekeeper.features.chat.ui.chat.dialogs.MessageContextMenuDialogConfig.ContextMenuItem
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.sdk.core.usecases.SingleParamsUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.R as SdkUiR

import io.reactivex.Single

import javax.inject.Inject

class MessageLongPressedUseCase @Inject constructor(
    private val featureFlags: FeatureFlags,
    private val trackMessageContextMenuUseCase: TrackMessageContextMenuUseCase,
    private val messageTranslationsRepository: MessageTranslationRepository
) : SingleParamsUseCase<MessageLongPressedUseCase.Params, PartialChatViewState.Dialog>() {

    /**
     * andThen subscribes to the translation lookup only after tracking completes, so if tracking
     * fails the lookup never runs and the error ends the Single without any dialog state.
     */
    override fun buildUseCase(params: Params): Single<PartialChatViewState.Dialog> {
        // Inside map, takeUnlessEmpty turns an empty action list into null, so ?.let skips
        // MessageContextMenuDialogConfig.create while the closing plain let still wraps that null
        // into PartialChatViewState.Dialog.
        return trackMessageContextMenuUseCase(TrackMessageContextMenuUseCase.Params(params.messageId))
            .andThen(
                messageTranslationsRepository.hasMessageTranslation(params.messageId)
                    .map { hasTranslation ->
                            getActions(params, hasTranslation)
                            .takeUnlessEmpty()
                            ?.let { MessageContextMenuDialogConfig.create(it) }
                            .let { PartialChatViewState.Dialog(it) }
                    }
            )
    }

    /**
     * The order of the checks below is the order of the menu. Example: a failed message with no
     * stanza id and body "hi", and no translation, yields RESEND, CANCEL_SENDING and COPY, plus
     * REPORT only if someone else sent it and the reporting flag is on.
     */
    private fun getActions(params: Params, hasTranslation: Boolean): List<MessageContextMenuDialogConfig.ContextMenuItem> {
        val actions = mutableListOf<MessageContextMenuDialogConfig.ContextMenuItem>()
        if (params.message.canResend()) {
            actions += ContextMenuItem(
                title = StringResLocalizable(R.string.btn_message_resend),
                iconRes = SdkUiR.drawable.ic_modern_resend,
                type = ActionType.RESEND,
                dataId = params.messageId
            )
        }
        if (params.message.canCancelSending()) {
            actions += ContextMenuItem(
                title = StringResLocalizable(R.string.btn_cancel_message_sending),
                iconRes = SdkUiR.drawable.ic_modern_cancel,
                type = ActionType.CANCEL_SENDING,
                dataId = params.messageId
            )
        }
        if (params.message.canReply()) {
            actions += ContextMenuItem(
                title = StringResLocalizable(R.string.btn_message_reply),
                iconRes = SdkUiR.drawable.ic_modern_reply,
                type = ActionType.REPLY,
                dataId = params.messageId
            )
        }
        if (params.message.canCopy()) {
            actions += ContextMenuItem(
                title = StringResLocalizable(R.string.btn_copy_message),
                iconRes = SdkUiR.drawable.ic_modern_copy,
                type = ActionType.COPY,
                dataId = params.messageId
            )
        }
        // This item and the show-original item below both hinge on hasTranslation, so at most one
        // of them appears; show-original needs no flag, stanza id or body.
        if (!hasTranslation && params.message.canTranslate()) {
            actions += ContextMenuItem(
                title = StringResLocalizable(R.string.btn_translate_message),
                iconRes = SdkUiR.drawable.ic_modern_translate,
                type = ActionType.SHOW_TRANSLATION,
                dataId = params.messageId
            )
        }
        if (hasTranslation) {
            actions += ContextMenuItem(
                title = StringResLocalizable(R.string.btn_show_original),
                iconRes = SdkUiR.drawable.ic_modern_translate,
                type = ActionType.HIDE_TRANSLATION,
                dataId = params.messageId
            )
        }
        if (params.message.canCreateTask()) {
            actions += ContextMenuItem(
                title = StringResLocalizable(R.string.btn_create_task_from_message),
                iconRes = SdkUiR.drawable.ic_modern_add_to_tasks,
                type = ActionType.CREATE_TASK,
                dataId = params.messageId
            )
        }
        if (params.message.canShowMessageInfo(params.currentUserId)) {
            actions += ContextMenuItem(
                title = StringResLocalizable(R.string.btn_show_message_info),
                iconRes = SdkUiR.drawable.ic_modern_info,
                type = ActionType.SHOW_MESSAGE_INFO,
                dataId = params.messageId
            )
        }
        // Delete is the only item that gets a red title and a red icon tint.
        if (params.message.canDelete(params.currentUserId)) {
            actions += ContextMenuItem(
                title = StringResLocalizable(R.string.btn_message_delete),
                titleColor = R.color.cl_red_600,
                iconRes = SdkUiR.drawable.ic_modern_delete,
                iconTintColor = R.color.cl_red_600,
                type = ActionType.DELETE, dataId = params.messageId
            )
        }
        if (params.message.canShowReportButton(params.currentUserId)) {
            actions += ContextMenuItem(
                title = StringResLocalizable(R.string.btn_report_chat_message),
                iconRes = SdkUiR.drawable.ic_modern_flag,
                type = ActionType.REPORT,
                dataId = params.messageId
            )
        }

        return actions
    }

    private fun ChatMessage.canResend() = isFailed

    /**
     * Cancel is offered exactly when the stanza id is missing, while reply, delete, info,
     * translate and task creation all require it, so cancel never appears together with any of
     * those.
     */
    private fun ChatMessage.canCancelSending() = !hasStanzaId

    private fun ChatMessage.canReply() = hasStanzaId && featureFlags.areChatMessageRepliesEnabled()

    private fun ChatMessage.canDelete(currentUserId: String) =
        featureFlags.canDeleteMessages() && hasStanzaId && isSentByCurrentUser(currentUserId)

    /**
     * Message info needs all four conditions: receipts not hidden, sent by the current user, a
     * stanza id, and the receipts flag.
     */
    private fun ChatMessage.canShowMessageInfo(currentUserId: String) =
        !hideReceipts && isSentByCurrentUser(currentUserId) && hasStanzaId && featureFlags.areChatMessageReceiptsEnabled()

    /**
     * Both a null and an empty body block copying; a body made only of spaces still counts as
     * non-empty.
     */
    private fun ChatMessage.canCopy() = !body.isNullOrEmpty()

    private fun ChatMessage.canTranslate() = featureFlags.isInlineTranslationForChatsEnabled() && hasStanzaId && !body.isNullOrEmpty()

    private fun ChatMessage.canCreateTask() =
        featureFlags.canCreateTaskFromChatMessage() && hasStanzaId && !body.isNullOrEmpty()

    /**
     * This is the negation of the sender check used by delete and message info, so a message never
     * offers report together with either of them.
     */
    private fun ChatMessage.canShowReportButton(currentUserId: String) = featureFlags.isUsersAndGeneratedContentReportingEnabled() && !isSentByCurrentUser(currentUserId)

    private fun ChatMessage.isSentByCurrentUser(currentUserId: String) = senderUserId == currentUserId

    data class Params(
        val message: ChatMessage,
        val currentUserId: String,
    ) {
        /**
         * A fresh MessageId is built on every read, so getActions creates one per added item and
         * buildUseCase creates two.
         */
        val messageId: MessageId
            get() = MessageId(
                chatId = message.chatId,
                stanzaId = message.stanzaId,
                queryId = message.queryId
            )
    }
}

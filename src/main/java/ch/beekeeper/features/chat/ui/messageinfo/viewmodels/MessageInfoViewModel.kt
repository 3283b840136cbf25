/*
 * Loads one chat message's details and its read and unread receipts, and turns them into partial
 * view states that MessageInfoViewStateReducer merges into a MessageInfoViewState. initialize
 * stores the message and chat ids once and starts loadData. loadData cancels earlier loads and
 * then runs an Rx stream for the message info and a coroutine flow for the receipts side by side.
 * Both loads share loadingIndicator, whose changes become Loading states, and both call
 * updateNoConnectionIllustration, which chooses between no illustration, a cannot-retrieve
 * illustration and a no-internet illustration. The receipt, mention and illustration-button
 * handlers either emit navigation events or reload.
 */
package ch.beekeeper.features.chat.ui.messageinfo.viewmodels

import android.app.Application

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope

import ch.beekeeper.clients.shared.sdk.components.messages.ObserveMessageDetailsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.messages.models.MessageReceiptItem
import ch.beekeeper.features.chat.R as DrawableR
import ch.beekeeper.features.chat.R as StringsR
import ch.beekeeper.features.chat.ui.chat.usecases.OnMentionClickedUseCase
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageInfo
import ch.beekeeper.features.chat.ui.messageinfo.usecases.GetOrFetchMessageInfoUseCase
import ch.beekeeper.features.chat.ui.messageinfo.usecases.HideEmptyTabUseCase
import ch.beekeeper.features.chat.ui.messageinfo.viewstate.MessageInfoViewState
import ch.beekeeper.features.chat.ui.messageinfo.viewstate.MessageInfoViewStateReducer
import ch.beekeeper.features.chat.ui.messageinfo.viewstate.PartialMessageInfoViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.id
import ch.beekeeper.features.chat.xmpp.dto.isGroupChat
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.afterEach
import ch.beekeeper.sdk.core.utils.extensions.collectResult
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toKotlinResult
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.customviews.viewconfig.IllustrationConfig
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MessageInfoViewModel @Inject constructor(
    application: Application,
    private val observeMessageDetailsUseCase: ObserveMessageDetailsUseCaseType,
    private val getOrFetchMessageInfoUseCase: GetOrFetchMessageInfoUseCase,
    private val hideEmptyTabUseCase: HideEmptyTabUseCase,
    private val showProfileUseCase: ShowProfileUseCase,
    private val onMentionClickedUseCase: OnMentionClickedUseCase,
    private val network: ConnectivityService
) : BaseActivityViewModel<MessageInfoViewState, PartialMessageInfoViewState>(application) {

    /**
     * Set only by initialize; any method that reads chatId or messageId before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var chatId: ChatId
    private lateinit var messageId: String
    /**
     * Holds the latest emitted message info, which onMessageReceiptsChanged and getReceiptsLoaded
     * read for hideReceipts; it stays null until the first emission and is not reset on reload.
     */
    private var messageInfo: MessageInfo? = null
    /**
     * Read plus unread receipts from the latest successful emission; a non-null value means
     * receipts have arrived at least once.
     */
    private var messageReceipts: List<MessageReceiptItem>? = null

    private val loadingIndicator = LoadingIndicator()
    /**
     * Owned by the view model's destroyer, so it is torn down with the view model; loadData also
     * destroys it to drop the previous load's subscriptions.
     */
    private val loadDataDestroyer = destroyer.own(Destroyer())

    init {
        // Every change in loading status is pushed as a Loading partial state, and this
        // subscription lasts as long as the view model.
        loadingIndicator.onChanged.subscribe { loading ->
            updatePartialViewState(PartialMessageInfoViewState.Loading(loading))
        }.ownedBy(destroyer)
    }

    /**
     * The starting state has an empty MessageInfo, no receipts, no loading, no illustration and
     * the empty tab shown.
     */
    override fun initNewViewState(): MessageInfoViewState {
        return MessageInfoViewState(
            message = PartialMessageInfoViewState.Message(MessageInfo()),
            readMessageReceipts = PartialMessageInfoViewState.ReadMessageReceipts(listOf(), null),
            unreadMessageReceipts = PartialMessageInfoViewState.UnreadMessageReceipts(listOf(), null),
            loading = PartialMessageInfoViewState.Loading(false),
            illustration = PartialMessageInfoViewState.Illustration(null),
            hideEmptyTab = PartialMessageInfoViewState.HideEmptyTab(false),
        )
    }

    override val viewStateReducer get() = MessageInfoViewStateReducer

    fun initialize(messageId: String, chatId: ChatId) {
        // A repeat call with the same messageId does nothing and does not reload; a different
        // messageId throws IllegalStateException, and chatId is not compared.
        if (this::messageId.isInitialized) {
            check(messageId == this.messageId) { "Already initialized" }
        } else {
            this.messageId = messageId
            this.chatId = chatId
            loadData()
        }
    }

    fun onMessageReceiptClicked(userId: String) {
        showProfileUseCase(ShowProfileUseCase.Params(userId))
            .subscribe { event ->
                emitEvent(event)
            }.ownedBy(destroyer)
    }

    /**
     * Retry action for the illustration button, which restarts both loads.
     */
    fun onIllustrationButtonClicked() {
        loadData()
    }

    private fun loadData() {
        // Destroying first leaves at most one message-info subscription and one receipts coroutine
        // alive when loads are restarted.
        loadDataDestroyer.destroy()
        loadMessageInfo()
        observeMessageReceipts()
    }

    private fun loadMessageInfo() {
        // Each emitted message info is cached before the view state updates, so the illustration
        // check and later receipt updates can read its hideReceipts flag.
        getOrFetchMessageInfoUseCase(GetOrFetchMessageInfoUseCase.Params(messageId, chatId))
            .bindLoadingIndicator(loadingIndicator, true)
            .doOnNext { messageInfo ->
                this.messageInfo = messageInfo
                updateNoConnectionIllustration()
            }.doOnError {
                updateNoConnectionIllustration()
            }.subscribe(::onMessageInfoChanged, { error ->
                showErrorSnackbarIfNeeded(StringsR.string.error_failed_to_load_message_info)
                // A NoSuchElementException is not logged, but the snackbar is still shown for it.
                if (error !is NoSuchElementException) logException(error)
            }).ownedBy(loadDataDestroyer)
    }

    private fun observeMessageReceipts() {
        viewModelScope.launch {
            // The receipts flow runs under the loading indicator, and each emission is converted
            // to a Kotlin Result so that collectResult can route it to the success or error
            // branch.
            loadingIndicator.bindFlow(true) {
                observeMessageDetailsUseCase(chatId.id, messageId, chatId.isGroupChat)
                    .map { result -> result.toKotlinResult() }
            }.afterEach { _ ->
                updateNoConnectionIllustration()
            }.collectResult({ details ->
                messageReceipts = details.read + details.unread
                onMessageReceiptsChanged(details.read, details.unread)
            }, { error ->
                showErrorSnackbarIfNeeded(StringsR.string.error_failed_to_load_message_info)
                logException(error)
            })
        }.ownedBy(loadDataDestroyer)
    }

    private fun updateNoConnectionIllustration() {
        // No illustration is shown while a load is in progress or while receipts count as loaded.
        // Otherwise, for example when hideReceipts is true or no message info has arrived yet, one
        // of the two error configs is shown.
        if (loadingIndicator.isInProgress || getReceiptsLoaded()) {
            updatePartialViewState(PartialMessageInfoViewState.Illustration(null))
        } else {
            // When online, the cannot-retrieve illustration is used with no body text. When
            // offline, the no-internet illustration is used with both a title and a text.
            val config = if (network.isConnected()) {
                IllustrationConfig(
                    imageId = DrawableR.drawable.illustration_cannot_retrieve,
                    title = StringResLocalizable(StringsR.string.error_title_cannot_retrieve_data),
                    text = Localizable.EMPTY,
                    button = StringResLocalizable(StringsR.string.btn_reload),
                    numberOfColoredElements = 4
                )
            } else {
                IllustrationConfig(
                    imageId = DrawableR.drawable.illustration_no_internet,
                    title = StringResLocalizable(StringsR.string.title_no_internet_error_view),
                    text = StringResLocalizable(StringsR.string.message_no_internet_error_view),
                    button = StringResLocalizable(StringsR.string.btn_reload),
                    numberOfColoredElements = 6
                )
            }
            updatePartialViewState(PartialMessageInfoViewState.Illustration(config))
        }
    }

    /**
     * Online with a message shows that message, and online with null shows nothing. Offline always
     * shows the generic no-network message and ignores stringRes.
     */
    private fun showErrorSnackbarIfNeeded(@StringRes stringRes: Int? = null) {
        if (network.isConnected() && stringRes != null) {
            showSnackbar(stringRes)
        } else if (!network.isConnected()) {
            showSnackbar(StringsR.string.error_no_network_connection)
        }
    }

    private fun onMessageInfoChanged(messageInfo: MessageInfo) {
        updatePartialViewState(
            PartialMessageInfoViewState.Message(messageInfo),
        )
    }

    private fun onMessageReceiptsChanged(read: List<MessageReceiptItem>, unread: List<MessageReceiptItem>) {
        // The count passed is read + unread + 1, so 3 read and 2 unread receipts give 6.
        // hideReceipts falls back to false when message info has not arrived yet.
        val emptyTab = hideEmptyTabUseCase(HideEmptyTabUseCase.Params(chatId, read.size + unread.size + 1, messageInfo?.hideReceipts ?: false))
        updatePartialViewState(
            PartialMessageInfoViewState.ReadMessageReceipts(read),
            PartialMessageInfoViewState.UnreadMessageReceipts(unread),
            PartialMessageInfoViewState.HideEmptyTab(emptyTab),
        )
    }

    private fun getReceiptsLoaded(): Boolean {
        // True only when message info is loaded with hideReceipts false and at least one receipts
        // emission has arrived.
        return messageInfo?.hideReceipts == false && messageReceipts != null
    }

    fun onChatMentionClicked(userId: String) {
        // This subscription is owned by the view model's destroyer rather than loadDataDestroyer,
        // so a reload does not cancel it.
        onMentionClickedUseCase(OnMentionClickedUseCase.Params(userId, chatId)).subscribe { link ->
            emitEvent(link)
        }.ownedBy(destroyer)
    }

}

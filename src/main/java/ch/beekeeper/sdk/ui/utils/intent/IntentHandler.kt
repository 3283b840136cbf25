/*
 * Routes an intent that reaches an activity to the matching screen or action. When the user is
 * logged in, handleIntent tests the intent against IntentUtils checks in a fixed order and passes
 * the result to the Performer callbacks or to LinkHandler. When the user is logged out, it gives
 * the intent to NotAuthenticatedIntentHandler inside a coroutine bound to the activity lifecycle,
 * then goes to login or resets the activity stack. The init block injects the fields during
 * construction, so they are ready before handleIntent runs. Both branches end by dismissing any
 * push notification named in the intent extras.
 */
package ch.beekeeper.sdk.ui.utils.intent

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.extensions.appendInAppParameterIf
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics
import ch.beekeeper.sdk.ui.authentication.usecases.GetAccountByUserIdUseCase
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.pushnotifications.DynamicShortcutsHandler
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.IntentUtils
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject
import kotlinx.coroutines.launch

class IntentHandler(
    private val activity: Activity,
    private val performer: Performer,
    private val sharingAnalytics: SharingAnalytics,
) {

    @Inject
    lateinit var getAccountByUserIdUseCase: GetAccountByUserIdUseCase

    @Inject
    lateinit var notAuthenticatedIntentHandler: NotAuthenticatedIntentHandler

    @Inject
    lateinit var userPreferences: UserPreferences

    init {
        // The lateinit fields are injected here, before any method can use them.
        activity.provideUIComponent().inject(this)
    }

    fun handleIntent(intent: Intent, loggedIn: Boolean, isAppEntry: Boolean) {
        when {
            // The first matching check wins. A composer intent that also carries data therefore
            // never reaches LinkHandler, and an intent that matches nothing with null data is
            // ignored.
            loggedIn -> {
                if (IntentUtils.isComposerIntent(intent)) {
                    handleComposerIntent(intent)
                } else if (IntentUtils.isShareIntent(intent)) {
                    handleShareIntent(intent)
                } else if (IntentUtils.isChangeAvatarIntent(intent)) {
                    handleChangeAvatarIntent(intent)
                } else if (IntentUtils.isSearchIntent(intent)) {
                    handleSearchIntent(intent)
                } else if (!IntentUtils.isLoginLinkIntent(intent) && !IntentUtils.isSSOLoginIntent(activity, intent) && intent.data != null) {
                    val uri = requireNotNull(intent.data)
                        .appendInAppParameterIf(IntentUtils.shouldOpenInApp(intent))
                    LinkHandler.handle(activity, uri, performer, isAppEntry)
                }
            }
            else -> {
                // The coroutine runs asynchronously, so dismissNotificationIfNeeded below can run
                // before the logged-out handling has finished.
                activity.lifecycleScope.launch { handleIntentIfUserLoggedOut(intent) }
            }
        }
        // Runs in both the logged-in and the logged-out branch.
        dismissNotificationIfNeeded(intent)
    }

    private suspend fun handleIntentIfUserLoggedOut(intent: Intent) {
        // Returns a Result. Success is matched by the kind of HandlerResult, and failure is
        // handled after it.
        val intentHandlerResult = notAuthenticatedIntentHandler.handleIntent(intent)
        intentHandlerResult.onSuccess {
            when (it) {
                is NotAuthenticatedIntentHandler.HandlerResult.LoginWithCustomUrl -> {
                    ActivityStackUtil.goToLogin(activity, it.url)
                }
                is NotAuthenticatedIntentHandler.HandlerResult.SSOLoginCredentialsSaved -> {
                    // The SSO result and every other success do the same thing: they reset the
                    // activity stack.
                    ActivityStackUtil.resetActivityStack(activity)
                }
                else -> {
                    ActivityStackUtil.resetActivityStack(activity)
                }
            }
        }
        intentHandlerResult.exceptionOrNull()?.let {
            logException(it)
            // On failure the exception is logged and the activity is closed instead of navigating
            // anywhere.
            activity.finish()
        }
    }

    /**
     * Opens the composer for the stream (and optional post) given in the intent extras.
     */
    private fun handleComposerIntent(intent: Intent) {
        val streamId = intent.getIntExtra("ch.beekeeper.app.stream_id", 0)
        // A stream id of 0 means the extra is missing, and nothing opens. A missing post id stays
        // 0 and is passed on as is.
        if (streamId != 0) {
            val postId = intent.getIntExtra("ch.beekeeper.app.post_id", 0)
            performer.openComposer(streamId, postId)
        }
    }

    private fun handleShareIntent(intent: Intent) {
        sharingAnalytics.trackSharingExtensionInitiated()
        // If none of the three checks match, only the initiated event is tracked and nothing is
        // shared.
        when {
            IntentUtils.isDirectShare(intent) -> handleShareIntent(intent, ShareType.CHAT)
            IntentUtils.isShareToPostIntent(intent) -> {
                handleShareIntent(intent, ShareType.POST)
                sharingAnalytics.trackStreamChannelSelected()
            }
            IntentUtils.isShareToChatsIntent(intent) -> {
                handleShareIntent(intent, ShareType.CHAT_SELECTOR)
                sharingAnalytics.trackChatChannelSelected()
            }
        }
    }

    private fun handleShareIntent(intent: Intent, shareType: ShareType) {
        val mimeType = intent.type
        val shortcutId = DynamicShortcutsHandler.ShortcutId
            .fromSystemShortcutId(intent.getStringExtra("android.intent.extra.shortcut.ID").orEmpty())
        val chatId = shortcutId?.getPrefixLessChatId() ?: ""
        val isGroupChat = shortcutId?.linksToGroupChat ?: false

        // Text is shared only when the MIME type is exactly text/plain and EXTRA_TEXT is present.
        // A null text value shares nothing.
        if (mimeType == "text/plain" && intent.hasExtra(Intent.EXTRA_TEXT)) {
            intent.getStringExtra(Intent.EXTRA_TEXT)?.let { text ->
                when (shareType) {
                    ShareType.POST -> performer.selectStreamAndCreatePostWith(text)
                    ShareType.CHAT_SELECTOR -> performer.selectConversationAndSend(text)
                    ShareType.CHAT -> performer.sendIntoChat(chatId, isGroupChat, text, emptyList())
                }
            }
        } else {
            // For ACTION_SEND, the single stream Uri is wrapped in a one-item list. Any other
            // action reads a Uri list. If no Uri is found, the method returns without sharing.
            val files: List<Uri> = if (intent.action == Intent.ACTION_SEND) {
                intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                    ?.let { arrayListOf(it) }
            } else {
                intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
            } ?: return

            when (shareType) {
                ShareType.POST -> performer.selectStreamAndCreatePostWith(files)
                ShareType.CHAT_SELECTOR -> performer.selectConversationAndSend(files)
                // Files sent into a chat go without any accompanying text.
                ShareType.CHAT -> performer.sendIntoChat(chatId, isGroupChat, "", files)
            }
        }
    }

    private fun handleChangeAvatarIntent(intent: Intent) {
        // Throws if the intent has no data, so only intents that carry a data Uri may be routed
        // here.
        performer.openProfileForAvatarChange(intent.data!!)
    }

    private fun handleSearchIntent(intent: Intent) {
        // Builds a relative URI with no scheme, for example search?query=abc. A missing query
        // becomes an empty parameter.
        val uri = Uri.Builder()
            .path("search")
            .appendQueryParameter("query", intent.getStringExtra("query") ?: "")
            .build()
        LinkHandler.handle(activity, uri)
    }

    private enum class ShareType {
        POST,
        CHAT_SELECTOR,
        CHAT
    }

    private fun dismissNotificationIfNeeded(intent: Intent) {
        // A notification id of 0 means there is nothing to dismiss. A missing user id is passed to
        // the receiver as an empty string.
        val notificationId: Int = intent.getIntExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.notificationId", 0)
        val laUserId: String? = intent.getStringExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.userId")
        if (notificationId != 0) {
            val notificationDismissIntent: Intent =
                PushNotificationDismissReceiver.getDismissIntent(activity, notificationId, laUserId ?: "")
            activity.sendBroadcast(notificationDismissIntent)
        }
    }

    /**
     * Implemented by the host screen. IntentHandler decides what to do and the Performer carries
     * out the navigation.
     */
    interface Performer {
        fun <T : BaseFragment> switchTab(tabId: String): T?
        fun openComposer(streamId: Int, postId: Int)
        fun openProfileForAvatarChange(fileUri: Uri)
        fun selectConversationAndSend(text: String)
        fun selectConversationAndSend(fileUris: List<Uri>)
        fun selectStreamAndCreatePostWith(text: String)
        fun selectStreamAndCreatePostWith(fileUris: List<Uri>)
        fun sendIntoChat(chatId: String, isGroupChat: Boolean, text: String, fileUris: List<Uri>)
    }
}

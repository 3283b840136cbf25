/*
 * Routes "/chats" to the Chats tab. A "folder=archive" query parameter additionally opens the
 * archive.
 */
package ch.beekeeper.features.chat.routing.routes

import android.content.Context
import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment
import ch.beekeeper.sdk.ui.urls.MatchResult
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

class ChatsUrl(
    result: MatchResult
) : BaseChatUrl(result) {

    private val folder: String?
        get() = url.getQueryParameter(QUERY_PARAM_FOLDER)

    fun isArchive(): Boolean {
        // Exact, case-sensitive match. "/chats?folder=archive" is true, while "/chats" has a null
        // folder and is false.
        return folder == FOLDER_ARCHIVE
    }

    /**
     * This override replaces BaseChatUrl's version, so it never calls execute(context) and always
     * switches tabs, whether or not the URL is the app entry.
     */
    override fun execute(
        context: Context,
        performer: IntentHandler.Performer,
        isAppEntry: Boolean
    ) {
        // A null fragment silently skips archive navigation.
        val chatsTabFragment = performer.switchTab("Chats") as ChatsTabFragment?
        if (isArchive() && chatsTabFragment != null) {
            chatsTabFragment.navigateToArchiveWhenReady()
        }
    }

    override fun execute(context: Context) {
        // The single-argument path hands the whole URL to restartAppWithUrl and does no tab
        // switching itself.
        ActivityStackUtil.restartAppWithUrl(context, url)
    }

    companion object {

        private const val QUERY_PARAM_FOLDER = "folder"
        private const val FOLDER_ARCHIVE = "archive"
        const val PATH_EXPRESSION = "/chats"

    }
}

/*
 * Classifies incoming intents by action, MIME type, component or extras, and builds outgoing
 * intents for sharing, viewing, emailing and browsing downloads. A forwarded intent keeps its
 * original target class name in an extra. Because of that, the share-to-post and share-to-chats
 * checks give the same answer before and after prepareIntentForForwarding retargets the intent.
 * Attaching a file URI goes together with granting read access to the packages that resolve the
 * intent, which is why the grant helpers query the package manager before the intent is sent.
 */
package ch.beekeeper.sdk.ui.utils

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.core.content.pm.ShortcutManagerCompat
import ch.beekeeper.sdk.core.authentication.SecureAuthentication
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.pushnotifications.DynamicShortcutsHandler.ShortcutId
import java.io.File

object IntentUtils {

    const val EXTRA_STREAM_ID = "ch.beekeeper.app.stream_id"
    const val EXTRA_POST_ID = "ch.beekeeper.app.post_id"

    private const val ACTION_COMPOSER = "ch.beekeeper.action.composer"

    private const val SHARE_TO_POST_COMPONENT = "ch.beekeeper.app.MainActivity.CreatePost"
    private const val SHARE_TO_CHATS_COMPONENT = "ch.beekeeper.app.MainActivity.SendToChat"
    /**
     * Written only by prepareIntentForForwarding. The share-to-post and share-to-chats checks read
     * it once the intent's own component has been replaced.
     */
    private const val EXTRA_ORIGINAL_COMPONENT = "ch.beekeeper.app.original_component"

    fun isComposerIntent(intent: Intent): Boolean {
        return intent.action == ACTION_COMPOSER
    }

    /**
     * An intent with no MIME type is never a share. Intents aimed at chats, and direct shares,
     * accept any type for SEND and SEND_MULTIPLE. Otherwise SEND allows images, videos and plain
     * text, and SEND_MULTIPLE allows only images and videos. For example, SEND with
     * application/pdf passes only through the chats or direct-share branch.
     */
    fun isShareIntent(intent: Intent): Boolean {
        val type = intent.type ?: return false
        val action = intent.action
        return when {
            isShareToChatsIntent(intent) || isDirectShare(intent) ->
                action == Intent.ACTION_SEND || action == Intent.ACTION_SEND_MULTIPLE
            action == Intent.ACTION_SEND ->
                type.startsWith("image/") || type.startsWith("video/") || type == "text/plain"
            action == Intent.ACTION_SEND_MULTIPLE ->
                type.startsWith("image/") || type.startsWith("video/")
            else -> false
        }
    }

    fun isDirectShare(intent: Intent): Boolean {
        val action = intent.action
        val isShareIntent = action == Intent.ACTION_SEND || action == Intent.ACTION_SEND_MULTIPLE
        // A missing shortcut id becomes an empty string. The intent counts as a direct share only
        // when it is a send action and that id yields a non-null, non-empty chat id.
        val shortcutId = intent.getStringExtra(ShortcutManagerCompat.EXTRA_SHORTCUT_ID) ?: ""
        val shortcutChatId = ShortcutId.fromSystemShortcutId(shortcutId)?.getPrefixLessChatId()
        return isShareIntent && shortcutChatId.isNullOrEmpty().not()
    }

    fun isSSOLoginIntent(context: Context, intent: Intent): Boolean {
        // With no data URI the result is false; otherwise the token check alone decides.
        return intent.data?.let {
            SecureAuthentication.isBpkrSecureLoginToken(context, it)
        } == true
    }

    fun isChangeAvatarIntent(intent: Intent): Boolean {
        val type = intent.type ?: return false
        val action = intent.action ?: return false
        // All three must hold: the attach-data action, an image type, and a data URI.
        return action == Intent.ACTION_ATTACH_DATA && type.startsWith("image/") && intent.data != null
    }

    fun isShareToPostIntent(intent: Intent): Boolean {
        return intent.component?.className == SHARE_TO_POST_COMPONENT ||
                intent.getStringExtra(EXTRA_ORIGINAL_COMPONENT) == SHARE_TO_POST_COMPONENT
    }

    fun isShareToChatsIntent(intent: Intent): Boolean {
        return intent.component?.className == SHARE_TO_CHATS_COMPONENT ||
                intent.getStringExtra(EXTRA_ORIGINAL_COMPONENT) == SHARE_TO_CHATS_COMPONENT
    }

    /**
     * Copies the intent, stores the current component class name (null when the intent has no
     * explicit component), then points the copy at newTarget. The source intent is left unchanged.
     */
    fun prepareIntentForForwarding(intent: Intent, context: Context, newTarget: Class<*>): Intent {
        return Intent(intent).apply {
            putExtra(EXTRA_ORIGINAL_COMPONENT, intent.component?.className)
            setClass(context, newTarget)
        }
    }

    fun isLoginLinkIntent(intent: Intent): Boolean {
        val uri = intent.data
        return uri != null && BeekeeperUrls.isBeekeeperUri(uri) &&
                (BeekeeperUrls.isQuickLoginUri(uri) || BeekeeperUrls.isLoginUrlPartOfLoginFlow(uri))
    }

    fun isSearchIntent(intent: Intent): Boolean {
        return intent.action == "com.google.android.gms.actions.SEARCH_ACTION"
    }

    /**
     * Flags of 0 count every resolving activity, without the default-category filter that
     * grantReadUriPermissions applies.
     */
    fun canIntentBeHandled(context: Context, intent: Intent): Boolean {
        // TODO: Try using ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY) to remove the @Suppress
        @Suppress("DEPRECATION")
        return context.packageManager
            .queryIntentActivities(intent, 0)
            .isNotEmpty()
    }

    /**
     * Grants read and write to every package that resolves the intent, but adds only the read flag
     * to the intent itself.
     */
    fun grantPermissionForUri(context: Context, uri: Uri, intent: Intent) {
        // TODO: Try using ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY) to remove the @Suppress
        @Suppress("DEPRECATION")
        context.packageManager
            .queryIntentActivities(intent, 0)
            .forEach { resolveInfo ->
                context.grantUriPermission(
                    resolveInfo.activityInfo.packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    fun shouldOpenInApp(intent: Intent): Boolean {
        return intent.getBooleanExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.OpenInApp", false)
    }

    fun createEmailIntent(
        context: Context,
        chooserTitle: String,
        email: String,
        subject: String,
        attachment: File? = null,
    ): Intent {
        // ACTION_SENDTO with a bare mailto: URI limits resolution to apps that handle mail
        // addresses.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            attachment?.let {
                val uri = FileUtils.fromFile(context, it)
                putExtra(Intent.EXTRA_STREAM, uri)
                // Runs after the stream extra is set. It queries the resolvers of this email
                // intent and grants them read access to the attachment URI.
                grantReadUriPermissions(context, this, uri)
            }
        }
        // The chooser gets NEW_TASK so it can be started from a non-activity context, and it
        // carries the read grant flag as well.
        val chooserIntent = Intent.createChooser(emailIntent, chooserTitle).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return chooserIntent
    }

    /**
     * Creates an intent (exported to other apps) that can be used to share a file outside of the application
     */
    fun getSharingIntentForFile(uri: Uri, mimeType: String?, context: Context): Intent {
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            // Assigns rather than adds, so these two flags replace any flags the new intent had;
            // the this. prefix picks the property over the local value.
            this.flags = flags
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
        }

        return Intent.createChooser(shareIntent, context.getString(R.string.title_share))
    }

    /**
     * @return an [Intent] to view a file located at a certain [uri]
     */
    fun getViewIntentForFile(uri: Uri?, mimeType: String?): Intent {
        return Intent().apply {
            this.action = Intent.ACTION_VIEW
            // Data and type are set in one call because setting either alone on an Intent clears
            // the other.
            setDataAndType(uri, mimeType)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    fun getIntentToViewDownloadsFolder(): Intent {
        return Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
    }

    private fun grantReadUriPermissions(context: Context, intent: Intent, uri: Uri) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The read flag is added first. API 33 and above use the ResolveInfoFlags overload, while
        // older versions use the int overload. MATCH_DEFAULT_ONLY keeps only activities that
        // accept the default category, which are the ones an implicit start can reach.
        val resInfoList: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.queryIntentActivities(
                intent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        }
        for (resInfo in resInfoList) {
            context.grantUriPermission(
                resInfo.activityInfo.packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }
}

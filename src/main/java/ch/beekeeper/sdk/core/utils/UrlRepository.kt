/*
 * Builds the app's in-app navigation URIs from fixed path strings. Each function passes a relative
 * path through the private toUri helper and, where needed, adds query parameters with Uri.Builder.
 * Path markers such as the "~new" element and the title query key are public constants, so other
 * code can match the same strings. A few builders choose a path, or add parameters only when
 * optional input is present: the home path depends on feature flags, search can add a scope, and
 * task creation can add a shortened title and a link.
 */
package ch.beekeeper.sdk.core.utils

import android.net.Uri
import ch.beekeeper.sdk.core.utils.extensions.appendInAppParameter
import ch.beekeeper.sdk.core.utils.extensions.toUri

object UrlRepository {

    const val QUERY_PARAM_TITLE = "bkpr_title"

    const val PATH_ELEMENT_NEW = "~new"
    const val PATH_ELEMENT_MOVE = "~move"
    const val PATH_ELEMENT_DELETE = "~delete"
    const val PATH_ELEMENT_EDIT = "~edit"

    const val PATH_AUTH_LINK = "/auth_link"

    /**
     * newTaskUrl cuts longer titles to this many characters before placing them in the query
     * string.
     */
    private const val MAX_TASK_TITLE_LENGTH = 1500

    /**
     * Every builder goes through this one wrapper, so the way a path string becomes a Uri can be
     * changed in a single place.
     */
    private fun toUri(path: String): Uri = path.toUri()

    fun profilesUrl() = toUri("/profiles")

    fun profileUrl(usernameOrId: String) = toUri("/profiles/$usernameOrId")

    fun accountUrl() = toUri("/account")

    fun streamsUrl() = toUri("/streams")

    fun postCreationUrl(streamId: Int) = toUri("/streams/$streamId/$PATH_ELEMENT_NEW")

    fun postUrl(postId: Int) = toUri("/posts/$postId")

    fun chatsUrl() = toUri("/chats")

    fun oneOnOneChatUrl(userId: String) = toUri("/chats/user/$userId")

    fun groupChatUrl(groupChatId: String) = toUri("/chats/$groupChatId")

    fun groupChatDetailsUrl(groupChatId: String) = toUri("/chats/$groupChatId/info")

    fun oneOnOneChatCreationUrl() = toUri("/chats/user/$PATH_ELEMENT_NEW")

    fun groupChatCreationUrl() = toUri("/chats/$PATH_ELEMENT_NEW")

    fun oneOnOneChatMessageUrl(userId: String, messageStanzaId: String) =
        toUri("/chats/user/$userId/messages/$messageStanzaId")

    fun groupChatMessageUrl(groupChatId: String, messageStanzaId: String) =
        toUri("/chats/$groupChatId/messages/$messageStanzaId")

    fun oneOnOneChatMessageInfoUrl(userId: String, messageStanzaId: String) =
        toUri("/chats/user/$userId/messages/$messageStanzaId/info")

    fun groupChatMessageInfoUrl(groupChatId: String, messageStanzaId: String) =
        toUri("/chats/$groupChatId/messages/$messageStanzaId/info")

    fun notificationsUrl() = toUri("/notifications")

    fun settingsUrl() = toUri("/settings")

    fun notificationSettingsUrl() = toUri("/settings/notifications")

    fun informationUrl() = toUri("/information")

    fun fairplayRulesUrl() = toUri("/fairplay")

    fun termsOfServiceUrl() = toUri("/terms-of-service")

    fun privacyPolicyUrl() = toUri("/privacy-policy")

    /**
     * The name is sent as the bkpr_title query parameter, so Uri.Builder encodes spaces or
     * ampersands in it instead of letting them break the query.
     */
    fun companyPrivacyPolicyUrl(companyPrivacyPolicyName: String) =
        toUri("/company-privacy-policy").buildUpon()
            .appendQueryParameter(QUERY_PARAM_TITLE, companyPrivacyPolicyName)
            .build()

    fun formsBlankPageUrl() = toUri("/forms/blank.html")

    fun formsUrl(title: String) = toUri("/forms/")
        .buildUpon()
        .appendQueryParameter(QUERY_PARAM_TITLE, title)
        .build()

    /**
     * The flag is read on each call, so the result can switch between /my-home and /home whenever
     * the flag changes.
     */
    fun homeUrl(featureFlags: FeatureFlags): Uri = if (featureFlags.isHomeScreenV2Enabled()) {
        toUri("/my-home")
    } else {
        toUri("/home")
    }

    fun moreUrl() = toUri("/more")

    /**
     * With a null scope, the plain /search Uri is returned unchanged; with POST, the result
     * carries scope=post.
     */
    fun searchUrl(scope: SearchScope? = null): Uri {
        var searchUrl = toUri("/search")
        if (scope != null) {
            searchUrl = searchUrl.buildUpon()
                .appendQueryParameter("scope", scope.value)
                .build()
        }
        return searchUrl
    }

    enum class SearchScope(val value: String) {
        POST("post"),
        CONVERSATION("conversation"),
    }

    fun helpAndSupportUrl() = toUri("/help-support")

    fun newTaskUrl(
        title: String? = null,
        link: Uri? = null,
    ): Uri {
        var uri = toUri("/tasks/$PATH_ELEMENT_NEW")
        // The builder is used only when at least one parameter is given, so with no arguments the
        // result is exactly /tasks/~new.
        if (title != null || link != null) {
            val uriBuilder = uri.buildUpon()
            if (title != null) {
                // take keeps the first 1500 characters: a 2000-character title loses its last 500,
                // and shorter titles pass through whole.
                uriBuilder.appendQueryParameter("title", title.take(MAX_TASK_TITLE_LENGTH))
            }
            if (link != null) {
                uriBuilder.appendQueryParameter("link", link.toString())
            }
            uri = uriBuilder.build()
        }
        return uri
    }

    fun inviteUserUrl(): Uri = toUri("/invite-user")

    /**
     * Unlike the other builders, this one starts from an absolute address. tenantUrl is added as
     * an encoded query parameter before appendInAppParameter runs on the built Uri.
     */
    fun peerToPeerOnboardingUrl(tenantUrl: Uri): Uri =
        toUri("https://growth.services.example/share-company-id/")
            .buildUpon()
            .appendQueryParameter("tenantUrl", tenantUrl.toString())
            .build()
            .appendInAppParameter()
}

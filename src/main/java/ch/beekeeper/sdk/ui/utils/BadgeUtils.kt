/*
 * Maps a notification badge type to its background colour and icon drawable. Like and reaction
 * share both colour and icon. Types without a fixed colour resource (campaign, post, unknown) use
 * the configured link colour, and the unknown type takes whatever icon the caller supplies.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import androidx.annotation.DrawableRes
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.color

@Deprecated("This should be moved into the Notifications domain package, once no longer needed by Chats v1")
object BadgeUtils {

    /**
     * Resolves a colour int from resources, or from BeekeeperColors for the remaining types.
     */
    fun getBadgeBackgroundColor(context: Context, type: BadgeType, colors: BeekeeperColors) = when (type) {
        BadgeType.LIKE, BadgeType.REACTION -> context.color(R.color.badge_icon_background_like)
        BadgeType.SURVEY -> context.color(R.color.badge_icon_background_form_survey)
        BadgeType.MENTION -> context.color(R.color.badge_icon_background_mention)
        BadgeType.COMMENT -> context.color(R.color.badge_icon_background_comment)
        BadgeType.INFO -> context.color(R.color.badge_icon_background_info)
        else -> colors.link
    }

    /**
     * Exhaustive over BadgeType, so adding a type needs an icon here. The result is nullable
     * because UNKNOWN returns unknownTypeIcon, which defaults to null.
     */
    fun getIcon(type: BadgeType, @DrawableRes unknownTypeIcon: Int? = null) = when (type) {
        BadgeType.LIKE, BadgeType.REACTION -> R.drawable.ic_thumb_up_filled
        BadgeType.COMMENT -> R.drawable.ic_comment_filled
        BadgeType.MENTION -> R.drawable.ic_user_filled
        BadgeType.SURVEY -> R.drawable.ic_feedback_filled
        BadgeType.INFO -> R.drawable.ic_info_filled
        BadgeType.CAMPAIGN -> R.drawable.ic_loudspeaker_filled
        BadgeType.POST -> R.drawable.ic_streams_filled_legacy
        BadgeType.UNKNOWN -> unknownTypeIcon
    }

    enum class BadgeType {
        CAMPAIGN,
        COMMENT,
        SURVEY,
        INFO,
        LIKE,
        REACTION,
        MENTION,
        POST,
        UNKNOWN,
    }
}

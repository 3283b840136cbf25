/*
 * Models an icon as either an emoji string or a drawable resource id.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.reactions.views

import androidx.annotation.DrawableRes

sealed class IconContent {
    data class Emoji(val emoji: String) : IconContent()
    data class ImageResource(@DrawableRes val resourceId: Int) : IconContent()
}

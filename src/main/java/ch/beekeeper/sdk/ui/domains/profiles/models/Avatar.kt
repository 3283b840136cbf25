package ch.beekeeper.sdk.ui.domains.profiles.models

import android.net.Uri
import androidx.annotation.DrawableRes

/**
 * Represents an avatar that can either be loaded from an image URL or a placeholder resource.
 */
sealed class Avatar {

    /**
     * Indicates whether this avatar is associated with a group (`true`),
     * a user (`false`), representation is unspecified (`null`).
     */
    abstract val isGroup: Boolean?
    abstract val isGrayedOut: Boolean

    /**
     * Built by create when no placeholder is given; url may be null.
     */
    internal data class Custom(
        val url: Uri?,
        override val isGroup: Boolean? = null,
        override val isGrayedOut: Boolean = false
    ) : Avatar()

    internal data class Placeholder(
        @DrawableRes val placeholder: Int,
        override val isGroup: Boolean? = null
    ) : Avatar() {
        /**
         * Placeholders ignore the grayedOut flag, so create drops it when a placeholder is set.
         */
        override val isGrayedOut: Boolean
            get() = false
    }
    
    
    /**
     * A non-null placeholder always wins, even if a url is also passed.
     */
    companion object {
        
        /**
         * Creates an Avatar instance, prioritizing a placeholder resource over an image URL.
         *
         * @param placeholder The resource ID of a drawable placeholder.
         * @param url The image URL of the avatar.
         * @param isGroup Indicates whether the avatar represents a group.
         * @param grayedOut Optional flag to gray out the avatar.
         */
        fun create(
            @DrawableRes placeholder: Int? = null,
            url: Uri?,
            isGroup: Boolean = false,
            grayedOut: Boolean = false
        ): Avatar =
            placeholder?.let { Placeholder(it, isGroup) } ?: Custom(url, isGroup, grayedOut)
    }
    
}

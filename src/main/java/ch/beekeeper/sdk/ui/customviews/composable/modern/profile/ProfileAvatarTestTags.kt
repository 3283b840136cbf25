/*
 * Test-tag constants for ProfileAvatar, each made by appending a suffix to the shared
 * "ProfileAvatar" prefix.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern.profile

internal class ProfileAvatarTestTags {
    companion object {
        private const val PREFIX: String = "ProfileAvatar"
        internal const val CUSTOM_AVATAR: String = "${PREFIX}CustomAvatar"
        internal const val DEFAULT_AVATAR: String = "${PREFIX}DefaultAvatar"
    }
}

/*
 * Test tags that ProfileCardRow attaches to its title and description texts, each prefixed with
 * "ProfileCardRow".
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern.profile

internal class ProfileCardRowTestTags {
    companion object {
        private const val PREFIX: String = "ProfileCardRow"
        internal const val TITLE: String = "${PREFIX}Title"
        const val DESCRIPTION: String = "${PREFIX}Description"
    }
}

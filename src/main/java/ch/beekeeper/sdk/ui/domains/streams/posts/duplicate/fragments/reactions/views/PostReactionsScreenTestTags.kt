/*
 * Defines the string tags that tests use to find parts of the post reactions screen.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.views

class PostReactionsScreenTestTags {

    companion object {
        /**
         * Each tag is PREFIX joined directly to its suffix, for example PostReactionsScreenList.
         */
        private const val PREFIX = "PostReactionsScreen"

        const val PROGRESS_BAR_VIEW = "${PREFIX}ProgressBarView"
        const val ERROR_STATE = "${PREFIX}ErrrorState"
        const val LIST = "${PREFIX}List"
        const val TAB_ROW = "${PREFIX}TabRow"
    }
}

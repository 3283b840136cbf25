package ch.beekeeper.sdk.ui.customviews.composable

class NavigationBarTestTags {
    companion object {
        const val BUTTON = "${PREFIX}Button"
        const val TITLE = "${PREFIX}Title"
        const val CLOSE_ICON = "${PREFIX}CloseIcon"

        /**
         * Const vals are inlined at compile time, so declaring the prefix after its users still
         * yields "NavigationBar_Button".
         */
        private const val PREFIX = "NavigationBar_"
    }
}

/*
 * Navigation bar test tags, each built from the shared prefix plus a part name, for example
 * NavigationBar_Title.
 */
package ch.beekeeper.sdk.ui.customviews.composable

class NavigationBarTestTags {
    companion object {
        private const val PREFIX = "NavigationBar_"

        const val BUTTON = "${PREFIX}Button"
        const val TITLE = "${PREFIX}Title"
        const val CLOSE_ICON = "${PREFIX}CloseIcon"
    }
}

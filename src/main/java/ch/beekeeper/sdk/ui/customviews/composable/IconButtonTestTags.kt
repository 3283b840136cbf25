/*
 * Tag strings that IconButton sets on its row, icon, label and divider, so UI tests can find each
 * part.
 */
package ch.beekeeper.sdk.ui.customviews.composable

class IconButtonTestTags {
    companion object {
        const val ICON_BUTTON_CONTAINER = "iconButtonRow"
        const val ICON_BUTTON_DIVIDER = "iconButtonDivider"
        const val ICON_BUTTON_ICON = "iconButtonIcon"
        const val ICON_BUTTON_LABEL = "iconButtonLabel"
    }
}

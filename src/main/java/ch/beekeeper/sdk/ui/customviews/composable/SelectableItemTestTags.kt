/*
 * Holds the string tags UI tests use to find each part of a selectable item; every tag joins the
 * shared prefix with a part name.
 */
package ch.beekeeper.sdk.ui.customviews.composable

class SelectableItemTestTags {
    companion object {

        private const val PREFIX = "selectableItem"

        const val SELECTABLE_ITEM_CONTAINER = "${PREFIX}Container"
        const val SELECTABLE_ITEM_RADIO_BUTTON = "${PREFIX}RadioButton"
        const val SELECTABLE_ITEM_TITLE = "${PREFIX}Title"
        const val SELECTABLE_ITEM_SUBTITLE = "${PREFIX}Subtitle"
        const val SELECTABLE_ITEM_DIVIDER = "${PREFIX}Divider"
    }
}

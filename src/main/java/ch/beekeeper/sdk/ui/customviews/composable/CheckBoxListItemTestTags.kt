/*
 * Test tag strings for a checkbox list item, each made from a shared prefix plus a part name; for
 * example, ROOT is "CheckBoxListItemRoot".
 */
package ch.beekeeper.sdk.ui.customviews.composable

class CheckBoxListItemTestTags {

    companion object {
        private const val PREFIX = "CheckBoxListItem"

        const val ROOT = "${PREFIX}Root"
        const val CHECKBOX = "${PREFIX}Checkbox"
        const val LABEL = "${PREFIX}Label"
        const val DESCRIPTION = "${PREFIX}Description"
        const val ICON = "${PREFIX}Icon"
    }
}

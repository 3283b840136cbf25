/*
 * Test tags for the chip's title and icon, built from a shared prefix; Chip.kt writes the same
 * strings as literals.
 */
package ch.beekeeper.sdk.ui.customviews.composable

class ChipComponentTestTags {

    companion object {
        private const val PREFIX = "ChipComponent"

        const val TITLE = "${PREFIX}Title"
        const val ICON = "${PREFIX}Icon"
    }
}

/*
 * Holds shared constants: a skeleton bubble height in dp and a chip label test tag.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern

import androidx.compose.ui.unit.dp

class ScrollableChipListTestTags {
    companion object {
        val SKELETON_BUBBLE_HEIGHT = 33.dp

        const val CHIP_LIST_CHIP_LABEL = "chipListTest"
    }
}

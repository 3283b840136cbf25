/*
 * Tag strings for UI tests of the options bottom sheet; item("a") yields
 * "OptionsBottomSheetDialogItem_a", and icon and label tags follow the same pattern.
 */
package ch.beekeeper.sdk.ui.dialogs.ui

object OptionsBottomSheetDialogTestTags {
    private const val PREFIX = "OptionsBottomSheetDialog"

    const val CONTAINER = "${PREFIX}Container"

    fun item(id: String) = "${PREFIX}Item_$id"
    fun icon(id: String) = "${PREFIX}Icon_$id"
    fun label(id: String) = "${PREFIX}Label_$id"
}

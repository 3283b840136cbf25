/*
 * Holds string test-tag constants for the active inbox filter label, its chips and a chip
 * component.
 */
package ch.beekeeper.sdk.ui.customviews.composable

class AppliedFiltersComponentTestTags {

    companion object {
        const val ACTIVE_INBOX_FILTER_LABEL = "activeInboxFilterLabel"
        const val ACTIVE_INBOX_FILTER_CHIPS = "activeInboxFilterChips"
        const val CHIP_COMPONENT = "chipComponent"
    }

}

/*
 * Records the opening of a navigation extension, with its id, type, URL domain and list position.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ly.iterative.itly.Itly
import javax.inject.Inject

class NavigationExtensionsAnalytics @Inject constructor() {

    /**
     * Arguments are reordered to Itly's order: offset, total, id, type, domain; urlDomain may be
     * null.
     */
    fun trackNavigationExtensionOpened(
        navigationExtensionId: String,
        navigationExtensionType: String,
        urlDomain: String?,
        itemOffset: Int,
        itemTotal: Int,
    ) = Itly.navigationExtensionClicked(itemOffset, itemTotal, navigationExtensionId, navigationExtensionType, urlDomain)
}

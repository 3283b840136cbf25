/*
 * Bundles an illustration's image id with localizable title, text and button label as immutable
 * values.
 */
package ch.beekeeper.sdk.ui.customviews.viewconfig

import ch.beekeeper.sdk.ui.utils.localization.Localizable

/**
 * numberOfColoredElements defaults to 0 when callers omit it.
 */
data class IllustrationConfig (
    val imageId: Int,
    val title: Localizable,
    val text: Localizable,
    val button: Localizable,
    val numberOfColoredElements: Int = 0)

/*
 * Pairs an HTML tag with whether it is currently selected.
 */
package ch.beekeeper.features.chat.ui.chat.views.html

import ch.beekeeper.sdk.core.utils.html.tags.HtmlTag

internal data class HtmlTagItem(val isSelected: Boolean, val tag: HtmlTag)

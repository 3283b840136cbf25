/*
 * Holds a piece of text tagged as either plain text or a delimiter.
 */
package ch.beekeeper.sdk.core.utils.extensions

sealed interface SplitItem {

    val text: String

    data class Text(override val text: String) : SplitItem
    data class Delimiter(override val text: String) : SplitItem

}

/*
 * Wraps one IconContent as the icon value for a button.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.reactions.views

data class ButtonIcon(
    val content: IconContent
)

/*
 * Value type for one stream in the post editor, with an optional icon path.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels

data class PostStream(val id: Int, val name: String, val iconPath: String?, val isDisabled: Boolean)

/*
 * Tells apart two kinds of content in the post streams view, ADD and CHIP.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.views

enum class PostStreamsContentTye {
    ADD,
    CHIP,
}

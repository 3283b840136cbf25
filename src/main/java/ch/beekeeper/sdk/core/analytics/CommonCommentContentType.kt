/*
 * Event-independent comment content kinds that event-specific types map to by name.
 */
package ch.beekeeper.sdk.core.analytics

internal enum class CommonCommentContentType {
    TEXT,
    TEXT_IMAGE,
    IMAGE
}

/*
 * Enumerates the two action ids that MoreItem.IconButton entries carry.
 */
package ch.beekeeper.clients.shared.sdk.components.more.support.models

enum class ActionId {
    CONTACT_ADMIN,
    CONTACT_SUPPORT
}

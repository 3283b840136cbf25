/*
 * Gap before a message, chosen by sender group and time gap.
 */
package ch.beekeeper.features.chat.ui.chat.models

enum class MessageSpacing {
    DIFFERENT_GROUPS,
    SAME_GROUP_SMALL_TIME_GAP,
    SAME_GROUP_LARGE_TIME_GAP,
}

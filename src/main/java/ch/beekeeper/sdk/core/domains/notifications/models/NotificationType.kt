/*
 * Maps a notification's raw type string to an enum constant, and falls back to UNKNOWN when no
 * constant's type matches.
 */
package ch.beekeeper.sdk.core.domains.notifications.models

public enum class NotificationType(public val type: String) {
    COMMENTED_ON_YOUR_POST("commented_on_your_post"),
    LIKED_YOUR_POST("liked_your_post"),
    REACTED_TO_YOUR_POST("reacted_to_your_post"),
    ALSO_COMMENTED_ON_POST("also_commented_on_post"),
    LIKED_YOUR_COMMENT("liked_your_comment"),
    MENTIONED_YOU_IN_COMMENT("mentioned_you_in_comment"),
    NEW_POST("new_post"),
    URI("uri"),
    UNKNOWN(""),
    ;

    public companion object {
        public fun parse(type: String?): NotificationType {
            // Matching is exact and case-sensitive: "new_post" gives NEW_POST, while "New_Post" or
            // null gives UNKNOWN.
            return NotificationType.entries.find { it.type == type } ?: UNKNOWN
        }
    }
}

package ch.beekeeper.sdk.core.utils.html.tags

object CustomHtmlTagBuilder {

    const val MENTION_TAG_NAME = "mention"
    const val MENTION_ATTRIBUTE_PROFILE_ID = "profile-id"

    fun buildMentionTag(profileId: String, displayName: String): String {
        // Both the attribute value and the text are escaped, so a quote in the id cannot end the
        // attribute and markup in the name stays literal text.
        return "<$MENTION_TAG_NAME $MENTION_ATTRIBUTE_PROFILE_ID=\"${escapeHtml(profileId)}\">${escapeHtml(displayName)}</$MENTION_TAG_NAME>"
    }

    /**
     * The ampersand is replaced as well, so an existing entity such as "&lt;" is escaped again and
     * shows literally.
     */
    private fun escapeHtml(text: String): String {
        val builder = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '&' -> builder.append("&amp;")
                '<' -> builder.append("&lt;")
                '>' -> builder.append("&gt;")
                '"' -> builder.append("&quot;")
                '\'' -> builder.append("&#39;")
                else -> builder.append(c)
            }
        }
        return builder.toString()
    }
}

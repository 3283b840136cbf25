/*
 * Builds test tags by prefixing names, e.g. moreItemTag("Chat") gives
 * "OfflineHomePlaceholderMoreItemChat".
 */
package ch.beekeeper.sdk.ui.domains.home

class OfflineHomePlaceholderTestTags {
    companion object {
        private const val PREFIX = "OfflineHomePlaceholder"

        const val TITLE = "${PREFIX}Title"
        const val SUBTITLE = "${PREFIX}Subtitle"

        fun moreItemTag(title: String): String = "${PREFIX}MoreItem$title"
    }
}

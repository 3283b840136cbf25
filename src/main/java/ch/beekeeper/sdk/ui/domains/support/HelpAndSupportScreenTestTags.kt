/*
 * Compose test tags, each built by prefixing a name with helpAndSupport.
 */
package ch.beekeeper.sdk.ui.domains.support

object HelpAndSupportScreenTestTags {
    private const val PREFIX = "helpAndSupport"
    const val COLUMN = "${PREFIX}Column"
    const val SECTION_TITLE = "${PREFIX}SectionTitle"
}

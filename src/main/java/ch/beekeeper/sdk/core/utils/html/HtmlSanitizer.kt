/*
 * Builds an OWASP policy once from the given Configuration and applies it to each message. Spaces
 * can then be converted through EscapeHtmlUtils.replaceSpaces.
 */
package ch.beekeeper.sdk.core.utils.html

import ch.beekeeper.sdk.core.utils.html.utils.EscapeHtmlUtils
import org.owasp.html.HtmlPolicyBuilder
import org.owasp.html.PolicyFactory

/**
 * Utility class to remove html tags not allowed by the configuration from a given string.
 * Reduces the risk of XSS injection.
 */
abstract class HtmlSanitizer(private val configuration: Configuration) {

    /**
     * Built during construction and reused by every sanitize call on this instance.
     */
    private val factory = getHtmlPolicy()

    fun sanitize(message: String): String {
        val output = factory.sanitize(message)
        // Space replacement runs after sanitizing, so the policy does not strip the markup it
        // adds.
        return if (configuration.isNonBreakSpaceSupported) EscapeHtmlUtils.replaceSpaces(output) else output
    }

    /**
     * Links are limited to a elements whose href uses the http or https protocol.
     */
    private fun allowLinks(builder: HtmlPolicyBuilder): HtmlPolicyBuilder {
        return builder
            .allowUrlProtocols("http", "https")
            .allowAttributes("href")
            .onElements("a")
    }

    private fun getHtmlPolicy(): PolicyFactory {
        var builder = HtmlPolicyBuilder()
        configuration.supportedTags.forEach { tag ->
            builder = builder.allowElements(tag.name).apply {
                // A tag listed with attributes allows exactly those attributes on that element. A
                // null or empty set instead lets the element stay when it has no attributes at
                // all.
                tag.attributes.takeIf {
                    !it.isNullOrEmpty()
                }?.run {
                    allowAttributes(*toTypedArray()).onElements(tag.name)
                } ?: allowWithoutAttributes(tag.name)
            }
        }
        if (configuration.isLinkSupported) builder = allowLinks(builder)
        return builder.toFactory()
    }

    data class Configuration(
        val supportedTags: Set<SupportedTag>,
        val isLinkSupported: Boolean,
        val isNonBreakSpaceSupported: Boolean,
    )

    data class SupportedTag(
        val name: String,
        val attributes: Set<String>? = null,
    )
}

/*
 * Escapes plain text for HTML; JvmName fixes the class name that Java callers see.
 */
@file:JvmName("EscapeHtmlUtilsKt")

package ch.beekeeper.sdk.core.utils.html.utils

import ch.beekeeper.sdk.core.utils.html.HtmlStyle
import ch.beekeeper.sdk.core.utils.html.utils.EscapeHtmlUtils.unescapeSpecialCharacters

/**
 * Order: HtmlStyle.withinStyle runs first, then numeric entities of 10000 and above become
 * characters again, and line breaks become <br/> last.
 */
fun String.escapeHtml(): String =
    EscapeHtmlUtils.replaceNewLines(HtmlStyle.withinStyle(this).unescapeSpecialCharacters())

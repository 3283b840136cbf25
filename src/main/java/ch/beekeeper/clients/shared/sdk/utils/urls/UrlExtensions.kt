/*
 * Detects a scheme prefix, joins URL paths with exactly one slash between them, and flattens URLs
 * into file paths.
 */
package ch.beekeeper.clients.shared.sdk.utils.urls

private val ABSOLUTE_URL = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://")
private val NOT_FILE_PATH_CHARACTER = Regex("[^A-Za-z0-9._/-]")

fun String.isAbsoluteUrl(): Boolean = ABSOLUTE_URL.containsMatchIn(this)

fun String.appendUrlPath(path: String): String = trimEnd('/') + "/" + path.trimStart('/')

fun String.convertUrlToFilePath(): String =
    replaceFirst(ABSOLUTE_URL, "").replace(NOT_FILE_PATH_CHARACTER, "_")

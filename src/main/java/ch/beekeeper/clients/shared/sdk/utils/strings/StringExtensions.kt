/*
 * Joins a base path and a child path with one system separator, trimming trailing separators from
 * the base and leading ones from the child.
 */
package ch.beekeeper.clients.shared.sdk.utils.strings

import kotlinx.io.files.SystemPathSeparator

fun String.appendFilePath(path: String): String {
    // With '/', "a//" and "/b" give "a/b"; a base made only of separators gives "/b".
    val absolutePath = substringEnd { it == SystemPathSeparator } +
        SystemPathSeparator +
        path.substringFront { it == SystemPathSeparator }
    return absolutePath
}

// Drops leading characters matching the predicate.
private fun String.substringFront(predicate: (Char) -> Boolean): String {
    for (i in indices) {
        if (!predicate(get(i))) {
            return substring(i)
        }
    }
    return ""
}

// Drops trailing characters matching the predicate.
private fun String.substringEnd(predicate: (Char) -> Boolean): String {
    for (i in lastIndex downTo 0) {
        if (!predicate(get(i))) {
            return substring(0..i)
        }
    }
    return ""
}

/*
 * Searches text for a substring, counting overlapping matches.
 */
package ch.beekeeper.sdk.core.utils.extensions

/**
 * n counts from zero; a negative n or too few matches gives null, e.g. "abcabc", "bc", n=1 returns
 * 4.
 */
fun CharSequence.findIndexOfNthOccurrence(needle: String, n: Int): Int? {
    var i = -1
    if (n >= 0) {
        for (j in 0..n) {
            i = indexOf(needle, i + 1)
            if (i == -1) return null
        }
    }
    return if (i != -1) i else null
}

/**
 * "aaa" holds "aa" twice.
 */
fun CharSequence.countOccurrences(needle: String): Int {
    var count = 0
    for (str in windowedSequence(needle.length)) {
        if (str == needle) {
            count++
        }
    }
    return count
}

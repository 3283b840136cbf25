/*
 * Lists the character ranges of every span of the given class, each with an exclusive end.
 */
package ch.beekeeper.sdk.core.utils.extensions

import android.text.Spannable

fun <T> Spannable.getSpanRanges(spanClass: Class<T>): List<IntRange> {
    return getSpans(0, length, spanClass)
        .map { this.getSpanStart(it)..<this.getSpanEnd(it) }
}

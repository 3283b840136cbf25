package ch.beekeeper.sdk.core.utils.extensions

/**
 * Checks if this range is covered by the given [ranges] without gaps,
 * starting at its first and ending at its last value
 */
fun IntRange.isPerfectlyCoveredBy(ranges: List<IntRange>): Boolean {
    val sortedRanges = ranges.sortedBy { it.first }

    // An empty list fails here, and so does one whose lowest start is not this range's first
    // value.
    if (sortedRanges.firstOrNull()?.first != this.first) return false

    // end of the area covered so far by the sorted ranges
    var thisStart = sortedRanges.first().last

    sortedRanges.drop(1).forEach { range ->
        if (range.first > thisStart + 1) {
            return false
        }
        // The max keeps a range nested inside an earlier one from pulling the covered end back.
        thisStart = maxOf(thisStart, range.last)
    }
    return thisStart == this.last
}

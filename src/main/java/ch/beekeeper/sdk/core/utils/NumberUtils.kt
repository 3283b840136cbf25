/*
 * Groups integers into runs of consecutive values.
 */
package ch.beekeeper.sdk.core.utils

/**
 * Example of input: [3, 5, 9, 4]
 * Example of output: [3..5, 9..9]
 */
fun List<Int>.toRanges(): List<IntRange> {
    val ranges = mutableListOf<IntRange>()

    // Sorting first lets a single pass extend the last range whenever the next number follows it.
    // A duplicate starts a new single-value range, and an empty list gives no ranges.
    for (number in this.sorted()) {
        if (!ranges.isEmpty() && ranges.last().last + 1 == number) {
            ranges[ranges.lastIndex] = IntRange(ranges[ranges.lastIndex].first, number)
        } else {
            ranges.add(number..number)
        }
    }

    return ranges
}

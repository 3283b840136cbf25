/*
 * Splits text into labels of letters or digits, and any other character acts as a separator.
 */
package ch.beekeeper.sdk.ui.domains.streams.utils

object PostLabelUtil {

    fun isValidLabelCharacter(character: Char) = character.isLetterOrDigit()

    /**
     * Returns the labels and a flag that turns true once a segment is taken. startLabel only moves
     * where the first scan begins, and the first label still starts at index 0.
     */
    fun extractLabels(labelInput: CharSequence, startLabel: Int = 0): Pair<List<String>, Boolean> {
        var labels: MutableList<String> = mutableListOf()
        var areAllInputLabels = false
        if (labelInput.isNotEmpty()) {
            var labelStart = 0
            var labelEnd = startLabel
            while (labelEnd < labelInput.length) {
                while (labelEnd < labelInput.length && isValidLabelCharacter(labelInput[labelEnd])) {
                    labelEnd++
                }
                // A segment is taken if a separator ends it, or if it is not the first segment.
                // For example, "ab cd" gives ab, then cd, with the flag true, while "abc" alone
                // gives no labels and false.
                if (labelEnd < labelInput.length && !isValidLabelCharacter(labelInput[labelEnd]) || labelStart > 0) {
                    val label = labelInput.subSequence(labelStart, labelEnd)
                    // Adjacent separators make empty segments, and those are skipped.
                    if (label.isNotEmpty()) {
                        labels.add(label.toString())
                    }
                    areAllInputLabels = true
                }
                labelStart = labelEnd + 1
                labelEnd = labelStart
            }
        }
        return Pair(labels, areAllInputLabels)
    }
}

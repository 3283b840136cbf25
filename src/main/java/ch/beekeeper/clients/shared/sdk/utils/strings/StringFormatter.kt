/*
 * Fills each [[n]] placeholder with the arguments in order of appearance, not by its number n;
 * placeholders beyond the arguments become empty.
 */
package ch.beekeeper.clients.shared.sdk.utils.strings

object StringFormatter {

    private val PATTERN = "\\[\\[(\\d+)]]".toRegex()

    fun format(input: String, vararg args: String): String {
        var argIndex = 0
        return PATTERN.replace(input) {
            val replacement = args.getOrNull(argIndex)
            argIndex++
            replacement ?: ""
        }
    }
}

package ch.beekeeper.sdk.core.utils.html

object HtmlStyle {

    /**
     * Escapes text for HTML output: the markup characters, astral characters and runs of spaces.
     */
    fun withinStyle(text: String): String = buildString {
        var i = 0
        val len = text.length
        while (i < len) {
            val c = text[i]
            when {
                c == '<' -> append("&lt;")
                c == '>' -> append("&gt;")
                c == '&' -> append("&amp;")
                // Surrogate pairs become numeric character references; unpaired surrogates are dropped
                c >= '\uD800' && c < '\uE000' -> {
                    if (c < '\uDC00' && i + 1 < len) {
                        val next = text[i + 1]
                        if (next >= '\uDC00' && next < '\uE000') {
                            // Example: D83D followed by DE00 gives (0x3D shl 10) + 0x200 + 0x10000
                            // = 0x1F600, which is written as "&#128512;".
                            val codePoint = (c.code - 0xD800 shl 10) + (next.code - 0xDC00) + 0x10000
                            append("&#").append(codePoint).append(";")
                            i++
                        }
                    }
                }
                c == ' ' -> {
                    // Every space but the last in a run becomes &nbsp;, so three spaces give
                    // "&nbsp;&nbsp; ". Line breaking stays possible after the run.
                    while (i + 1 < len && text[i + 1] == ' ') {
                        append("&nbsp;")
                        i++
                    }
                    append(' ')
                }
                else -> append(c)
            }
            i++
        }
    }
}

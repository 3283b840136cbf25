/*
 * Rewrites text by replacing emoticon shortcuts and then :name: codes with values looked up in two
 * maps, leaving any token without an entry unchanged.
 */
package ch.beekeeper.sdk.ui.utils.emoji.converter

import ch.beekeeper.sdk.core.utils.extensions.SplitItem
import ch.beekeeper.sdk.core.utils.extensions.splitWithDelimiter
import ch.beekeeper.sdk.ui.utils.Converter
import java.util.regex.Pattern
import javax.inject.Inject

class EmojiConverter(
    private val shortcuts: Map<String, String>,
    private val unicodes: Map<String, String>
) : Converter<String, String>() {

    @Inject
    constructor() : this(Emojis.SHORTCUTS, Emojis.UNICODES)

    private val unicodeRegex = ":[a-zA-Z0-9\\+\\-_&.]+:".toPattern()
    /**
     * A shortcut matches only after whitespace and before whitespace, a closing parenthesis, a
     * period or the end of input, so one at the very start of the text is not replaced.
     */
    private val shortcutsRegex = ("(?<=\\s)(:\\)|:\\-\\)|\\(:|\\(\\-:|:D|;D|;\\-D|:\\-D|" +
            ":d|x\\-D|xd|xD|x\\-d|=D|D:|:\\-o|:\\-O|:o|:O|>:o|:p|:\\-p|:P|:\\-P|xp|x\\-P|;\\-P|x\\-p|X\\-p|X\\-P|" +
            ";\\-p|;P|;\\-\\)|;\\)|B\\-\\)|8\\-\\)|8\\)|O:\\)|o:\\)|:\\*|:\\-\\*|:/|:\\-/|:\\\\|:\\-\\(|" +
            "\\-_\\-|<3|</3|:\\(|:S|:s|:\\-\\||:\\||:`\\(|;\\(|:'\\(|:\\-\\$|:\\$|\\(y\\)|\\(n\\)|" +
            ":spock:|:fu:|:hm:|:hug:|:X|:\\-X|:x|:\\-x|:omg:)" +
            "((?=(\\s|\\)|\\.))|$)")
        .toPattern()

    /**
     * Shortcuts are replaced first, and their output then goes through the :name: pass.
     */
    override fun convert(element: String) = element.convert(shortcutsRegex, shortcuts)
        .convert(unicodeRegex, unicodes)

    private fun String.convert(pattern: Pattern, dictionary: Map<String, String>) = this
        .splitWithDelimiter(pattern)
        .let { items ->
            if (items.size == 1) items.firstOrNull()?.text?.match(dictionary) ?: ""
            else items.joinToString(separator = "") { item -> item.match(dictionary) }
        }

    private fun SplitItem.match(dictionary: Map<String, String>) =
        when (this) {
            is SplitItem.Delimiter -> text.match(dictionary)
            else -> text
        }

    private fun String.match(dictionary: Map<String, String>) = dictionary[this]
        ?: this
}

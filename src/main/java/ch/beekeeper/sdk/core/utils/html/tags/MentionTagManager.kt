/*
 * Turns a mention element into a RichTextMentionSpan. The opening tag records where the mention
 * starts and its profile-id; the closing tag covers the text written since then.
 */
package ch.beekeeper.sdk.core.utils.html.tags

import android.text.Editable
import ch.beekeeper.sdk.core.utils.html.HtmlParser.Companion.getValueByLocalName
import ch.beekeeper.sdk.core.utils.spans.RichTextMentionSpan
import org.xml.sax.Attributes

internal class MentionTagManager {

    private var mentionStart: Int? = null
    private var profileId: String? = null

    fun handleMentionTag(opening: Boolean, output: Editable, attributes: Attributes?) {
        if (opening) {
            mentionStart = output.length
            profileId = attributes?.getValueByLocalName("profile-id")
        } else {
            mentionStart?.let {
                // The display name is whatever text the parser wrote between the opening and
                // closing tags.
                val displayName = output.subSequence(it, output.length).toString()
                // A missing profile-id attribute becomes an empty id.
                val span = RichTextMentionSpan(profileId ?: "", displayName)
                output.setSpan(span, it, output.length, 0)
            }
        }
    }

}

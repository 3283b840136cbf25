/*
 * Converts HTML into Android Spanned text and lets a custom tag handler see each element's
 * attributes, which Html.TagHandler alone does not provide. On the first unknown tag that Html
 * reports, the parser puts itself in place as the XMLReader's ContentHandler. From then on it
 * forwards every SAX event to the handler it replaced, so the normal span building goes on, and it
 * also reports each element start and end to the wrapped TagHandler. The text and originalHandler
 * fields are set together at that swap and are kept for the rest of the parse.
 */
package ch.beekeeper.sdk.core.utils.html

import android.graphics.Paint
import android.text.Editable
import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat
import ch.beekeeper.sdk.core.utils.html.tags.CustomTagHandler
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.Locator
import org.xml.sax.SAXException
import org.xml.sax.XMLReader

internal class HtmlParser private constructor(private val handler: TagHandler) : Html.TagHandler, ContentHandler {

    private var text: Editable? = null
    private var originalHandler: ContentHandler? = null

    internal fun interface TagHandler {

        fun handleTag(
            opening: Boolean,
            tag: String,
            output: Editable?,
            attributes: Attributes?
        )
    }

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        // The swap happens only once per parser. Afterwards Html still calls this method for
        // unknown tags through the replaced handler, but those calls are ignored because
        // startElement and endElement already report them. The tag that triggers the swap is
        // reported here without attributes.
        if (originalHandler == null) {
            text = output
            originalHandler = xmlReader.contentHandler
            xmlReader.contentHandler = this
            handler.handleTag(opening, tag, output, null)
        }
    }

    @Throws(SAXException::class)
    override fun startElement(uri: String, localName: String, qName: String, attributes: Attributes) {
        // The custom handler sees an opening tag before Html processes it, and a closing tag only
        // after Html has processed it.
        handler.handleTag(true, localName, text, attributes)
        originalHandler?.startElement(uri, localName, qName, attributes)
    }

    @Throws(SAXException::class)
    override fun endElement(uri: String, localName: String, qName: String) {
        originalHandler?.endElement(uri, localName, qName)
        handler.handleTag(false, localName, text, null)
    }

    override fun setDocumentLocator(locator: Locator) {
        originalHandler?.setDocumentLocator(locator)
    }

    @Throws(SAXException::class)
    override fun startDocument() {
        originalHandler?.startDocument()
    }

    @Throws(SAXException::class)
    override fun endDocument() {
        originalHandler?.endDocument()
    }

    @Throws(SAXException::class)
    override fun startPrefixMapping(prefix: String, uri: String) {
        originalHandler?.startPrefixMapping(prefix, uri)
    }

    @Throws(SAXException::class)
    override fun endPrefixMapping(prefix: String) {
        originalHandler?.endPrefixMapping(prefix)
    }

    @Throws(SAXException::class)
    override fun characters(ch: CharArray, start: Int, length: Int) {
        originalHandler?.characters(ch, start, length)
    }

    @Throws(SAXException::class)
    override fun ignorableWhitespace(ch: CharArray, start: Int, length: Int) {
        originalHandler?.ignorableWhitespace(ch, start, length)
    }

    @Throws(SAXException::class)
    override fun processingInstruction(target: String, data: String) {
        originalHandler?.processingInstruction(target, data)
    }

    @Throws(SAXException::class)
    override fun skippedEntity(name: String) {
        originalHandler?.skippedEntity(name)
    }

    companion object {

        fun buildSpannedText(html: String, textMeasuringPaint: Paint): Spanned {
            return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH, null, HtmlParser(CustomTagHandler(textMeasuringPaint)))
        }

        fun Attributes.getValueByLocalName(localName: String): String? {
            // Returns the value of the first attribute whose local name matches, or null when no
            // attribute matches.
            for (index in 0..length) {
                if (localName == getLocalName(index))
                    return getValue(index)
            }
            return null
        }
    }
}

/*
 * Extracts the text of a "key" element from an S3 XML response by SAX parsing. getKeyFromResponse
 * wraps the string in an input source and resolves every external entity to empty input. It then
 * attaches a fresh S3ResponseHandler, parses, and reads the handler's key only after parsing has
 * finished. Parser errors are not caught and reach the caller.
 */
package ch.beekeeper.sdk.core.domains.files.utils

import org.xml.sax.Attributes
import org.xml.sax.EntityResolver
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import org.xml.sax.XMLReader
import org.xml.sax.helpers.DefaultHandler
import java.io.StringReader
import javax.xml.parsers.SAXParser
import javax.xml.parsers.SAXParserFactory

internal object S3ResponseParser {

    @Throws(Exception::class)
    fun getKeyFromResponse(xmlResponse: String): String? {

        val source = InputSource().apply {
            encoding = "UTF-8"
            characterStream = StringReader(xmlResponse)
        }
        val saxParser: SAXParser = SAXParserFactory.newInstance().newSAXParser()
        val parser: XMLReader = saxParser.xmlReader
        // Never resolve external entities
        parser.entityResolver = EntityResolver { _, _ -> InputSource(StringReader("")) }
        val responseHandler = S3ResponseHandler()
        parser.contentHandler = responseHandler
        parser.parse(source)

        return responseHandler.key
    }

    private class S3ResponseHandler : DefaultHandler() {

        /**
         * Stays null until a key element opens, so text outside any key element is ignored by the
         * null-safe append.
         */
        private var tempValue: String? = null
        /**
         * Starts as an empty string, so a response without any key element yields "" rather than
         * null.
         */
        var key: String? = ""

        @Throws(SAXException::class)
        override fun startElement(
            uri: String,
            localName: String,
            qName: String,
            attributes: Attributes
        ) {
            // Matches qName ignoring case, so "Key" and "KEY" both count. Each opening resets the
            // collected text.
            if (qName.equals(KEY_ELEMENT, ignoreCase = true))
                tempValue = ""
        }

        @Throws(SAXException::class)
        override fun characters(ch: CharArray, start: Int, length: Int) {
            // This appends rather than overwrites, since the parser may split one text node over
            // several calls.
            tempValue = tempValue?.plus(String(ch, start, length))
        }

        @Throws(SAXException::class)
        override fun endElement(uri: String, localName: String, qName: String) {
            if (qName.equals(KEY_ELEMENT, ignoreCase = true))
                // With several key elements, the last one closed wins.
                key = tempValue
        }

        companion object {
            private const val KEY_ELEMENT = "key"
        }
    }
}

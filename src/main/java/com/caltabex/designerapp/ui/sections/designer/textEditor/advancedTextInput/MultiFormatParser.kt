/*
 * Reads styled-text markup with a streaming XML pull parser into a MultiFormat, and can also
 * render the same markup as plain text. The parser walks the events once, keeping the latest
 * TextFlow, paragraph, span and text in local variables. Start tags fill the first three, and each
 * end tag copies the current span and text into a new TextPart. Attribute values are kept as raw
 * strings, with no conversion.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.advancedTextInput

import androidx.core.text.HtmlCompat
import java.io.IOException
import java.io.StringReader
import java.util.Locale
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

object MultiFormatParser {
    object Convert {
        /**
         * Renders the markup through HtmlCompat in legacy mode and trims leading and trailing
         * whitespace, so only the visible text remains.
         */
        fun xmlToText(xml: String): String {
            return HtmlCompat
                .fromHtml(xml, HtmlCompat.FROM_HTML_MODE_LEGACY)
                .toString()
                .trim()
        }

        /**
         * Throws XmlPullParserException on malformed markup, and a tag that lacks an attribute
         * leaves that field null.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun getDataFromXml(input: String): MultiFormat {

            val factorySpeech = XmlPullParserFactory.newInstance()
            factorySpeech.isNamespaceAware = true
            val xpp = factorySpeech.newPullParser()
            xpp.setInput(StringReader(input))
            // This parse state is shared across events, and a later TextFlow or p tag replaces an
            // earlier one, so only the last of each is returned.
            var textFlow: TextFlow? = null
            var paragraph: Paragraph? = null
            var span: Span? = null
            var characters: String? = null
            val list = ArrayList<TextPart>()
            var eventType = xpp.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {

                    XmlPullParser.START_TAG -> {
                        when {
                            xpp.name == "TextFlow" -> {
                                textFlow = TextFlow(
                                    xpp.getAttributeValue(null, "verticalAlign"),
                                    xpp.getAttributeValue(null, "whiteSpaceCollapse"),
                                    xpp.getAttributeValue(null, "version"),
                                    xpp.getAttributeValue(null, "xmlns")
                                )
                            }


                            xpp.name == "p".lowercase(Locale.ROOT) -> {
                                paragraph = Paragraph(
                                    xpp.getAttributeValue(null, "color"),
                                    xpp.getAttributeValue(null, "fontFamily"),
                                    xpp.getAttributeValue(null, "fontSize"),
                                    xpp.getAttributeValue(null, "fontStyle"),
                                    xpp.getAttributeValue(null, "fontWeight"),
                                    xpp.getAttributeValue(null, "lineBreak"),
                                    xpp.getAttributeValue(null, "lineHeight"),
                                    xpp.getAttributeValue(null, "textAlign"),
                                    xpp.getAttributeValue(null, "textAlpha"),
                                    xpp.getAttributeValue(null, "textDecoration"),
                                    xpp.getAttributeValue(null, "verticalAlign")
                                )

                            }


                            // A span stays current after its end tag until the next span starts,
                            // so text outside any span is paired with the previous span.
                            xpp.name == "span".lowercase(Locale.ROOT) -> {
                                span = Span(
                                    xpp.getAttributeValue(null, "color"),
                                    xpp.getAttributeValue(null, "fontFamily"),
                                    xpp.getAttributeValue(null, "fontSize"),
                                    xpp.getAttributeValue(null, "fontStyle"),
                                    xpp.getAttributeValue(null, "fontWeight"),
                                    xpp.getAttributeValue(null, "lineBreak"),
                                    xpp.getAttributeValue(null, "lineHeight"),
                                    xpp.getAttributeValue(null, "textAlign"),
                                    xpp.getAttributeValue(null, "textAlpha"),
                                    xpp.getAttributeValue(null, "textDecoration"),
                                    xpp.getAttributeValue(null, "verticalAlign")
                                )
                            }

                        }
                    }

                    // Whitespace between tags is also reported as text, and it replaces the
                    // previous value.
                    XmlPullParser.TEXT -> {
                        characters = xpp.text
                    }

                    // Every end tag, not only a span's, appends a part that pairs the current span
                    // and text; for example, <p><span>Hi</span></p> yields two parts, both with
                    // that span and Hi.
                    XmlPullParser.END_TAG -> {
                        list.add(TextPart(span, characters))
                    }
                }
                eventType = xpp.next()
            }
            // The list is empty, not null, when the input contains no end tag.
            return MultiFormat(textFlow, paragraph, list)
        }


    }


}

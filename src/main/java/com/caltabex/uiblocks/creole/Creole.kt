/*
 * Converts a lightweight wiki-style markup string into an Android Spannable by running a fixed
 * sequence of text rewrites, each of which strips markup characters and records a SpanAnnotation
 * for the text it styled. All annotations live in one shared set, and every rewrite that changes
 * the string's length calls fixSpanIndices so earlier annotations keep pointing at the same
 * characters. Only after the last rewrite are the annotations applied, through the chosen
 * CreoleStyle, to the final SpannableString. Escaped characters are shifted out of the markup
 * range at the start and shifted back at the end, and findVoucherCode decides whether h1 or
 * highlighted text becomes a select: link.
 */
package com.caltabex.uiblocks.creole

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import com.caltabex.uiblocks.getPx
import timber.log.Timber

@Suppress("MemberVisibilityCanBePrivate", "unused")
object Creole {
    /**
     * Added to a character escaped with ~ so it can no longer match any markup pattern, and
     * subtracted again in the final pass; Char arithmetic wraps within 16 bits, so the round trip
     * returns the original character.
     */
    private const val CREOLE_UNICODE_SHIFT = 9999

    /**
     * A single process-wide slot because Creole is an object; assigning it replaces any handler
     * set before.
     */
    var linkHandler: LinkHandlerInterface? = null

    interface LinkHandlerInterface {
        fun updateDrawState(link: String): Boolean
        fun onClick(link: String)
    }

    /**
     * Tried in list order by findVoucherCode; each is used with find, so a pattern can match
     * anywhere inside the text, and the dot accepts any character except a line break.
     */
    private val voucherPatterns = listOf(
        """.{5,6}-.{3}""".toRegex(),
        """.{10}-.{3}""".toRegex(),
        """SAALTHX""".toRegex(),
        """SAALCHRISTMAS""".toRegex()
    )


    /**
     * Returns the first match of the first pattern, in list order, that matches anywhere in input,
     * or null when none do; once a match is found the remaining patterns are skipped.
     */
    fun findVoucherCode(input: String): MatchResult? {
        var found: MatchResult? = null

        for (regex in voucherPatterns) {
            if (found == null) {
                found = regex.find(input)
                if (found != null) {
                    Timber.d("Voucher format >> match found: %s with regex {$regex}", input)
                }
            }
        }
        return found
    }


    /**
     * A null overwriteStyle falls back to a default CreoleStyle. Each pass works on the output of
     * the one before, so reordering the passes changes which markup is still visible to each
     * pattern.
     */
    fun toSpannable(context: Context, input: String, overwriteStyle: CreoleStyle?): Spannable {
        val style: CreoleStyle

        if (overwriteStyle == null) {
            style = CreoleStyle()
        } else {
            style = overwriteStyle
        }

        // Pending spans in insertion order, which mutableSetOf keeps; their positions are
        // rewritten in place by fixSpanIndices as the text shrinks or grows, and are only used at
        // the very end.
        val spanAnnotations = mutableSetOf<SpanAnnotation>()
        // Within one regex pass, the number of characters removed so far by earlier matches, so a
        // match position in that pass's input minus offset gives its position in the output.
        var offset = 0

        // Shifts every annotation start or end lying strictly after idx by delta, leaves those at
        // or before idx alone, and subtracts delta from offset. Example: dropping a two-character
        // opener at 5 calls fixSpanIndices(-2, 5), so a span starting at 9 moves to 7 and offset
        // grows by 2.
        fun fixSpanIndices(delta: Int, idx: Int) {
            offset -= delta
            for (annotation in spanAnnotations) {
                if (annotation.start > idx) {
                    if (annotation.start + delta < 0) {
                        println("norl")
                    }
                    annotation.start += delta
                }
                if (annotation.end > idx) {
                    annotation.end += delta
                }
            }
        }

        // Shift escaped characters (~x) out of the range of the markup characters
        var res = """\~(.)""".toRegex().replace(input) { mr: MatchResult ->
            val c: Char = mr.groups[1]!!.value[0]
            // Example: ~* becomes ~ followed by the shifted star, so the bold and bullet patterns
            // no longer see it. The dot does not match a line break, so a ~ before a newline stays
            // as typed.
            val ac = c.plus(Creole.CREOLE_UNICODE_SHIFT)
            SpannableString("~$ac")
        }


        // Heading calculacion
        val builder = StringBuilder()
        // No separator is added between paragraphs because every kept piece below already ends in
        // two newlines.
        for (paragraph in res.split("\n\n")) {
            val paragraphBuilder = StringBuilder()
            // Parts between "==" alternate between plain text and h2
            var i = false
            // i flips for every piece, blank ones included. Example: ==Title== body splits into
            // "", "Title" and " body"; the empty first piece flips i, so Title gets h2 over its 5
            // characters and body stays plain.
            for (s2 in paragraph.trim().split("==")) {
                if (!s2.isBlank()) {
                    if (i) {
                        val start = builder.length + paragraphBuilder.length
                        val end = s2.length + start
                        spanAnnotations.add(SpanAnnotation(start, end) { t: SpannableString, s: Int, e: Int ->
                            style.h2_apply(context, t, s, e)
                        })
                    }
                    val partBuilder = StringBuilder()
                    // Parts between "=" alternate between plain text and h1
                    var f = false
                    // Splitting on = only after == keeps a double equals sign from being read as
                    // two h1 toggles; f flips per piece the same way i does.
                    for (s3 in s2.split("=")) {
                        val trimmed = s3.trim()
                        if (!trimmed.isBlank()) {
                            val start = builder.length + paragraphBuilder.length + partBuilder.length
                            val end = start + trimmed.length
                            if (f) {
                                Timber.d("Voucher format >> voucher to validate: %s", s3)
                                // The check runs now, but its result is used only when the span is
                                // applied; a match links to select: plus just the matched
                                // substring, not the whole heading.
                                val validation = Creole.findVoucherCode(s3)

                                spanAnnotations.add(SpanAnnotation(start, end) { t: SpannableString, s: Int, e: Int ->
                                    if (validation != null) {
                                        val link = "select:${validation.value}"
                                        Timber.d("Voucher format >> link: %s", link)
                                        style.h1_with_link_apply(context, t, s, e, link)
                                    } else {
                                        style.h1_apply(context, t, s, e)
                                    }

                                })
                            }
                            // Every kept piece ends in two newlines, which become the empty lines
                            // that reset bullet numbering in the line pass.
                            partBuilder.append(trimmed)
                            partBuilder.append("\n")
                            // Only text outside both h1 and h2 gets the paragraph style.
                            if (!f) {
                                if (!i) {
                                    spanAnnotations.add(SpanAnnotation(start, end) { t: SpannableString, s: Int, e: Int ->
                                        style.paragraph_apply(context, t, s, e)
                                    })
                                }
                            }
                            partBuilder.append("\n")
                        }
                        f = !f
                    }
                    paragraphBuilder.append(partBuilder)
                }
                i = !i
            }
            builder.append(paragraphBuilder)
        }


        var bullet0 = 1
        var bullet1 = 1
        // Simple line based calculation
        val f = builder.toString()
        builder.clear()
        for (line in f.split("\n")) {
            if (line.startsWith("# ")) {
                val start = builder.length
                // The marker is dropped and two spaces are added, so the line keeps its length:
                // spans after the line move by +2 and then -2, and spans inside it by -2. The span
                // covers the text and the spaces, not the newline.
                builder.append("${line.substring(2)}\u0020\u0020\n")
                val end = builder.length - 1
                fixSpanIndices(2, end - 1)
                fixSpanIndices(-2, start)
                // Example: the lines # a, ## x, ## y, # b are numbered 1, 1, 2, 2, because each #
                // line restarts the second-level count.
                val b = bullet0++
                spanAnnotations.add(SpanAnnotation(start, end) { t: SpannableString, s: Int, e: Int ->
                    style.num_bullet_apply(context, t, s, e, 24f.getPx().toInt(), b)
                })
                bullet1 = 1
            } else {
                if (line.startsWith("## ")) {
                    val start = builder.length
                    builder.append("${line.substring(3)}\u0020\u0020\n")
                    val end = builder.length - 1
                    // This line loses one character overall (three removed, two spaces added), so
                    // spans after it move left by one.
                    fixSpanIndices(2, end)
                    fixSpanIndices(-3, start)
                    val b = bullet1++
                    spanAnnotations.add(SpanAnnotation(start, end) { t: SpannableString, s: Int, e: Int ->
                        style.num_bullet_apply(context, t, s, e, 56f.getPx().toInt(), b)
                    })
                } else {
                    // Any other line, blank ones included, restarts both counters, so items
                    // separated by a blank line in the input are numbered from 1 again.
                    builder.append("$line\n")
                    bullet1 = 1
                    bullet0 = 1
                }
            }
        }
        res = builder.toString()

        // Bullet lines
        offset = 0
        res = res.trimEnd('\n')
        res = """(?ms)^\*\s([^\n]+)""".toRegex().replace(res) {
            // Example: "* milk" at 10 with offset 0 gives start 10 and end 16 - 2 = 14, the span
            // of milk once the marker is gone. ** lines do not match here because their second
            // star is not whitespace.
            val start = it.range.first - offset
            val end = it.range.last + 1 - (offset + 2)
            fixSpanIndices(-2, start)
            spanAnnotations.add(SpanAnnotation(start, end) { t: SpannableString, s: Int, e: Int ->
                style.bullet_apply(context, t, s, e, 24f.getPx().toInt())
            })
            SpannableString(it.groups[1]?.value)
        }

        offset = 0
        // Runs on text already stripped of level-one markers; the marker is three characters and
        // the indent is larger.
        res = """(?ms)^\*\*\s([^\n]+)""".toRegex().replace(res) {
            val start = it.range.first - offset
            val end = it.range.last + 1 - (offset + 3)
            fixSpanIndices(-3, start)
            spanAnnotations.add(SpanAnnotation(start, end) { t: SpannableString, s: Int, e: Int ->
                style.bullet_apply(context, t, s, e, 56f.getPx().toInt())
            })
            SpannableString(it.groups[1]?.value)
        }

        offset = 0
        // Each pair of backslashes becomes one line break, so later spans move left by one.
        res = """\\\\""".toRegex().replace(res) {
            val start = it.range.first - offset
            fixSpanIndices(-1, start)
            "\n"
        }

        // Builds a group that matches at least one character, cannot start or end with any
        // character of s, and never has two of them in a row. Example: for ! the content of
        // !!a!b!! is a!b.
        fun excl(s: String): String {
            return "(([^$s][$s]?)*[^$s])"
        }


        // Inline regex replacements

        // Links
        offset = 0
        // Group 1 is the link target and group 5 the optional text after |; the shown text is
        // group 5 when present, otherwise the target. A leading * after [[ is dropped.
        res = """\[\[\*?((([^\]^\|][\]]?)*[^\]]))(\|(([^\]][\]]?)*[^\]]))?\]\]""".toRegex().replace(res) {
            val start = it.range.first - offset
            val fullLen = it.groups[0]?.value?.length ?: 0
            val rawUrl = it.groups[1]?.value ?: ""
            val cleanUrl = it.groups[5]?.value ?: rawUrl
            // Slashes in the shown text are written in the same ~ escape form used at the start,
            // so the italic pattern // cannot match inside a URL; the final pass shifts them back.
            val escapedUrl = """\/""".toRegex().replace(cleanUrl, "~\u273e")
            val end = start + escapedUrl.length
            // The whole match shrinks to the shown text, so spans after it move left by the
            // difference; the target is attached only when it is not empty.
            fixSpanIndices(-(fullLen - escapedUrl.length), end)
            spanAnnotations.add(SpanAnnotation(start, end) { t: SpannableString, s: Int, e: Int ->
                if (rawUrl.isNotEmpty()) {
                    style.link_apply(t, s, e, rawUrl)
                }
            })
            SpannableString(escapedUrl)
        }

        // Bold
        offset = 0
        // Example: a**bc**d matches 1..6, giving start 1 and end 7 - 4 = 3, which is bc in abcd.
        // Two fix calls move spans inside by -2 and spans after the closing ** by -4.
        res = """\*\*${excl("\\*")}\*\*""".toRegex().replace(res) {
            val start = it.range.first - offset
            val end = it.range.last + 1 - (offset + 4)
            fixSpanIndices(-2, start)
            fixSpanIndices(-2, end)
            spanAnnotations.add(SpanAnnotation(start, end) { t: SpannableString, s: Int, e: Int ->
                style.bold_apply(context, t, s, e)
            })
            SpannableString(it.groups[1]?.value)
        }

        // Cursives
        offset = 0
        // Runs after links, so slashes in link text are already escaped.
        res = """//${excl("/")}//""".toRegex().replace(res) {
            val start = it.range.first - offset
            val end = it.range.last + 1 - (offset + 4)
            fixSpanIndices(-2, start)
            fixSpanIndices(-2, end)
            spanAnnotations.add(SpanAnnotation(start, end) { t: SpannableString, s: Int, e: Int ->
                style.cursive_apply(context, t, s, e)
            })
            SpannableString(it.groups[1]?.value)
        }

        // Inline colors
        offset = 0
        res = """§§${excl("§")}§§""".toRegex().replace(res) {
            val start = it.range.first - offset
            val end = it.range.last + 1 - (offset + 4)
            fixSpanIndices(-2, start)
            fixSpanIndices(-2, end)
            spanAnnotations.add(SpanAnnotation(start, end) { t: SpannableString, s: Int, e: Int ->
                style.colored_apply(context, t, s, e)
            })
            SpannableString(it.groups[1]?.value)
        }


        // Hilited (can contain vouchers hack)
        offset = 0
        // On a voucher match the link uses the whole highlighted text, unlike the h1 case, which
        // uses only the matched part.
        res = """!!${excl("!")}!!""".toRegex().replace(res) { matchResult ->
            val voucher = matchResult.groups[1]?.value.toString()
            Timber.d("Voucher format >> voucher to validate: %s", voucher)
            val validation = Creole.findVoucherCode(voucher)
            val start = matchResult.range.first - offset
            val end = matchResult.range.last + 1 - (offset + 2)
            fixSpanIndices(-2, start)
            spanAnnotations.add(SpanAnnotation(start, end) { t: SpannableString, s: Int, e: Int ->
                if (validation != null) {
                    Timber.d("Voucher format >> match with link validated: %s", matchResult.groups[1]?.value)
                    style.highlight_with_link_apply(context, t, s, e, "select:${matchResult.groups[1]?.value}")
                } else {
                    style.highlight_apply(context, t, s, e)
                }
            })
            // The markers become one space on each side, so the text shrinks by only two and the
            // span includes the padding.
            SpannableString(" ${matchResult.groups[1]?.value} ")
        }

        // Horizontal rules
        offset = 0
        // Four dashes become four characters, so no spans move; the span starts one past the match
        // and covers the two spaces and the final newline.
        res = """----""".toRegex().replace(res) {
            val start = it.range.first - offset + 1
            val end = it.range.last + 1 - offset
            spanAnnotations.add(SpanAnnotation(start, end) { t: SpannableString, s: Int, e: Int ->
                style.hr_apply(context, t, s, e)
            })
            SpannableString("\n  \n")
        }

        // Striked
        offset = 0
        // Content may hold a single - or > but not two in a row, so text containing --> is not
        // struck; the arrow replacement that follows keeps three characters, which is why it needs
        // no index fix.
        res = """--${excl("->")}--""".toRegex().replace(res) {
            val start = it.range.first - offset
            val end = it.range.last + 1 - (offset + 4)
            fixSpanIndices(-2, start)
            fixSpanIndices(-2, end)
            spanAnnotations.add(SpanAnnotation(start, end) { t: SpannableString, s: Int, e: Int ->
                style.strike_apply(context, t, s, e)
            })
            SpannableString(it.groups[1]?.value)
        }

        // Arrow
        res = """-->""".toRegex().replace(res, " ➜ ")

        // Underline
        offset = 0
        res = """__${excl("_")}__""".toRegex().replace(res) {
            val start = it.range.first - offset
            val end = it.range.last + 1 - (offset + 4)
            fixSpanIndices(-2, start)
            fixSpanIndices(-2, end)
            spanAnnotations.add(SpanAnnotation(start, end) { t: SpannableString, s: Int, e: Int ->
                style.underline_apply(context, t, s, e)
            })
            SpannableString(it.groups[1]?.value)
        }


        // Icons
        offset = 0
        // An optional #RRGGBB, prefix sits between the opening markers and the content and counts
        // as part of the removed opener. Example: øø#FF0000,starøø removes 10 characters before
        // star and 2 after.
        res = """øø(#[A-F0-9]{6},)?${excl("ø")}øø""".toRegex().replace(res) {
            val start = it.range.first - offset
            val colorSpec = it.groups[1]
            val len = colorSpec?.value?.length ?: 0
            val end = it.range.last + 1 - (offset + 4 + len)
            fixSpanIndices(-(len + 2), start)
            fixSpanIndices(-2, end)
            spanAnnotations.add(SpanAnnotation(start, end) { t: SpannableString, s: Int, e: Int ->
                style.icon_apply(context, t, s, e)
                it.groups[1]?.let {
                    // The first 7 characters leave the trailing comma out of Color.parseColor.
                    style.colored_apply(context, t, s, e, Color.parseColor(it.value.substring(0, 7)))
                }
            })
            SpannableString(it.groups[2]?.value)
        }

        // Restore the escaped characters shifted at the beginning
        offset = 0
        // Turns every ~ pair, whether from the opening escape or from link slashes, into the
        // single shifted-back character, one character shorter each time.
        res = """\~(.)""".toRegex().replace(res) { mr: MatchResult ->
            val pos = mr.range.last + 1 - (offset + 1)
            fixSpanIndices(-1, pos)
            val c: Char = mr.groups[1]!!.value[0]
            val ac = c.minus(Creole.CREOLE_UNICODE_SHIFT)
            SpannableString("$ac")
        }


        // Apply all span annotations
        val result = SpannableString(res)
        // Applied in insertion order, using each annotation's final positions after all passes.
        spanAnnotations.forEach { it.applyTo(result, it.start, it.end) }

        return result
    }
}

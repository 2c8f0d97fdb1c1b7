/*
 * Turns text into a Spannable in which mentions of known users become tappable links. It takes the
 * ranges from MentionsTokenizer.getTokenRanges, strips the '@' and looks up each handle among the
 * UserMention identifiers. Handles without a match stay plain text.
 */
package com.rentetor.rentetor.ui._utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.rentetor.rentetor.domain.model.UserMention

class MentionsTokenizerSpannedUtils(private val mentionsTokenizer: MentionsTokenizer) {
    fun getSpannable(
        linkColor: Int,
        text: String,
        mentions: List<UserMention>,
        onClick: (userId: Long) -> Unit
    ): Spannable {
        // If identifiers repeat, the userId of the last entry wins.
        val idByHandleMap = mentions.associate { it.identifier to it.userId }
        val ranges = mentionsTokenizer.getTokenRanges(text)
        val spannable = SpannableStringBuilder(text)

        for (range in ranges) {
            val handle = text.substring(range.second.first, range.second.last + 1).drop(1) // Drop '@'
            val userId = idByHandleMap[handle] ?: continue

            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(p0: View) = onClick.invoke(userId)

                // Links are drawn in linkColor without the default underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = linkColor
                }
            }

            // IntRange is inclusive, so last + 1 gives the exclusive span end; for "@bob" at 0..3,
            // the span covers 0 to 4.
            spannable.setSpan(
                clickableSpan, range.second.first, range.second.last + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        return spannable
    }
}

/*
 * Colours keyword matches by rebuilding the view's text as a SpannableString and adding one
 * foreground span per case-insensitive match.
 */
package com.example.download.plugin.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

object TextColorUtils {

    /** Colours every occurrence of each keyword (case ignored) in the text the view shows. */
    fun setKeywordColor(textView: TextView, keywords: Array<String>, color: Int) {
        val text = textView.text?.toString() ?: return
        val span = SpannableString(text)
        for (keyword in keywords) {
            if (keyword.isEmpty()) continue
            var start = text.indexOf(keyword, 0, true)
            while (start >= 0) {
                span.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The search resumes after the end of each match, so overlaps are coloured once:
                // "aa" in "aaa" colours only 0 to 2. Any spans the view had are lost, because only
                // its plain text is kept.
                start = text.indexOf(keyword, start + keyword.length, true)
            }
        }
        textView.text = span
    }
}

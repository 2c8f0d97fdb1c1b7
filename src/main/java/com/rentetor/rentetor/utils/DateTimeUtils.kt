/*
 * Turns a past timestamp into a short relative-time string, either through fixed English buckets
 * or through Android's DateUtils formatting.
 */
package com.rentetor.rentetor.utils

import android.content.Context
import android.text.format.DateUtils

import org.joda.time.DateTime

object DateTimeUtils {

    private val SECOND_MILLIS = 1000
    private val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private val DAY_MILLIS = 24 * HOUR_MILLIS

    fun getTimeAgoGoogle(posted: Long, ctx: Context): String? {
        var time = posted
        // For example, 5000 becomes 5,000,000.
        if (time < 1000000000000L) {// if timestamp given in seconds, convert to millis
            time *= 1000
        }
        val now = DateTime().millis
        // Future times and non-positive values give null instead of a string.
        if (time > now || time <= 0) {
            return null
        }

        val diff = now - time
        return when {
            diff < MINUTE_MILLIS -> "just now"
            diff < 2 * MINUTE_MILLIS -> "a minute ago"
            // Minutes are truncated, so a diff of 150,000 ms gives "2 minutes ago".
            diff < 50 * MINUTE_MILLIS -> (diff / MINUTE_MILLIS).toString() + " minutes ago"
            // Gaps from 50 to 89 minutes read as an hour. From 90 minutes on, hours are truncated,
            // so 150 minutes gives "2 hours ago".
            diff < 90 * MINUTE_MILLIS -> "an hour ago"
            diff < 24 * HOUR_MILLIS -> (diff / HOUR_MILLIS).toString() + " hours ago"
            diff < 48 * HOUR_MILLIS -> "yesterday"
            else -> (diff / DAY_MILLIS).toString() + " days ago"
        }
    }

    fun getTimeAgo(time: Long): String {
        // Unlike the method above, this applies no seconds conversion and no range check before
        // formatting against the current time.
        return DateUtils.getRelativeTimeSpanString(time, DateTime().millis, DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_NUMERIC_DATE).toString()
    }
}

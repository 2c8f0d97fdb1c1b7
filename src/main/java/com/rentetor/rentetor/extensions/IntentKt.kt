/*
 * Debug helpers for an Intent's activity launch flags: a table pairing flag constants with their
 * names, a history-launch check, and a formatter that lists every set flag.
 */
package com.rentetor.rentetor.extensions

import android.content.Intent

val flagToPrint: List<Pair<Int, String>> = listOf(Intent.FLAG_ACTIVITY_SINGLE_TOP to "FLAG_ACTIVITY_SINGLE_TOP",
    Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT to "FLAG_ACTIVITY_BROUGHT_TO_FRONT",
    Intent.FLAG_ACTIVITY_CLEAR_TASK to "FLAG_ACTIVITY_CLEAR_TASK",
    Intent.FLAG_ACTIVITY_CLEAR_TOP to "FLAG_ACTIVITY_CLEAR_TOP",
    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS to "FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS",
    Intent.FLAG_ACTIVITY_FORWARD_RESULT to "FLAG_ACTIVITY_FORWARD_RESULT",
    Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY to "FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY",
    Intent.FLAG_ACTIVITY_MULTIPLE_TASK to "FLAG_ACTIVITY_MULTIPLE_TASK",
    Intent.FLAG_ACTIVITY_NEW_TASK to "FLAG_ACTIVITY_NEW_TASK",
    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED to "FLAG_ACTIVITY_RESET_TASK_IF_NEEDED",
    Intent.FLAG_ACTIVITY_TASK_ON_HOME to "FLAG_ACTIVITY_TASK_ON_HOME",
    Intent.FLAG_ACTIVITY_NO_ANIMATION to "FLAG_ACTIVITY_NO_ANIMATION")

val Intent.isLaunchFromHistory
    get() = (flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY

fun Intent.parsedFlagValues(): String {
    var flags = ""
    flagToPrint.forEach {
        // A flag counts only when all of its bits are set. Matches are written in table order,
        // each on a new line with a trailing comma, so NEW_TASK plus CLEAR_TOP gives CLEAR_TOP
        // first and then NEW_TASK.
        if ((this.flags and it.first) == it.first) {
            flags += "\n ${it.second},"
        }
    }
    return flags
}

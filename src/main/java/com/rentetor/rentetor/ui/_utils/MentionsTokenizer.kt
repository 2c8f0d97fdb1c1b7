/*
 * Finds '@' mentions in plain text: either the one being typed just before a cursor, or every
 * complete mention in a string. Both scans share one rule. A mention starts with '@' at the start
 * of the text or after a space, period, comma or line separator, then runs through ASCII letters,
 * digits and underscores, and needs at least one of them. getCurrentToken walks backward from the
 * cursor, while getTokenRanges makes one forward pass with a small state machine.
 */
package com.rentetor.rentetor.ui._utils

class MentionsTokenizer {
    /**
     * Get the current mention from a text.
     *
     * Examples:
     * - "@hello " -> null
     * - "@hi@hello" -> null
     * - "hola @alice" -> "@alice"
     * - "@bob@carol" -> null
     * - "@alice hola, como estás @bob y tú @carol" -> "@carol"
     */
    fun getCurrentToken(text: String, cursor: Int): String? {
        // Only text before the cursor is read. A cursor of 0 yields null, and a cursor past the
        // text length makes substring throw.
        val currentPosition = cursor - 1
        val finalIndex = currentPosition + 1
        val textUntilCurrentPosition = text.substring(startIndex = 0, endIndex = finalIndex)

        for (index in currentPosition downTo 0) {
            val ch = textUntilCurrentPosition[index]

            // The first '@' reached decides the result. For "hola @alice" with cursor 11, the walk
            // goes back from 'e' to '@' at index 5, finds five characters after it and a space
            // before it, and returns "@alice".
            if (isExplicitChar(ch)) {
                val isCurrentCharUnpreceded =
                    (currentPosition - index) >= THRESHOLD && isWordBreakingCharAt(
                        textUntilCurrentPosition,
                        index - 1
                    )

                if (isCurrentCharUnpreceded) {
                    return textUntilCurrentPosition.substring(startIndex = index, finalIndex)
                }

                break
            }

            // A space or a second '@' stops the walk, so no mention is in progress.
            if (!isValidTokenChar(ch)) {
                break
            }
        }

        return null
    }

    /**
     * Get all the ranges of the valid mentions in a text.
     *
     * Examples:
     * - "@hello " -> [(0, 5)]
     * - "@hi@hello" -> []
     * - "hola @alice" -> [(5, 10)]
     * - "@bob@carol" -> []
     * - "@alice hola, como estás @bob y tú @carol" -> [(0, 5), (24, 27), (34, 39)]
     */
    fun getTokenRanges(text: String): List<Pair<String, IntRange>> {
        val ranges = mutableListOf<Pair<String, IntRange>>()
        // canBeInMention is true from an accepted '@' until the character that ends its name.
        var canBeInMention = false
        var startIndex = 0
        var endIndex = 0
        var hasReachedEndOfText: Boolean

        fun trySaveMention() {
            if (endIndex - startIndex >= THRESHOLD) {
                val matchExpectedToBeValid = text.substring(
                    startIndex = startIndex,
                    endIndex = endIndex + 1
                )

                ranges.add(
                    matchExpectedToBeValid to IntRange(
                        start = startIndex,
                        endInclusive = endIndex
                    )
                )
            }
        }

        for (index in text.indices) {
            val ch = text[index]

            if (canBeInMention) {
                hasReachedEndOfText = index == (text.length - 1)

                val invalidChar = !isValidTokenChar(ch)

                // An invalid character ends the name and is excluded, while a valid last character
                // of the text is included.
                if (invalidChar || hasReachedEndOfText) {
                    endIndex = if (invalidChar) {
                        index - 1
                    } else {
                        index - 0
                    }

                    // A run ending at another character is dropped. In "@bob@carol", the second
                    // '@' discards "@bob" and is not itself tried as a new start.
                    val expectToBeWordBreaking = isWordBreakingChar(ch) || hasReachedEndOfText

                    if (expectToBeWordBreaking) {
                        trySaveMention()
                    }

                    canBeInMention = false
                }
            } else if (isExplicitChar(ch)) {
                val isUnprecededByWordBreakingChar =
                    isWordBreakingCharAt(text, index - 1)

                if (isUnprecededByWordBreakingChar) {
                    startIndex = index
                    canBeInMention = true
                }
            }
        }

        return ranges
    }

    private fun isValidTokenChar(ch: Char) = IDENTIFIER_VALIDATION_REGEX.matches(ch.toString())

    private fun isExplicitChar(ch: Char) = EXPLICIT_CHARS.any { it == ch }

    private fun isWordBreakingChar(ch: Char) = WORD_BREAK_CHARS.any { it == ch }

    /**
     * Indexes below zero, or at or past the last position, count as a word break.
     */
    private fun isWordBreakingCharAt(text: String, index: Int) =
        (index < 0) || (index >= text.length - 1) || text[index].let { isWordBreakingChar(it) }

    companion object {
        /**
         * Matched against single characters, so accented letters such as 'á' end a mention.
         */
        val IDENTIFIER_VALIDATION_REGEX = """^[a-zA-Z0-9_]*${'$'}""".toRegex()

        val WORD_BREAK_CHARS = " .," + System.getProperty("line.separator")

        const val EXPLICIT_CHARS = "@"

        /**
         * A lone "@" has equal start and end indexes and is therefore never returned.
         */
        const val THRESHOLD = 1
    }
}

/*
 * Holds fixed limits for input lengths and chat group size as shared read-only values.
 */
package com.rentetor.rentetor.utils

object Constants {
    val PLACE_COMMENT_INPUT_MAX_CHARACTERS = 100

    val EXPERIENCE_INPUT_MAX_CHARACTERS = 100

    val TRYOUT_NOTE_INPUT_MAX_CHARACTERS = 100

    val CHATROOM_GROUP_MAX_MEMBERS = 50

    val CHATROOM_GROUP_NAME_MAX_LENGTH = 20
}

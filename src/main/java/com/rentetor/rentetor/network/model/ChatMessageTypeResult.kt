/*
 * Maps chat message kinds to their API tag strings and back.
 */
package com.rentetor.rentetor.network.model

enum class ChatMessageTypeResult(private val tag: String) : NetworkModel {
    TEXT("text"),
    PICTURE("images"),
    PLACE("places"),
    SYSTEM_USER_JOINED_GROUP("system_user_joined_group"),
    SYSTEM_USER_LEFT_GROUP("system_user_left_group"),
    SYSTEM_USER_KICKED_FROM_GROUP("system_user_kicked_from_group"),
    SYSTEM_GROUP_NAME_CHANGED("system_group_name_changed"),
    SYSTEM_GROUP_PICTURE_CHANGED("system_group_picture_changed");

    /**
     * Returns the tag, not the enum name.
     */
    fun toApiValue(): String = this.tag

    companion object {
        /**
         * Case-insensitive match on tag, null when none matches: "IMAGES" gives PICTURE, while
         * "picture" gives null.
         */
        fun fromApiValue(value: String): ChatMessageTypeResult? = values().find {
            it.tag.equals(value, true)
        }
    }
}

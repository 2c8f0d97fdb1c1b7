/*
 * Enum of chat message kinds. Each constant carries a tag string and a Moshi @Json name, and both
 * equal the matching companion constant.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.Json

/**
 * Each tag literal spells the same text as its companion constant, so a stored tag and its
 * serialized JSON name agree.
 */
enum class ChatMessageTypeInfo(val tag: String) : EntityModel {

    /**
     * Moshi reads and writes this constant as the string in UUID_TEXT rather than as the enum
     * name.
     */
    @Json(name = UUID_TEXT)
    TEXT("UUID_TEXT"),

    @Json(name = UUID_PICTURE)
    PICTURE("UUID_PICTURE"),

    @Json(name = UUID_PLACE)
    PLACE("UUID_PLACE"),

    /**
     * These entries use the companion constants in annotations before the companion appears, which
     * works because const val values are inlined at compile time.
     */
    @Json(name = UUID_SYSTEM_USER_JOINED_GROUP)
    SYSTEM_USER_JOINED_GROUP("UUID_SYSTEM_USER_JOINED_GROUP"),

    @Json(name = UUID_SYSTEM_USER_LEFT_GROUP)
    SYSTEM_USER_LEFT_GROUP("UUID_SYSTEM_USER_LEFT_GROUP"),

    @Json(name = UUID_SYSTEM_USER_KICKED_FROM_GROUP)
    SYSTEM_USER_KICKED_FROM_GROUP("UUID_SYSTEM_USER_KICKED_FROM_GROUP"),

    @Json(name = UUID_SYSTEM_GROUP_NAME_CHANGED)
    SYSTEM_GROUP_NAME_CHANGED("UUID_SYSTEM_GROUP_NAME_CHANGED"),

    @Json(name = UUID_SYSTEM_GROUP_PICTURE_CHANGED)
    SYSTEM_GROUP_PICTURE_CHANGED("UUID_SYSTEM_GROUP_PICTURE_CHANGED");

    companion object {
        const val UUID_TEXT = "UUID_TEXT"
        const val UUID_PICTURE = "UUID_PICTURE"
        const val UUID_PLACE = "UUID_PLACE"
        const val UUID_SYSTEM_USER_JOINED_GROUP = "UUID_SYSTEM_USER_JOINED_GROUP"
        const val UUID_SYSTEM_USER_LEFT_GROUP = "UUID_SYSTEM_USER_LEFT_GROUP"
        const val UUID_SYSTEM_USER_KICKED_FROM_GROUP = "UUID_SYSTEM_USER_KICKED_FROM_GROUP"
        const val UUID_SYSTEM_GROUP_NAME_CHANGED = "UUID_SYSTEM_GROUP_NAME_CHANGED"
        const val UUID_SYSTEM_GROUP_PICTURE_CHANGED = "UUID_SYSTEM_GROUP_PICTURE_CHANGED"
    }
}

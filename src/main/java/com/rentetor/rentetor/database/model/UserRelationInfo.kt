package com.rentetor.rentetor.database.model

/**
 * The relation kinds a UserRelationEntity row can hold, each with a string tag.
 */
enum class UserRelationInfo(val tag: String): EntityModel {
    FRIEND("UUID_FRIEND"),
    OUTGOING_REQUEST("UUID_OUTGOING_REQUEST"),
    INCOMING_REQUEST("UUID_INCOMING_REQUEST"),
    BLOCKED("UUID_BLOCKED");

    /**
     * Compile-time copies of the tags, each equal to its entry's tag (UUID_FRIEND equals
     * FRIEND.tag), usable where a constant expression is required.
     */
    companion object {
        const val UUID_FRIEND = "UUID_FRIEND"
        const val UUID_OUTGOING_REQUEST = "UUID_OUTGOING_REQUEST"
        const val UUID_INCOMING_REQUEST = "UUID_INCOMING_REQUEST"
        const val UUID_BLOCKED = "UUID_BLOCKED"
    }
}

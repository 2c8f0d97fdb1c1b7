package com.rentetor.rentetor.database.model

/**
 * Two user types, each with a string tag that a companion constant repeats at compile time.
 */
enum class UserTypeInfo(val tag: String): EntityModel {
    PRIVATE("UUID_PRIVATE"),
    PUBLIC("UUID_PUBLIC");

    companion object {
        const val UUID_PUBLIC = "UUID_PUBLIC"
        const val UUID_PRIVATE = "UUID_PRIVATE"
    }
}

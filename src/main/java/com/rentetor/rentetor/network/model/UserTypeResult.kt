/*
 * The two allowed values for the user_type field of UserResult.
 */
package com.rentetor.rentetor.network.model

enum class UserTypeResult : NetworkModel {
    PRIVATE,
    PUBLIC
}

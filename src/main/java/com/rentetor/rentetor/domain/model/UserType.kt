/*
 * Marks a user as either private or public, as a domain value.
 */
package com.rentetor.rentetor.domain.model

enum class UserType : DomainModel {
    PRIVATE,
    PUBLIC
}

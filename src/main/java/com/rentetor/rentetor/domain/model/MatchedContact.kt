/*
 * Pairs a User with the number string that matched it, as an immutable DomainModel value.
 */
package com.rentetor.rentetor.domain.model

data class MatchedContact(
    val user: User,
    val matchedNumber: String
) : DomainModel

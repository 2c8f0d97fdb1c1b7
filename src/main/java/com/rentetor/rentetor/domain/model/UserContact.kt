package com.rentetor.rentetor.domain.model

/**
 * A contact that is either matched with a user or not.
 */
sealed class UserContact(open val contact: Contact) : DomainModel {

    /**
     * The contact has no matching user.
     */
    data class Unmatched(override val contact: Contact) : UserContact(contact)

    /**
     * The contact was matched with a user.
     * Contains the full [UserWithRelation] and the specific phone number that matched.
     */
    data class Matched(
        override val contact: Contact,
        val userWithRelation: UserWithRelation,
        val matchedNumber: String
    ) : UserContact(contact)
}

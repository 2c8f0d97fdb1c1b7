/*
 * Turns a stored contact into the domain contact by copying each field; there is no reverse
 * direction.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.ContactInfo
import com.rentetor.rentetor.domain.model.Contact

object ContactDomainEntityMapper : DomainModelEntityModelMapper<Contact, ContactInfo> {

    override fun mapToDomain(type: ContactInfo) =
        Contact(
            name = type.name,
            numbers = type.numbers,
            lookupUri = type.lookupUri,
            photoUri = type.photoUri,
            alreadyInvitedToRentetor = type.alreadyInvitedToRentetor
        )

    /**
     * Marked deprecated at ERROR level, so any Kotlin call to mapFromDomain fails to compile; a
     * call that reaches it anyway throws UnsupportedOperationException.
     */
    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: Contact): ContactInfo = throw UnsupportedOperationException()
}

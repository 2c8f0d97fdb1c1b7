package com.rentetor.rentetor.database.dao

import com.rentetor.rentetor.database.model.ContactInfo

/**
 * Reads the device's contacts; ContactsProvider reads them through the ContentResolver.
 */
interface ContactsDataSource {
    fun loadAllContacts(): List<ContactInfo>

    fun loadContact(lookupKey: String): ContactInfo?

    fun loadContactsByCountry(internationalPhoneNumberPrefix: String): List<ContactInfo>

    fun getContactByNumber(mobileNumber: String): ContactInfo?
}

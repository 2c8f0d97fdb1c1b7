package com.rentetor.rentetor.utils

import com.rentetor.rentetor.domain.model.Country

/**
 * Phone number utility object.
 *
 * Utility functions for cleaning phone numbers
 * and stripping their country prefix.
 */
object NumberUtils {
    /**
     * Utility that is used by all the other functions
     * inside this object.
     *
     * It cleans the number of chars like spaces and maps
     * the number to be always in an international format.
     * (takes care of if number is typed using 00 instead of +)
     *
     * @param rawNumber phone number (can be in any format)
     * @return cleaned phone number
     */
    fun cleanNumber(rawNumber: String) =
        (if (rawNumber.startsWith("00")) rawNumber.replaceFirst("00", "+") else rawNumber)
            .replace(Regex("[^0-9+]"), "") // remove all special characters

    /**
     * Removes the international code prefix from the phone number.
     *
     * @param rawNumber phone number (can be in any format)
     * @return raw phone number without country prefix
     */
    fun removeCountryPrefix(rawNumber: String, country: Country): String =
        cleanNumber(rawNumber).removePrefix(country.prefix)
}

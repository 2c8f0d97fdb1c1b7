/*
 * Model holding only the country code string in iso2; it implements EntityModel and carries no
 * Room annotations.
 */
package com.rentetor.rentetor.database.model

data class CountryInfo(
        val iso2: String
) : EntityModel

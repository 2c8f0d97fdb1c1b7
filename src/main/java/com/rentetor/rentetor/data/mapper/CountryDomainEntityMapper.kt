/*
 * Converts between a stored country, built from its ISO2 code alone, and the domain country,
 * passing null through in both directions.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.CountryInfo
import com.rentetor.rentetor.domain.model.Country
import com.rentetor.rentetor.utils.CountryUtils

object CountryDomainEntityMapper : DomainModelEntityModelMapper<Country?, CountryInfo?> {

    /**
     * The domain country is looked up again from the stored ISO2 code through CountryUtils.
     */
    override fun mapToDomain(type: CountryInfo?) = type?.let { CountryUtils.findCountryByIso2(type.iso2) }

    override fun mapFromDomain(type: Country?) = type?.iso2?.let { CountryInfo(it) }
}

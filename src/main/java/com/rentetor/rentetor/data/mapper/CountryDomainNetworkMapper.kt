/*
 * Works like the entity country mapper, but for the network country result: null stays null, and
 * the domain country is found again from its ISO2 code.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.Country
import com.rentetor.rentetor.network.model.CountryResult
import com.rentetor.rentetor.utils.CountryUtils

object CountryDomainNetworkMapper : DomainModelNetworkModelMapper<Country?, CountryResult?> {

    override fun mapToDomain(type: CountryResult?) = type?.let { CountryUtils.findCountryByIso2(type.iso2) }

    /**
     * Only iso2 is sent back to the network.
     */
    override fun mapFromDomain(type: Country?) = type?.let { CountryResult(type.iso2) }
}

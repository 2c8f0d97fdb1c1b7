/*
 * Two-way conversion contract between a network model and a domain model; either type may be
 * nullable.
 */
package com.rentetor.rentetor.data.mapper

interface DomainModelNetworkModelMapper<DomainModel : com.rentetor.rentetor.domain.model.DomainModel?,
        NetworkModel : com.rentetor.rentetor.network.model.NetworkModel?> {

    fun mapToDomain(type: NetworkModel): DomainModel

    fun mapFromDomain(type: DomainModel): NetworkModel
}

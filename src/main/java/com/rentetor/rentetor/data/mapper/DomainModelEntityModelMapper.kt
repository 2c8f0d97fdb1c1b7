/*
 * Two-way conversion contract between a database model and a domain model; either type may be
 * nullable.
 */
package com.rentetor.rentetor.data.mapper

interface DomainModelEntityModelMapper<DomainModel : com.rentetor.rentetor.domain.model.DomainModel?,
        EntityModel : com.rentetor.rentetor.database.model.EntityModel?> {

    fun mapToDomain(type: EntityModel): DomainModel

    fun mapFromDomain(type: DomainModel): EntityModel
}

/*
 * Reads a stored favorite place as a domain favorite status, keeping only its id and creation
 * date; the place id is dropped.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.FavoritePlaceEntity
import com.rentetor.rentetor.domain.model.FavoritePlaceStatus

object FavoritePlaceStatusDomainEntityMapper : DomainModelEntityModelMapper<FavoritePlaceStatus, FavoritePlaceEntity> {

    override fun mapToDomain(type: FavoritePlaceEntity) =
        FavoritePlaceStatus(id = type.id, createdDate = type.createdDate)

    /**
     * Deprecated at ERROR level, so no Kotlin call compiles; a call that reaches it still throws.
     */
    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: FavoritePlaceStatus): FavoritePlaceEntity {
        throw UnsupportedOperationException()
    }
}

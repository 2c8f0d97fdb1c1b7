/*
 * A one-way contract that turns network models into database entities.
 */
package com.rentetor.rentetor.data.mapper

interface NetworkModelEntityModelMapper<NetworkModel : Any, EntityModel : com.rentetor.rentetor.database.model.EntityModel?> {
    fun mapFromNetwork(type: NetworkModel): EntityModel
}

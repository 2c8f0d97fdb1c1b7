/*
 * Copies a guest message's description and image between the stored and domain forms, in both
 * directions, without changing either field.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.GuestMessageInfo
import com.rentetor.rentetor.domain.model.GuestMessage

object GuestMessageDomainEntityMapper : DomainModelEntityModelMapper<GuestMessage, GuestMessageInfo> {

    override fun mapToDomain(type: GuestMessageInfo) =
        GuestMessage(description = type.description, img = type.img)

    override fun mapFromDomain(type: GuestMessage) =
        GuestMessageInfo(description = type.description, img = type.img)
}

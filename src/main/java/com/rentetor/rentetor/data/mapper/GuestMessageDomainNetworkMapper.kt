/*
 * Reads a network guest message into the domain form, in one direction only.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.GuestMessage
import com.rentetor.rentetor.network.model.GuestMessageResult

object GuestMessageDomainNetworkMapper : DomainModelNetworkModelMapper<GuestMessage?, GuestMessageResult?> {

    /**
     * Returns null when the result or its description is null, so a message that has an image but
     * no description is dropped.
     */
    override fun mapToDomain(type: GuestMessageResult?) =
        type?.description?.let {
            GuestMessage(
                description = it,
                img = type.img
            )
        }

    /**
     * Deprecated at ERROR level; any call throws UnsupportedOperationException.
     */
    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: GuestMessage?): GuestMessageResult? = throw UnsupportedOperationException()
}

/*
 * Turns a stored thank-you message into its domain form, renaming snake_case columns to camelCase
 * properties. The domain-to-entity direction is blocked.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.ThankYouMessageEntity
import com.rentetor.rentetor.domain.model.ThankYouMessage

object ThankYouMessageDomainEntityMapper : DomainModelEntityModelMapper<ThankYouMessage, ThankYouMessageEntity> {
    override fun mapToDomain(type: ThankYouMessageEntity): ThankYouMessage {
        return ThankYouMessage(
            placeId = type.place_id,
            timestamp = type.timestamp,
            title = type.title,
            description = type.description,
            pictureUrl = type.picture_url,
            author = type.author
        )
    }

    /**
     * Marked as an error so that direct calls do not compile; reaching it through the interface
     * throws.
     */
    @Deprecated(message = "Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: ThankYouMessage): ThankYouMessageEntity {
        throw UnsupportedOperationException()
    }

}

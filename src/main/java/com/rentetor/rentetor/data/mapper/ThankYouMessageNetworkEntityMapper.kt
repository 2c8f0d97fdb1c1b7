/*
 * Copies a thank-you message from the network model into the stored entity, field by field.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.ThankYouMessageEntity
import com.rentetor.rentetor.network.model.push_notification.ThankYouMessageResult

object ThankYouMessageNetworkEntityMapper :
    NetworkModelEntityModelMapper<ThankYouMessageResult, ThankYouMessageEntity> {
    override fun mapFromNetwork(type: ThankYouMessageResult): ThankYouMessageEntity {
        return ThankYouMessageEntity(
            place_id = type.place_id,
            timestamp = type.timeStamp,
            title = type.title,
            description = type.description,
            picture_url = type.img_url,
            author = type.author
        )
    }
}

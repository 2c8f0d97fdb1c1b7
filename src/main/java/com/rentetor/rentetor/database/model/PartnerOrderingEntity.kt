package com.rentetor.rentetor.database.model

/**
 * Both fields are non-null: each row needs an id and a position.
 */
data class PartnerOrderingEntity(
        val partner_id: Long,
        val ordering_position: Int
)

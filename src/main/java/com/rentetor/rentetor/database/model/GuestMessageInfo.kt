/*
 * Holds a required description and an optional img string as an EntityModel.
 */
package com.rentetor.rentetor.database.model

data class GuestMessageInfo(
    val description: String,
    val img: String?
): EntityModel

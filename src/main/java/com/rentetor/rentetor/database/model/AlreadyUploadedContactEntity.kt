package com.rentetor.rentetor.database.model

/**
 * Plain class, not a data class, so equality is by reference, not by number.
 */
class AlreadyUploadedContactEntity(

    val number: String

) : EntityModel

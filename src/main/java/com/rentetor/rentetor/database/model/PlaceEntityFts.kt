package com.rentetor.rentetor.database.model

/**
 * The only field is non-null, unlike most models in this package.
 */
data class PlaceEntityFts(val features: String) : EntityModel

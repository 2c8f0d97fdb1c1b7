/*
 * Top-level kind of a place: somewhere to sleep, eat or drink.
 */
package com.rentetor.rentetor.domain.model

enum class PlacePrimaryType: DomainModel {
    SLEEP,
    EAT,
    DRINK
}

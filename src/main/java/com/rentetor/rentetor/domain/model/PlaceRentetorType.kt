/*
 * Three fixed DomainModel constants with no fields or behaviour of their own.
 */
package com.rentetor.rentetor.domain.model

enum class PlaceRentetorType : DomainModel {
    MINE,
    FRIENDS,
    RENTETOR
}

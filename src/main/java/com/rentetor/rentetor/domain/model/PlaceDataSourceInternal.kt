package com.rentetor.rentetor.domain.model

/**
 * Where the app's data about a place comes from.
 */
enum class PlaceDataSourceInternal : DomainModel {
    EXPERIENCES
}

/*
 * Plan tiers that a place can be assigned, kept as a plain enum.
 */
package com.rentetor.rentetor.domain.model

enum class PlaceB2bPlan: DomainModel {
    UNCLAIMED,
    FREE,
    EASY,
    UNIQUE
}

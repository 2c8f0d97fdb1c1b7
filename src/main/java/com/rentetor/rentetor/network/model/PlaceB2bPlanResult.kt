/*
 * Enumerates a place's plan levels, from UNCLAIMED through UNIQUE.
 */
package com.rentetor.rentetor.network.model

enum class PlaceB2bPlanResult : NetworkModel {
	UNCLAIMED, FREE, EASY, UNIQUE
}

/*
 * Enumerates sort orders for places: alphabetic, closest first, or chronological.
 */
package com.rentetor.rentetor.network.model

enum class PlaceOrderingResult : NetworkModel {
	ALPHABETIC,
	CLOSEST,
	CHRONOLOGICALLY
}

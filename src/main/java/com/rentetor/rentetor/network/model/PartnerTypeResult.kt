/*
 * Partner categories, with paired conversions to and from the integer codes used by the API.
 */
package com.rentetor.rentetor.network.model

enum class PartnerTypeResult : NetworkModel {
	AMBASSADOR, MAGAZINE, CONTEST, INFLUENCER, BRAND, ASSOCIATION, CELEBRITY, LISTS, PUBLIC;

	fun toApiValue(): Int = when (this) {
		AMBASSADOR -> 0
		MAGAZINE -> 1
		// Code 2 has no constant, so fromApiValue(2) returns null, as does any value outside 0–9.
		CONTEST -> 3
		INFLUENCER -> 4
		BRAND -> 5
		ASSOCIATION -> 6
		CELEBRITY -> 7
		LISTS -> 8
		PUBLIC -> 9
	}

	companion object {
		fun fromApiValue(value: Int): PartnerTypeResult? = when (value) {
			0 -> AMBASSADOR
			1 -> MAGAZINE
			3 -> CONTEST
			4 -> INFLUENCER
			5 -> BRAND
			6 -> ASSOCIATION
			7 -> CELEBRITY
			8 -> LISTS
			9 -> PUBLIC
			else -> null
		}
	}
}

/*
 * Declares a closed set of three constants, MINE, FRIENDS and RENTETOR, typed as a NetworkModel.
 */
package com.rentetor.rentetor.network.model

enum class PlaceRentetorTypeResult : NetworkModel {
    MINE, FRIENDS, RENTETOR
}

package com.rentetor.rentetor.data

import com.rentetor.rentetor.network.model.NetworkModel

/**
 * An answer of which the app keeps nothing (an acknowledgement) becomes Unit.
 */
internal fun NetworkModel.convertToDomainModel() = Unit

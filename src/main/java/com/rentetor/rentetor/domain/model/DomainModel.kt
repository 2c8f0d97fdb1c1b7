/*
 * Marker interface with no members that the model types in this package implement.
 */
package com.rentetor.rentetor.domain.model

interface DomainModel

/*
 * Contact with its numbers and lookup URI; the invited flag defaults to false.
 */
package com.rentetor.rentetor.domain.model

data class Contact(val name: String, val numbers: List<String>, val lookupUri: String, val photoUri: String?, val alreadyInvitedToRentetor: Boolean = false) : DomainModel

package com.rentetor.rentetor.ui.share

/**
 * Is sending active, i.e. is the list not empty?
 */
private inline val List<Any?>.isSendActiveMapper: Boolean
  get() = isNotEmpty()

package com.rentetor.rentetor.ui.share

/**
 * Are we showing the input field to type a message?
 */
private val List<Any?>.isShowingTypeMessageInputMapper: Boolean
  get() = isNotEmpty()

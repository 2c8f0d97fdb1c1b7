package com.rentetor.rentetor.ui.share

/**
 * Is the user commenting, i.e. is the comment text not empty?
 */
private inline val String.isCommentingMapper
  get() = isNotEmpty()

/*
 * Declares one hook that asks a view holder to recycle its images.
 */
package com.rentetor.rentetor.ui.timeline

interface GlideRecyclableViewHolder {

  fun recycleImages()
}

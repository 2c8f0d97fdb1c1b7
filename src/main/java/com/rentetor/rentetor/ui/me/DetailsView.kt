/*
 * Enumerates three detail views: timeline, favorites and reminders.
 */
package com.rentetor.rentetor.ui.me

enum class DetailsView {
    TIMELINE, FAVORITES, REMINDERS
}

/*
 * Drops experiences whose eventId appears in reportedIds and keeps their order, with each check
 * scanning that list.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.FriendExperience

fun withoutReportedExperiences(
    experiences: List<FriendExperience>,
    reportedIds: List<String>
): List<FriendExperience> = experiences.filterNot { reportedIds.contains(it.eventId) }

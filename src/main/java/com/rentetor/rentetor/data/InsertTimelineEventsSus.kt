/*
 * Writes a list of network timeline events into local storage, in this order: like rows, distinct
 * users, places, events, then each event's latest comment. insertTimelineEventsSus wraps the whole
 * sequence in one Room transaction, while the internal function assumes a transaction is already
 * open. The override instruction decides which existing event rows are deleted before the new ones
 * are upserted.
 */
package com.rentetor.rentetor.data

import androidx.room.withTransaction
import com.rentetor.rentetor.data.mapper.IncompletePlaceNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.TimelineEventNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.TimelinePostCommentNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.UserNetworkEntityMapper
import com.rentetor.rentetor.database.model.UserTimelineEventLikeEntity
import com.rentetor.rentetor.network.model.TimelineEventResult
import com.rentetor.rentetor.network.model.UserResult

/**
 * Calling this outside a transaction lets a failure leave earlier writes, such as likes and users,
 * in place without the events.
 */
internal suspend fun TimelineEventsRepository.insertTimelineEventsInTransaction(
    events: List<TimelineEventResult>,
    overrideInstruction: TimelineEventsRepository.OverrideInstruction
) {
    // The like table mirrors the server's flags for these events. For example, A liked and B not
    // liked upserts a row for A and deletes B's row.
    val (userLikedEvents, userNotLikedEvents) = events.partition { it.user_liked }
    // Update user timeline event like table for user's liked events and user's not liked events
    userTimelineEventLikeDao.upsertSus(
        userLikedEvents.map { UserTimelineEventLikeEntity(it.event_id) }
    )
    userTimelineEventLikeDao.deleteSus(
        userNotLikedEvents.map { UserTimelineEventLikeEntity(it.event_id) }
    )

    // Get all users in the events from event and last_subevent
    val users = mutableListOf<UserResult>()
    // Collects each event's author plus the latest comment's author when there is one, so the same
    // user can appear several times.
    events.forEach {
        users.addAll(
            listOfNotNull(
                it.user,
                it.last_subevent?.user
            )
        )
    }

    // Filter out duplicate users
    val distinctUsers = mutableListOf<UserResult>()
    // Keeps the first occurrence of each user_id. For example, ids 5, 7, 5 become 5, 7, keeping
    // the first object for 5.
    val addedUserIds = mutableSetOf<Long>()
    users.forEach {
        if (!addedUserIds.contains(it.user_id)) {
            distinctUsers.add(it)
            addedUserIds.add(it.user_id)
        }
    }

    // Insert all users
    userRelationRepository.updateUserRelationsLocallySus(
        distinctUsers.map { user ->
            UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(
                user,
                null
            )
        },
        UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride
    )

    // Insert all places
    placesDao.insertPlaceSus(
        *events.map { IncompletePlaceNetworkEntityMapper.mapFromNetwork(it.place) }.toTypedArray()
    )

    // Insert all timeline events
    val timelineEventEntities = events.map {
        TimelineEventNetworkEntityMapper.mapFromNetwork(it)
    }
    // Override existing timeline events
    when (overrideInstruction) {
        TimelineEventsRepository.OverrideInstruction.DoNotOverride -> {
            // Do nothing
        }
        is TimelineEventsRepository.OverrideInstruction.OverrideAllButUserId -> {
            timelineEventsDao.deleteAllButUserIdSus(
                overrideInstruction.userId
            )
        }

        is TimelineEventsRepository.OverrideInstruction.OverrideAllByUserId -> {
            // Passing the incoming event ids keeps those rows out of the deletion, and the upsert
            // below then refreshes them.
            timelineEventsDao.deleteAllByUserIdExcludingEventIdsSus(
                overrideInstruction.userId,
                timelineEventEntities.map { it.eventId }
            )
        }
    }
    // Runs after any deletion, so freshly written rows are never removed by the override step.
    timelineEventsDao.upsertSus(
        timelineEventEntities
    )

    // Insert all last subevents (timeline post comments)
    timelinePostCommentsDao.upsertSus(
        events.mapNotNull {
            it.last_subevent
        }.map {
            // A mapper is built for every comment. A missing stored user id throws here and aborts
            // the whole transaction.
            TimelinePostCommentNetworkEntityMapper(
                UserNetworkEntityMapper(
                    preferenceStorage.rentetorUserId!!
                )
            ).mapFromNetwork(it)
        }
    )
}

suspend fun TimelineEventsRepository.insertTimelineEventsSus(
    events: List<TimelineEventResult>,
    overrideInstruction: TimelineEventsRepository.OverrideInstruction
) {
    // Any exception inside the block rolls back every write made by the sequence.
    db.withTransaction {
        insertTimelineEventsInTransaction(events, overrideInstruction)
    }
}

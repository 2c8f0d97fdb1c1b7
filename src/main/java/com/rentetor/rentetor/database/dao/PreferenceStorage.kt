/*
 * Declares a settings store as readable and writable properties: user ids, invite state, consent
 * and permission flags, map camera state, chat room, phone-auth and dialog timestamps, and a sync
 * time. Some values also have LiveData or Flow getters so callers can watch them change.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData

import com.rentetor.rentetor.ui.map.MapCameraViewState

import kotlinx.coroutines.flow.Flow

interface PreferenceStorage {
    fun clearAll()

    /**
     * The unread count can be set through the property and watched through this LiveData; both are
     * nullable.
     */
    fun getObservableUnreadNotificationEventsCount(): LiveData<Int?>
    var unreadNotificationEventsCount: Int?

    var currentUserInviteLink: String?
    var rentetorUserId: Long?
    val observableRentetorUserId: LiveData<Long?>
    var qbUserId: Int?

    var contactLookupsAlreadyInvitedToRentetor: Set<String>
    /**
     * Offers the same lookup set as the property above, once as LiveData and once as a Flow.
     */
    fun getObservableContactLookupsAlreadyInvitedToRentetor(): LiveData<Set<String>>
    fun getObservableContactLookupsAlreadyInvitedToRentetorFlow(): Flow<Set<String>>

    var hasUserConsentedToContactsUpload: Boolean

    var hasLocationPermissionBeenRequested: Boolean

    var mapCameraViewState: MapCameraViewState?

    var currentChatRoomId: String?

    var lastPhoneAuthStartedDate: Long?
    var penultimatePhoneAuthStartedDate: Long?
    var antePenultimatePhoneAuthStartedDate: Long?

    var lastDateShowUpdateDialog: Long?

    var lastQuickBloxDataSynchronization: Long
    /**
     * Unlike most values here, the sync time is a non-null Long, so the Flow emits Long rather
     * than Long?.
     */
    fun getObservableLastQuickBloxDataSynchronization(): Flow<Long>
}

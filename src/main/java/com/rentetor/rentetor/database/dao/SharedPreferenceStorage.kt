/*
 * Keeps app settings and session values in one private SharedPreferences file, each exposed as a
 * delegated property whose delegate reads and writes a single key. A change listener registered at
 * construction pushes fresh values for four keys into LiveData or StateFlow holders. Each
 * observable accessor also re-reads storage before returning its holder, so a new observer sees
 * the stored value even if no change has fired yet. clearAll wipes the file but keeps the
 * invited-contacts set and resets the observables by hand. The map camera state is stored as JSON
 * through a Moshi adapter.
 */
package com.rentetor.rentetor.database.dao

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import com.rentetor.rentetor.extensions.setValueIfNew
import com.rentetor.rentetor.ui.map.MapCameraViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SharedPreferenceStorage(
    context: Context,
    moshi: Moshi
) : PreferenceStorage {

    companion object {

        /**
         * Every key below lives in this one file; renaming a key string leaves data saved under
         * the old key unreadable.
         */
        const val PREFS_NAME = "rentetor"

        const val PREF_QB_USER_ID = "pref_qb_user_id"

        const val PREF_FIRST_START = "pref_first_start"

        const val PREF_RENTETOR_USER_ID = "pref_rentetor_user_id"

        const val PREF_RENTETOR_API_TOKEN = "pref_rentetor_api_token"

        const val PREF_CURRENT_USER_INVITE_LINK = "PREF_CURRENT_USER_INVITE_LINK"

        const val PREF_LAST_QUICK_BLOX_DATA_SYNCHRONIZATION =
            "PREF_LAST_QUICK_BLOX_DATA_SYNCHRONIZATION"

        const val PREF_CHAT_ROOM_QB_ID = "pref_chat_room_qb_id"

        const val PREF_DATE_SHOW_UPDATE_DIALOG = "pref_date_show_update_dialog"

        const val PREF_CONTACT_LOOKUPS_ALREADY_INVITED_TO_RENTETOR =
            "pref_contact_lookups_already_invited_to_rentetor"

        const val PREF_UNREAD_NOTIFICATION_EVENTS_COUNT = "pref_unread_notification_events_count"

        const val PREF_HAS_LOCATION_PERMISSION_BEEN_REQUESTED =
            "pref_has_location_permission_been_requested"

        const val PREF_MAP_CAMERA_VIEW_STATE = "pref_map_camera_view_state"

        const val PREF_HAS_USER_CONSENTED_TO_CONTACTS_UPLOAD =
            "pref_has_user_consented_to_contacts_upload"

        const val PREF_RENTETOR_DEEPLINK = "pref_rentetor_deep"
        const val PREF_RENTETOR_DEEPLINK_ID = "pref_rentetor_deep_id"
        const val PREF_RENTETOR_DEEPLINK_TYPE = "pref_rentetor_deeplink_type"

        const val PREF_LAST_PHONE_AUTH_STARTED_DATE = "pref_last_phone_auth_started_date"
        const val PREF_PENULTIMATE_PHONE_AUTH_STARTED_DATE = "pref_penultimate_phone_auth_started_date"
        const val PREF_ANTE_PENULTIMATE_PHONE_AUTH_STARTED_DATE = "pref_ante_penultimate_phone_auth_started_date"
    }

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Held in a field because SharedPreferences keeps only a weak reference to registered
     * listeners; a lambda passed inline could be collected and stop firing. Keys not listed,
     * including a null key, match no branch and are ignored.
     */
    private val changedListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            when(key) {
                PREF_LAST_QUICK_BLOX_DATA_SYNCHRONIZATION -> {
                    _observableLastQuickBloxDataSynchronization.value = lastQuickBloxDataSynchronization
                }
                PREF_RENTETOR_USER_ID -> {
                    _observableRentetorUserId.value = rentetorUserId
                }
                PREF_CONTACT_LOOKUPS_ALREADY_INVITED_TO_RENTETOR -> {
                    _contactLookupsAlreadyInvitedToRentetor.value = contactLookupsAlreadyInvitedToRentetor
                    // Both holders for the invited set are refreshed so LiveData observers and
                    // Flow collectors stay in step.
                    _contactLookupsAlreadyInvitedToRentetorFlow.value = contactLookupsAlreadyInvitedToRentetor
                }

                PREF_UNREAD_NOTIFICATION_EVENTS_COUNT -> {
                    _observableUnreadNotificationEventsCount.value = unreadNotificationEventsCount
                }
            }
        }

    init {
        prefs.registerOnSharedPreferenceChangeListener(changedListener)
    }

    override var qbUserId: Int? by IntPreference(prefs, PREF_QB_USER_ID, null)

    /**
     * Non-null with a default of 0, so callers get 0 rather than null before the first sync is
     * recorded.
     */
    override var lastQuickBloxDataSynchronization: Long by NonnullLongPreference(
        prefs, PREF_LAST_QUICK_BLOX_DATA_SYNCHRONIZATION, 0
    )

    /**
     * Seeded from storage at construction. StateFlow drops values equal to the current one, so the
     * re-reads below emit nothing when the value has not changed.
     */
    private val _observableLastQuickBloxDataSynchronization =
        MutableStateFlow(lastQuickBloxDataSynchronization)

    override fun getObservableLastQuickBloxDataSynchronization(): StateFlow<Long> {
        _observableLastQuickBloxDataSynchronization.value = lastQuickBloxDataSynchronization
        return _observableLastQuickBloxDataSynchronization
    }

    override var rentetorUserId: Long? by LongPreference(prefs, PREF_RENTETOR_USER_ID, null)

    /**
     * Starts with the stored value, and the listener updates it on every write to the user id key.
     */
    private val _observableRentetorUserId  =
        MutableLiveData<Long?>(rentetorUserId)

    override val observableRentetorUserId: LiveData<Long?> get() {
        _observableRentetorUserId.setValueIfNew(rentetorUserId)
        return _observableRentetorUserId
    }

    override var currentUserInviteLink: String? by StringPreference(
        prefs,
        PREF_CURRENT_USER_INVITE_LINK,
        null
    )

    override var currentChatRoomId: String? by StringPreference(prefs, PREF_CHAT_ROOM_QB_ID, null)

    /**
     * Declared nullable but given 0L as its default.
     */
    override var lastDateShowUpdateDialog: Long? by LongPreference(
        prefs, PREF_DATE_SHOW_UPDATE_DIALOG,
        0L
    )

    override var contactLookupsAlreadyInvitedToRentetor by NonnullStringSetPreference(prefs, PREF_CONTACT_LOOKUPS_ALREADY_INVITED_TO_RENTETOR, emptySet())
    /**
     * Created empty; it gets its first value only when the accessor below is called or the key
     * changes.
     */
    private val _contactLookupsAlreadyInvitedToRentetor = MutableLiveData<Set<String>>()
    /**
     * Starts as an empty set, not the stored set, until the accessor below or the listener
     * refreshes it.
     */
    private val _contactLookupsAlreadyInvitedToRentetorFlow = MutableStateFlow<Set<String>>(emptySet())

    override var unreadNotificationEventsCount by IntPreference(prefs, PREF_UNREAD_NOTIFICATION_EVENTS_COUNT, null)
    /**
     * Has no value until the accessor below is called or the count key changes.
     */
    private val _observableUnreadNotificationEventsCount = MutableLiveData<Int?>()

    override fun getObservableContactLookupsAlreadyInvitedToRentetor(): LiveData<Set<String>> {
        _contactLookupsAlreadyInvitedToRentetor.setValueIfNew(contactLookupsAlreadyInvitedToRentetor)
        return _contactLookupsAlreadyInvitedToRentetor
    }

    override fun getObservableContactLookupsAlreadyInvitedToRentetorFlow(): Flow<Set<String>> {
        // Unlike the LiveData version this assigns directly; StateFlow itself skips the emission
        // when the set is equal to the current one.
        _contactLookupsAlreadyInvitedToRentetorFlow.value = contactLookupsAlreadyInvitedToRentetor
        return _contactLookupsAlreadyInvitedToRentetorFlow
    }

    override fun getObservableUnreadNotificationEventsCount(): LiveData<Int?> {
        _observableUnreadNotificationEventsCount.value = unreadNotificationEventsCount
        return _observableUnreadNotificationEventsCount
    }

    override fun clearAll() {
        // The set of already invited contacts survives clearing the preferences
        val contactLookupsAlreadyInvitedToRentetor = contactLookupsAlreadyInvitedToRentetor
        // commit() writes synchronously, so the restore on the next line cannot be overtaken by a
        // pending asynchronous clear.
        prefs.edit().clear().commit()
        // The set read before clearing is written back through its delegate under the same key.
        this.contactLookupsAlreadyInvitedToRentetor = contactLookupsAlreadyInvitedToRentetor
        // clear() does not notify per key, so these observables are reset by hand. postValue lets
        // clearAll run off the main thread.
        _observableRentetorUserId.postValue(null)
        _observableUnreadNotificationEventsCount.postValue(null)
        // With the key removed, this reads back the delegate's default. StateFlow.value may be set
        // from any thread, so no post is needed here.
        _observableLastQuickBloxDataSynchronization.value = lastQuickBloxDataSynchronization
    }

    override var hasLocationPermissionBeenRequested: Boolean by BooleanPreference(
        prefs, PREF_HAS_LOCATION_PERMISSION_BEEN_REQUESTED,
        false
    )

    /**
     * Must be declared before the property that uses it, because the delegate receives the adapter
     * while the constructor runs; placed later, it would still be null.
     */
    private val adapter = moshi.adapter(MapCameraViewState::class.java)

    override var mapCameraViewState: MapCameraViewState? by JsonPreference(
        prefs,
        PREF_MAP_CAMERA_VIEW_STATE,
        adapter,
        null
    )

    override var hasUserConsentedToContactsUpload: Boolean by BooleanPreference(
        prefs, PREF_HAS_USER_CONSENTED_TO_CONTACTS_UPLOAD,
        false
    )

    /**
     * Three separate keys; nothing in this class shifts values from one to the next, so any
     * rotation between them is up to the caller.
     */
    override var lastPhoneAuthStartedDate: Long? by LongPreference(prefs,
        PREF_LAST_PHONE_AUTH_STARTED_DATE,
        null
    )

    override var penultimatePhoneAuthStartedDate: Long? by LongPreference(prefs,
        PREF_PENULTIMATE_PHONE_AUTH_STARTED_DATE,
        null
    )

    override var antePenultimatePhoneAuthStartedDate: Long? by LongPreference(prefs,
        PREF_ANTE_PENULTIMATE_PHONE_AUTH_STARTED_DATE,
        null
    )

}

/*
 * Sends each analytics event to both Firebase Analytics and Branch. Every public call fans out to
 * a Firebase path and a Branch path. The Firebase path builds a Bundle and sets the user id from
 * preference storage before logging. The Branch path builds a BranchEvent whose transaction id
 * comes from the latest referring params. When a throwable is passed, both paths add a "from"
 * entry naming the first ViewModel, Fragment or Activity class in its stack trace.
 */
package com.rentetor.rentetor.utils

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.extensions.backstack
import io.branch.referral.Branch
import io.branch.referral.util.BranchEvent
import org.json.JSONObject

class AnalyticsHelper(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val branch: Branch,
    private val context: Context,
    private val preferenceStorage: PreferenceStorage
) {
    /**
     * Logs to Firebase first, then to Branch, with the same params for each; a non-null throwable
     * adds a "from" entry on both sides.
     */
    fun logAnalyticsEvents(
        eventType: String,
        throwable: Throwable? = null,
        params: Map<String, String> = emptyMap()
    ) {
        logFirebaseAnalyticsEvent(eventType, throwable, params)
        logBranchIoEvent(eventType, throwable, params)
    }

    /**
     * Logs the current back stack to both back ends under a key equal to eventType, along with the
     * extra params.
     */
    fun logNavigationStack(eventType: String, navController: NavController, params: Map<String, String>) {
        logFirebaseNavigationStack(eventType, navController, params)
        logBranchIoNavigationStack(eventType, navController, params)
    }

    /**
     * Reduces a throwable to one class name in three steps: take the first stack frame whose text
     * mentions ViewModel, Fragment or Activity, then the first dot-separated piece holding one of
     * those words, then the first dollar-separated piece holding one. For example, the frame
     * com.app.ui.HomeFragment$onClick$1.invoke(HomeFragment.kt:42) gives the piece
     * HomeFragment$onClick$1, which then becomes HomeFragment.
     */
    private fun returnFormatedStackTracer(exception: Throwable): String {
        // When no frame mentions ViewModel, Fragment or Activity, the result is "Not Found".
        val cause = exception.stackTrace.firstOrNull { classPartsString ->
            classPartsString
                .toString()
                .contains("ViewModel") ||
                classPartsString
                    .toString()
                    .contains("Fragment") ||
                classPartsString
                    .toString()
                    .contains("Activity")
        } ?: return "Not Found"

        val classParts = cause
            .toString()
            .split(".")
        val classNames = classParts
            .find { classNames ->
                classNames.contains("ViewModel") || classNames.contains("Fragment") || classNames.contains("Activity")
            }

        // Splitting on $ keeps the outer class name and drops inner, anonymous or lambda class
        // suffixes.
        val className = classNames
            ?.split("$")
            ?.firstOrNull { className ->
                className.contains("ViewModel") || className.contains("Fragment") || className.contains("Activity")
            }

        return if (className == null) "Not Found" else className
    }

    private fun logFirebaseAnalyticsEvent(
        type: String,
        throwable: Throwable?,
        bundleParam: Map<String, String>
    ) {
        // The bundle always carries the event type under "type", and it carries "from" only when a
        // throwable is given.
        val params = Bundle()
        params.putString("type", type)
        if (throwable != null) {
            params.putString(
                "from",
                returnFormatedStackTracer(throwable)
            )
        }

        bundleParam.forEach {
            // Only the last 100 characters of each value are kept, so a 150-character value loses
            // its first 50.
            val value = it.value?.takeLast(100)
            params.putString(it.key, value ?: "")
        }
        // The user id is set again on every log, so it follows whatever the preference holds at
        // that moment.
        firebaseAnalytics.setUserId(preferenceStorage.rentetorUserId.toString())
        firebaseAnalytics.logEvent(type, params)
    }

    private fun logBranchIoEvent(
        type: String,
        throwable: Throwable?,
        bundleParam: Map<String, String>
    ) {
        // The transaction id is the "id" field of the latest referring params, or "No ID" when
        // that field is absent.
        val properties: JSONObject = branch.latestReferringParams
        val transactionID = properties.opt("id")?.toString() ?: "No ID"
        val branchEvent = BranchEvent(type)
            .setTransactionID(transactionID)
            .setDescription(type)
        if (throwable != null) {
            branchEvent.addCustomDataProperty(
                "from",
                returnFormatedStackTracer(throwable)
            )
        }
        // Values are attached here without the 100-character cut that the Firebase path applies.
        bundleParam.forEach { map ->
            branchEvent.addCustomDataProperty(map.key, map.value)
        }
        branchEvent.logEvent(context)
    }

    fun logFirebaseNavigationStack(eventType: String, navController: NavController, params: Map<String, String>) {
        // Only the last 100 characters of the back-stack text are sent, stored under a key equal
        // to the event name.
        val backStackString = navController.backstack.takeLast(100)
        val bundle = Bundle()
        bundle.putString(eventType, backStackString)
        params.forEach{
            bundle.putString(it.key, it.value ?: "")
        }
        firebaseAnalytics.setUserId(preferenceStorage.rentetorUserId.toString())
        firebaseAnalytics.logEvent(eventType, bundle)
    }

    private fun logBranchIoNavigationStack(eventName: String, navController: NavController, bundleParam: Map<String, String>) {
        // Branch receives the full back-stack text, with no truncation.
        val backStackString = navController.backstack
        val properties: JSONObject = branch.latestReferringParams
        val transactionID = properties.opt("id")?.toString() ?: "No ID"
        val branchEvent = BranchEvent(eventName)
            .setTransactionID(transactionID)
            .setDescription(eventName)
            .addCustomDataProperty(eventName, backStackString)
        bundleParam.forEach { map ->
            branchEvent.addCustomDataProperty(map.key, map.value)
        }
        branchEvent.logEvent(context)
    }

    companion object {
        /**
         * Event names passed as eventType; each string names the event in both Firebase and
         * Branch.
         */
        const val NAVIGATE_TO_PLACE_DETAILS = "Navigate_To_Place"
        const val ERROR = "Error"


        const val CONTEST_FOLLOW_CLICK_EVENT = "Follow_contest"
        const val SHARED_PLACE_VIA_CHAT_EVENT = "Shared_place_via_chat"
        const val ATTACH_PLACE_IN_CHAT_EVENT = "Attach_place_in_chat"
        const val CREATE_EXPERIENCE_EVENT = "Create_experience"
        const val CONNECT_FACEBOOK_EVENT = "Connect_facebook"
        const val SEARCH_PLACE_MAP_CLICK_EVENT = "Search_place_map_click_event"
        const val ACCEPT_FRIEND_CLICK_EVENT = "Accept_friend"
        const val ADD_FRIEND_CLICK_EVENT = "Add_friend"
        const val CONTACT_PERMISSION_CONSENT_EVENT = "Contact_permission_and_consent"
        const val COMPLETE_REGISTRATION = "Complete_registration"
        const val LOGIN = "Login"
        const val ADD_TRYOUT_EVENT = "Add_tryout"
        const val EXTERNAL_SHARE_EVENT = "External_share"
        const val ADD_FAVORITE_EVENT = "Add_favorite"
        const val REMOVE_FAVORITE_EVENT = "Remove_favorite"
        const val PLACE_MENU_CLICK_EVENT = "Place_menu_click_event"
        const val PHONE_CALL_CLICK_EVENT = "Click_place_phone_call"
        const val PLACE_EMAIL_CLICK_EVENT = "Click_place_email"
        const val PLACE_WEBSITE_CLICK_EVENT = "Place_website_click_event"
        const val PLACE_ALL_DETAILS_CLICK_EVENT = "Place_all_details_click_event"
        const val PLACE_CLAIM_BUSINESS_EVENT = "Click_claim_business_event"
        const val PLACE_BOOK_NOW_CLICK_EVENT = "Click_book_now_event"
        const val REQUEST_GET_DIRECTIONS_EVENT = "Get_directions"
        const val COMMENT_POST_EVENT = "Add_post_comment"
        const val LIKE_CLICK_EVENT = "Add_post_like"
        const val PHONE_AUTH_STARTED = "Phone_Auth_started"
        const val PHONE_AUTH_FAILED = "Phone_Auth_failed"
        const val PHONE_AUTH_CODE_SENT = "Phone_Auth_code_sent"
        const val PHONE_AUTH_COMPLETED = "Phone_Auth_completed"
        const val PHONE_AUTH_RATE_LIMITED = "Phone_Auth_rate_limited"

        /**
         * Keys for the params map passed to the log calls.
         */
        const val PLACE_NAME = "PlaceName"
        const val PLACE_ID = "PlaceId"
        const val USER_ID = "UserId"
        const val EXPERIENCE_ID = "ExperienceId"
        const val FRIEND_REQUEST_ID = "FriendRequestId"
        const val SEARCH_QUERY = "SearchQuery"

        const val PHONE_AUTH_NUMBER = "PhoneNumber"
        const val PHONE_AUTH_WAS_CALLED_BY_RESEND = "WasCalledByResend"
    }
}

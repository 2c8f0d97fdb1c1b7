/*
 * Lists the error kinds the app can show, each with an optional server code and a string resource
 * describing it. Server statuses are matched to entries through get, by code. Entries with a null
 * code belong to errors raised on the client, such as validation, permission or login failures,
 * and can never be found that way.
 */
package com.rentetor.rentetor.network

import androidx.annotation.StringRes
import com.rentetor.rentetor.R

/**
 * code is the server's error code or null. stringRes is the message resource for this type, and
 * several entries share errorcode_generic.
 */
enum class ApiErrorType(
    val code: String?,
    @StringRes val stringRes: Int
) {
    /**
     * Type for custom errors, only created on the client side
     */
    UNKNOWN_ERROR(null, R.string.errorcode_generic),

    // Custom errors
    NO_RESOURCE_FOR_GIVEN_ID(null, R.string.errorcode_generic),
    /**
     * ApiError.Fields always carries this type, so it needs no code lookup.
     */
    API_FIELDS_ERROR(null, R.string.errorcode_generic),
    NETWORK_ERROR(null, R.string.errorcode_network),
    GOOGLE_LOGIN_ERROR(null, R.string.errorcode_google_login),
    UNAUTHORIZED_API_ERROR(null, R.string.errorcode_unauthorized),
    /**
     * Only six entries carry a code: LOG003, USR001, CHT006, IDE003, PASS005 and PASS003. These
     * are the only results get can return.
     */
    LOGIN_EMAIL_INVALID_CREDENTIALS("LOG003", R.string.errorcode_email_login_invalid_credentials),
    NO_USER_PROFILE("USR001", R.string.errorcode_generic),
    /**
     * ApiErrorConverter falls back to this type when a status code matches no entry, keeping the
     * server's own message.
     */
    GENERIC_SERVER_ERROR(null, R.string.errorcode_generic),
    CHATROOM_ATTACH_PICTURE_LOAD_BITMAP_FAILED(
        null,
        R.string.errorcode_chatroom_attach_picture
    ),
    CREATED_CREATE_CHAT_ROOM_EMPTY("CHT006", R.string.errorcode_create_chat_room_empty),
    LOCATION_PERMISSION_DENIED(
        null,
        R.string.errorcode_location_permission_denied
    ),
    LOCATION_NOT_AVAILABLE(null, R.string.errorcode_location_not_available),

    // Edit profile errors
    EDIT_PROFILE_VALIDATOR_USERNAME_TOO_SHORT(
        null,
        R.string.edit_profile_validator_username_too_short
    ),
    /**
     * The identifier length and format errors reuse the username error strings.
     */
    EDIT_PROFILE_VALIDATOR_IDENTIFIER_TOO_SHORT(
        null,
        R.string.errorcode_username_too_short
    ),
    EDIT_PROFILE_VALIDATOR_IDENTIFIER_TOO_LONG(
        null,
        R.string.errorcode_username_too_long
    ),
    EDIT_PROFILE_VALIDATOR_IDENTIFIER_INVALID(null, R.string.errorcode_username_invalid),
    EDIT_PROFILE_IDENTIFIER_ALREADY_TAKEN("IDE003", R.string.errorcode_username_already_in_use),
    EDIT_PROFILE_EMAIL_EMPTY_OR_INVALID(
        null,
        R.string.edit_profile_validator_email_empty_or_invalid
    ),

    FACEBOOK_LOGIN_MISSING_EMAIL(
        null,
        R.string.errorcode_facebook_login_missing_email
    ),
    LOGIN_EMAIL_SOCIAL_AUTH_ACCOUNT("PASS005", R.string.errorcode_login_social_auth_account),

    // Register errors
    REGISTER_PASSWORD_EMPTY(null, R.string.errorcode_register_password_empty),
    REGISTER_PASSWORD_CONFIRMATION_DOESNT_MATCH(
        null,
        R.string.errorcode_register_password_confirmation_doesnt_match
    ),
    REGISTER_PASSWORD_PATTERN_DOESNT_MATCH(
        null,
        R.string.errorcode_register_password_pattern_doesnt_match
    ),
    REGISTER_EMAIL_INVALID(null, R.string.errorcode_register_email_invalid),
    REGISTER_USERNAME_EMPTY(null, R.string.errorcode_register_username_empty),

    SMS_CONFIRMATION_PHONE_EMPTY(null, R.string.errorcode_sms_confirmation_phone_empty),
    SMS_CONFIRMATION_SMSCODE_EMPTY(null, R.string.errorcode_sms_confirmation_smscode_empty),

    SMS_VERIFICATION_CODE_FAILED(null, R.string.errorcode_sms_verification_code_failed),
    SMS_VERIFICATION_TOO_MANY_REQUESTS(
        null,
        R.string.errorcode_sms_verification_too_many_requests
    ),
    SMS_VERIFICATION_PHONE_FORMAT_INVALID(
        null,
        R.string.errorcode_sms_verification_phone_format
    ),
    SMS_VERIFICATION_RATE_LIMITED(null, R.string.errorcode_sms_verification_rate_limited),
    SMS_VERIFICATION_API_NOT_AVAILABLE(
        null,
        R.string.errorcode_sms_verification_api_not_available
    ),
    SMS_RETRIEVE_TIMEOUT(null, R.string.errorcode_sms_verification_retrieve_timeout),

    RESET_PASSWORD_ACCOUNT_NOT_FOUND("PASS003", R.string.errorcode_login_user_not_found),
    READ_CONTACTS_PERMISSION_DENIED(
        null,
        R.string.errorcode_contacts_permission_denied
    ),

    WRONG_SELECTED_PICTURE_TYPE(
        null,
        R.string.errorcode_add_edit_experience_wrong_format_selected
    ),
    CHATROOM_GROUP_MEMBERS_EXCEEDED(
        null,
        R.string.errorcode_chatroom_group_members_exceeded
    ),
    CHATROOM_GROUP_NAME_LENGTH_EXCEEDED(
        null,
        R.string.errorcode_chatroom_group_name_characters_exceeded
    );

    companion object {
        /**
         * Scans the entries in declaration order, and the first entry whose code equals the
         * argument wins, so a duplicated code would hide later entries. Null-coded entries never
         * match because the argument is non-null. An unmatched code yields null: "USR001" gives
         * NO_USER_PROFILE, while "USR999" gives null.
         */
        fun get(code: String): ApiErrorType? {
            for (e in values()) {
                if (e.code == code) {
                    return e
                }
            }
            return null
        }
    }
}

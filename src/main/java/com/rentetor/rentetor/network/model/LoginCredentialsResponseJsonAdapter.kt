/*
 * Converts LoginCredentialsResponse to and from JSON using Moshi's streaming API. fromJson loops
 * over the object's keys and maps each one to a branch through the options index. Each value is
 * decoded by the adapter matching its type, and the result is held in a nullable local. After
 * endObject, the constructor call enforces the required fields, so email is the only value that
 * may be null or absent. toJson writes all seven keys in a fixed order, including email when it is
 * null.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.network.mapper.ToNullableString

class LoginCredentialsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginCredentialsResponse>() {
  /**
   * selectName returns a name's position in this list, for example "email" gives 3 and
   * "expires_in" gives 6. The when branches in fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "user_id", "username",
      "email", "access_token", "token_type", "expires_in")

  private val userValidationStatusResultAdapter: JsonAdapter<UserValidationStatusResult> =
      moshi.adapter(UserValidationStatusResult::class.java, emptySet(), "validationStatus")

  /**
   * This Long adapter is shared by user_id and expires_in.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "userId")

  /**
   * The qualifier annotation is placed on this adapter field itself, so the field's own
   * annotations can be read back reflectively and used to request a ToNullableString-qualified
   * String adapter.
   */
  @field:ToNullableString
  private val stringAtToNullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java,
      Types.getFieldJsonQualifierAnnotations(LoginCredentialsResponseJsonAdapter::class.java,
      "stringAtToNullableStringAdapter"), "username")

  /**
   * This nullable adapter lets email accept an explicit JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "email")

  /**
   * This plain String adapter is shared by access_token and token_type; both reject null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rentetorToken")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("LoginCredentialsResponse").append(')') }

  override fun fromJson(reader: JsonReader): LoginCredentialsResponse {
    var validationStatus: UserValidationStatusResult? = null
    var userId: Long? = null
    var username: String? = null
    var email: String? = null
    var rentetorToken: String? = null
    var rentetorTokenType: String? = null
    var rentetorTokenExpiration: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          validationStatus = userValidationStatusResultAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("validationStatus", "status", reader)
        }
        1 -> {
          userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
              reader)
        }
        2 -> {
          username = stringAtToNullableStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("username", "username", reader)
        }
        3 -> {
          // This is the only branch with no null check. A JSON null or an absent key both leave
          // email null.
          email = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          rentetorToken = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rentetorToken", "access_token", reader)
        }
        5 -> {
          rentetorTokenType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rentetorTokenType", "token_type", reader)
        }
        6 -> {
          rentetorTokenExpiration = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rentetorTokenExpiration", "expires_in", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped as a name and value pair, so extra server fields do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required local is checked here. A key that never appeared throws missingProperty naming
    // both the Kotlin property and its JSON key, for example rentetorToken and access_token.
    return LoginCredentialsResponse(
        validationStatus = validationStatus ?: throw Util.missingProperty("validationStatus",
            "status", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        username = username ?: throw Util.missingProperty("username", "username", reader),
        email = email,
        rentetorToken = rentetorToken ?: throw Util.missingProperty("rentetorToken", "access_token",
            reader),
        rentetorTokenType = rentetorTokenType ?: throw Util.missingProperty("rentetorTokenType",
            "token_type", reader),
        rentetorTokenExpiration = rentetorTokenExpiration ?:
            throw Util.missingProperty("rentetorTokenExpiration", "expires_in", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LoginCredentialsResponse?) {
    // Non-null input is required; a null is rejected here, and nullSafe() is the wrapper that
    // writes JSON null instead.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    userValidationStatusResultAdapter.toJson(writer, value.validationStatus)
    writer.name("user_id")
    longAdapter.toJson(writer, value.userId)
    writer.name("username")
    // username is written through the same qualified adapter used for reading, so both directions
    // pass through the ToNullableString adapter.
    stringAtToNullableStringAdapter.toJson(writer, value.username)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("access_token")
    stringAdapter.toJson(writer, value.rentetorToken)
    writer.name("token_type")
    stringAdapter.toJson(writer, value.rentetorTokenType)
    writer.name("expires_in")
    longAdapter.toJson(writer, value.rentetorTokenExpiration)
    writer.endObject()
  }
}

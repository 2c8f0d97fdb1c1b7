/*
 * Provides one shared Moshi instance with the custom adapters and factories below registered on
 * it, created lazily on the first build() call.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.Moshi

object MoshiFactory {
    /**
     * Despite its name, build returns the same cached instance on every call rather than
     * constructing a new one.
     */
    fun build(): Moshi { return instance }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * instance.
     */
    private val instance: Moshi by lazy {
            // Moshi consults registered adapters in the order they were added, before its built-in
            // ones, so the factories at the top win if two handle the same type.
            Moshi.Builder()
                .add(com.rentetor.rentetor.network.mapper.FromBaseResponseToPagedResultKtAdapterFactory())
                .add(com.rentetor.rentetor.network.mapper.FromBaseResponseToResultKtAdapterFactory())
                .add(com.rentetor.rentetor.network.mapper.FromBaseResponseToRentetorApiResponseAdapterFactory())
                .add(com.rentetor.rentetor.network.mapper.FromNotificationEventRawResultToNotificationEventResults())
                .add(com.rentetor.rentetor.network.mapper.FromFriendshipRelationResultToFriendshipRelation())
                .add(com.rentetor.rentetor.network.mapper.FromIntToPlaceB2bPlanResult())
                .add(FromDebugStringAdapter())
                .add(ToNullableStringAdapter())
                .add(ToBooleanAdapter())
                .add(FromListOfStringToListOfPlacePrimaryTypeResult())
                .add(FromStringToChatMessageTypeResult())
                .add(FromMapToListOfPaymentMethodResult())
                .add(FromIntToUserTypeResult())
                .add(FromIntToPartnerTypeResult())
                .add(FromIntToUserValidationStatusResult())
                .add(FromStringToProfileVerificationStatusBoolean())
                .add(FromPlaceSearchResultResponseToPlaceSearchResultNetwork())
                .add(FromJsonToErrorMessage())
            .build()
    }

}

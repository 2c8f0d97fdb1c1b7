package com.rentetor.rentetor.network

import com.chuckerteam.chucker.api.ChuckerCollector
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.rentetor.rentetor.core.RentetorApiCallAdapterFactory
import com.rentetor.rentetor.core.RentetorApiLiveDataCallAdapterFactory
import com.rentetor.rentetor.network.mapper.MoshiFactory
import com.rentetor.rentetor.network.mapper.ResultKtCallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services of the app's backend. The base URL comes from the system property
 * "rentetor.api.url" (default: the backend on this machine). Each request carries the signed-in
 * Firebase user's ID token as a Bearer Authorization header, and a "TIMEOUT_SECONDS" header set on
 * an endpoint replaces the default timeouts for that call.
 */
class ServiceGenerator(private val chuckerCollector: ChuckerCollector?) {

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(authorizationInterceptor())
        .addInterceptor(timeoutInterceptor())
        .build()

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(okHttpClient)
        .addCallAdapterFactory(ResultKtCallAdapterFactory(chuckerCollector))
        .addCallAdapterFactory(RentetorApiLiveDataCallAdapterFactory(chuckerCollector))
        .addCallAdapterFactory(RentetorApiCallAdapterFactory(chuckerCollector))
        .addConverterFactory(MoshiConverterFactory.create(MoshiFactory.build()))
        .build()

    fun <S> createService(serviceClass: Class<S>): S = retrofit.create(serviceClass)

    private fun authorizationInterceptor() = Interceptor { chain ->
        val task = FirebaseAuth.getInstance().currentUser?.getIdToken(false)
        // A finished task is read directly, so a call made on the main thread does not block. With
        // no token the request goes without the header and the backend answers 401.
        val token = task?.let { runCatching { if (it.isComplete) it.result else Tasks.await(it) }.getOrNull() }?.token
        val request = chain.request().newBuilder().apply {
            if (token != null) header("Authorization", "Bearer $token")
        }.build()
        chain.proceed(request)
    }

    private fun timeoutInterceptor() = Interceptor { chain ->
        val request = chain.request()
        val seconds = request.header(TIMEOUT_HEADER)?.toIntOrNull()
            ?: return@Interceptor chain.proceed(request)
        chain.withConnectTimeout(seconds, TimeUnit.SECONDS)
            .withReadTimeout(seconds, TimeUnit.SECONDS)
            .withWriteTimeout(seconds, TimeUnit.SECONDS)
            .proceed(request.newBuilder().removeHeader(TIMEOUT_HEADER).build())
    }

    companion object {
        const val BASE_URL_PROPERTY = "rentetor.api.url"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8089/"
        private const val TIMEOUT_HEADER = "TIMEOUT_SECONDS"
        private const val DEFAULT_TIMEOUT_SECONDS = 30L

        fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL
    }
}

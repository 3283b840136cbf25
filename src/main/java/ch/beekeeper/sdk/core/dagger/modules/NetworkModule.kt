/*
 * Builds the two Retrofit instances the core uses, plus the token manager that depends on one of
 * them. Both instances share a base URL and a Gson converter through getRetrofitInstance and
 * differ only in their OkHttp interceptors: the default one authenticates API calls and the
 * file-uploader one does not. CoreScope keeps a single instance of each per component.
 */
package ch.beekeeper.sdk.core.dagger.modules

import ch.beekeeper.sdk.core.client.v2.TokenManager
import ch.beekeeper.sdk.core.client.v2.TokenManagerImpl
import ch.beekeeper.sdk.core.client.v2.interceptors.APIAuthenticationInterceptor
import ch.beekeeper.sdk.core.client.v2.interceptors.TimeoutInterceptor
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.network.NetworkClientBuilder
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import dagger.Module
import dagger.Provides
import io.sentry.okhttp.SentryOkHttpEventListener
import io.sentry.okhttp.SentryOkHttpInterceptor
import javax.inject.Qualifier
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {

    @CoreScope
    @DefaultRetrofit
    @Provides
    @JvmStatic
    fun provideRetrofit(apiAuthenticationInterceptor: APIAuthenticationInterceptor): Retrofit {
        // OkHttp runs application interceptors in the order they are added. The authentication
        // interceptor therefore changes the request before Sentry sees it, and TimeoutInterceptor
        // sits nearest the network. Setting captureFailedRequests to false stops Sentry from
        // reporting HTTP error responses as events.
        val client: OkHttpClient = NetworkClientBuilder()
                .addInterceptor(apiAuthenticationInterceptor)
                .addInterceptor(SentryOkHttpInterceptor(captureFailedRequests = false))
                .eventListener(SentryOkHttpEventListener())
                .addInterceptor(TimeoutInterceptor())
                .build()

        return getRetrofitInstance(client)
    }

    @CoreScope
    @Provides
    @JvmStatic
    fun provideTokenManager(@DefaultRetrofit retrofit: Retrofit): TokenManager {
        // The token manager gets the authenticated Retrofit, not the file-uploader one.
        return TokenManagerImpl(retrofit)
    }

    @CoreScope
    @FileUploaderRetrofit
    @Provides
    @JvmStatic
    fun provideRetrofitForFileUploader(): Retrofit {
        // This client has the same chain as the default one except for
        // APIAuthenticationInterceptor, so its requests never pass through that interceptor.
        val client: OkHttpClient = NetworkClientBuilder()
            .addInterceptor(SentryOkHttpInterceptor(captureFailedRequests = false))
            .eventListener(SentryOkHttpEventListener())
            .addInterceptor(TimeoutInterceptor())
            .build()

        return getRetrofitInstance(client)
    }

    /**
     * The base URL is read from BeekeeperUrls when each scoped Retrofit is first built, so a later
     * change to that URL does not reach an instance that already exists.
     */
    private fun getRetrofitInstance(client: OkHttpClient) = Retrofit.Builder()
        .baseUrl(BeekeeperUrls.apiBaseUrl.toString())
        .addConverterFactory(GsonConverterFactory.create(GsonUtil.gson))
        .client(client)
        .build()

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class DefaultRetrofit

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class FileUploaderRetrofit
}

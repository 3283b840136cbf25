/*
 * Gets the Firebase messaging token and registers it with the backend as a DeviceDTO built from
 * the package name and the installation id. fetchAndRegisterPushToken fetches and then registers.
 * onNewToken registers only while the session is authenticated for the API and otherwise completes
 * without doing anything.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.client.v2.dto.DeviceDTO
import ch.beekeeper.sdk.core.domains.push.notifications.PushNotificationServiceProvider
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxCompletable

class PushNotificationTokenManager @Inject constructor(
    private val context: Context,
    private val appPreferences: AppPreferences,
    private val userSession: UserSession,
    private val pushNotificationsService: PushNotificationServiceProvider,
    private val schedulerProvider: SchedulerProvider,
) {

    /**
     * Adapts the Firebase Task to a Single. tryOnError does not route the error to RxJava's global
     * handler when the subscriber has already disposed.
     */
    fun fetchPushToken(): Single<String> =
        Single.create { emitter ->
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { emitter.onSuccess(it) }
                .addOnFailureListener { emitter.tryOnError(it) }
        }

    fun fetchAndRegisterPushToken(): Completable =
        fetchPushToken().flatMapCompletable(::registerPushToken)

    fun onNewToken(token: String): Completable =
        if (userSession.isAuthenticatedForApi) registerPushToken(token) else Completable.complete()

    /**
     * Subscribed on the IO scheduler. A failed register result is rethrown by getOrThrow and
     * becomes the Completable's error.
     */
    private fun registerPushToken(token: String): Completable =
        rxCompletable {
            pushNotificationsService.register(
                DeviceDTO(appId = context.packageName, token = token, deviceId = appPreferences.installationId)
            ).getOrThrow()
        }.subscribeOn(schedulerProvider.io())
}

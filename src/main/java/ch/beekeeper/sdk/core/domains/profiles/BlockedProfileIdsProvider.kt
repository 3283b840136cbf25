/*
 * Supplies the ids of blocked profiles stored in app preferences, gated by a feature flag. While
 * the flag is off, both the one-shot and the observed forms yield only an empty set. The observed
 * form pushes the stored set again whenever the "blocked_users" preference changes. It drops equal
 * consecutive sets and removes its preference listener when the subscription is disposed.
 */
package ch.beekeeper.sdk.core.domains.profiles

import android.content.SharedPreferences

import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

@Deprecated("Experimental feature, use with care.")
class BlockedProfileIdsProvider @Inject constructor(
    private val appPreferences: AppPreferences,
    private val featureFlags: FeatureFlags
) {

    fun getBlockedProfileIds(): Single<Set<String>> {
        return if (featureFlags.isUsersAndGeneratedContentBlockingEnabled()) {
            // The preference is read when this method is called, not when the Single is
            // subscribed, so a later change is not seen by the same Single.
            Single.just(appPreferences.blockedUsers)
        } else {
            Single.just(emptySet())
        }
    }

    fun observeBlockedProfileIds(): Observable<Set<String>> {
        // The flag is checked once, when the Observable is created, so turning the flag on or off
        // later does not affect existing streams.
        return if (featureFlags.isUsersAndGeneratedContentBlockingEnabled()) {
            getObservableBlockedIds()
        } else {
            Observable.just(emptySet())
        }
    }

    private fun getObservableBlockedIds(): Observable<Set<String>> {
        return Observable.create { emitter ->
            val preferencesListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == "blocked_users") {
                    emitter.onNext(appPreferences.blockedUsers)
                }
            }
            // The current set is emitted immediately, so subscribers get a value without waiting
            // for a change.
            emitter.onNext(appPreferences.blockedUsers)
            appPreferences.registerChangeListener(preferencesListener)
            // Disposing the subscription unregisters the listener, so preferences stop calling an
            // ended emitter.
            emitter.setCancellable {
                appPreferences.unregisterChangeListener(preferencesListener)
            }
        }.distinctUntilChanged()
    }
}

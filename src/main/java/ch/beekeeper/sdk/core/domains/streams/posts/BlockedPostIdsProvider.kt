/*
 * Provides the set of blocked post ids from app preferences, gated by a feature flag. When the
 * flag is off, a single empty set is emitted. When it is on, each subscription first emits the
 * current set, then emits again whenever the blocked_posts preference changes, until it is
 * disposed.
 */
package ch.beekeeper.sdk.core.domains.streams.posts

import android.content.SharedPreferences
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Experimental feature, use with care.
 */
@Deprecated(message = "Experimental feature, use with care.")
class BlockedPostIdsProvider @Inject constructor(
    private val appPreferences: AppPreferences,
    private val featureFlags: FeatureFlags,
) {

    /**
     * The flag is read once per call, so a later flag change does not affect an Observable already
     * returned.
     */
    fun observeBlockedPostIds(): Observable<Set<Int>> =
        if (featureFlags.isUsersAndGeneratedContentBlockingEnabled()) {
            observableBlockedIds
        } else {
            Observable.just(emptySet())
        }

    /**
     * This is a getter, so each access builds a new Observable with its own preference listener.
     */
    private val observableBlockedIds: Observable<Set<Int>>
        get() {
            return Observable.create<Set<Int>> { emitter ->
                val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                    if (key != "blocked_posts") return@OnSharedPreferenceChangeListener
                    emitter.onNext(appPreferences.blockedPosts)
                }
                // Emits the stored set before registering the listener, so subscribers get a value
                // at once; distinctUntilChanged then drops emissions of an unchanged set.
                emitter.onNext(appPreferences.blockedPosts)
                appPreferences.registerChangeListener(listener)
                // Unregisters the listener on dispose so it does not outlive the subscription.
                emitter.setCancellable { appPreferences.unregisterChangeListener(listener) }
            }.distinctUntilChanged()
        }
}

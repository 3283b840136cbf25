/*
 * Calls observeUserSessionStateWhenInBackground in the caller's current coroutine context.
 */
package ch.beekeeper.sdk.ui.activities

internal suspend fun BaseActivity.observeSessionInBackground() {
    observeUserSessionStateWhenInBackground()
}

/*
 * Calls observeUserSessionStateWhenInForeground in the caller's current coroutine context.
 */
package ch.beekeeper.sdk.ui.activities

internal suspend fun BaseActivity.observeSessionInForeground() {
    observeUserSessionStateWhenInForeground()
}

/*
 * Dagger assisted factory that builds an ActivityAuthManager for one activity and an optional
 * listener.
 */
package ch.beekeeper.sdk.ui.activities

import dagger.assisted.AssistedFactory

@AssistedFactory
interface ActivityAuthManagerFactory {

    fun create(activity: Activity, eventListener: ActivityAuthManager.EventListener?): ActivityAuthManager

}

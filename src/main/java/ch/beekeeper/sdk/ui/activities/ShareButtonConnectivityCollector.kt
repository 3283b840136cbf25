/*
 * Refreshes the ImagesActivity options menu on every connectivity emission, whether the value is
 * true or false.
 */
package ch.beekeeper.sdk.ui.activities

import kotlinx.coroutines.flow.FlowCollector

internal class ShareButtonConnectivityCollector(
    private val activity: ImagesActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.invalidateOptionsMenu()
    }
}

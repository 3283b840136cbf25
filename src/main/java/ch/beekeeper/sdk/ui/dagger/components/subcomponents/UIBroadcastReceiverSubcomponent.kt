/*
 * Dagger subcomponent with a single entry point that fills the injectable members of a
 * PushNotificationDismissReceiver.
 */
package ch.beekeeper.sdk.ui.dagger.components.subcomponents

import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver

import dagger.Subcomponent

@Subcomponent
interface UIBroadcastReceiverSubcomponent {

    fun inject(pushNotificationDismissReceiver: PushNotificationDismissReceiver)

}

/*
 * Declares members injection under UIServiceScope for one background worker and the push
 * notification service; the generated implementation fills their @Inject members.
 */
package ch.beekeeper.sdk.ui.dagger.components.subcomponents

import ch.beekeeper.sdk.ui.dagger.scopes.UIServiceScope
import ch.beekeeper.sdk.ui.domains.more.workers.NavigationExtensionSyncWorker
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService

import dagger.Subcomponent

@UIServiceScope
@Subcomponent
interface UIServiceSubcomponent {

    fun inject(navigationExtensionSyncWorker: NavigationExtensionSyncWorker)

    fun inject(pushNotificationService: PushNotificationService)

}

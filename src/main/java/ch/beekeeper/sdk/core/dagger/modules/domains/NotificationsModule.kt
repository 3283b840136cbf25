/*
 * Registers the NotificationDAO binding for Dagger, backed by NotificationDAOImpl and fed the
 * shared Realm factory, account transaction handler and scheduler provider.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.domains.notifications.NotificationDAO
import ch.beekeeper.sdk.core.domains.notifications.NotificationDAOImpl
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
object NotificationsModule {

    /**
     * Dagger picks this provider by its NotificationDAO return type; with no scope, each injection
     * gets a new instance.
     */
    @JvmStatic
    @Provides
    fun provideNotificationDAO(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider,
    ): NotificationDAO {
        return NotificationDAOImpl(realmFactory, accountRealmTransactionHandler, schedulerProvider)
    }
}

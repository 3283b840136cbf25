/*
 * Tells Dagger how to build the ConfigDAO binding: its one provider takes the Realm factory,
 * account transaction handler and scheduler provider from the graph and wraps them in
 * ConfigDAOImpl.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.domains.config.ConfigDAO
import ch.beekeeper.sdk.core.domains.config.ConfigDAOImpl
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
object ConfigModule {

    @JvmStatic
    @Provides
    fun provideConfigDAO(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider,
    ): ConfigDAO {
        return ConfigDAOImpl(realmFactory, accountRealmTransactionHandler, schedulerProvider)
    }
}

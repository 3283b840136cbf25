/*
 * Registers the StatusDAO binding for Dagger, built as StatusDAOImpl from the Realm factory,
 * account transaction handler and scheduler provider in the graph.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.domains.status.StatusDAO
import ch.beekeeper.sdk.core.domains.status.StatusDAOImpl
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
object StatusModule {

    @JvmStatic
    @Provides
    fun provideStatusDAO(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider,
    ): StatusDAO {
        return StatusDAOImpl(realmFactory, accountRealmTransactionHandler, schedulerProvider)
    }
}

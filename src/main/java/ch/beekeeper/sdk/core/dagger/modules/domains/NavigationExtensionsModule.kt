/*
 * Registers one Dagger binding, NavigationExtensionDAO, built as NavigationExtensionDAOImpl from
 * the Realm factory, account transaction handler and scheduler provider the component must already
 * supply.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionDAO
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionDAOImpl
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
object NavigationExtensionsModule {

    /**
     * If any of the three parameters has no binding in the graph, Dagger reports it when the
     * component is generated, not at runtime.
     */
    @JvmStatic
    @Provides
    fun provideNavigationExtensionDAO(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider,
    ): NavigationExtensionDAO {
        return NavigationExtensionDAOImpl(realmFactory, accountRealmTransactionHandler, schedulerProvider)
    }
}

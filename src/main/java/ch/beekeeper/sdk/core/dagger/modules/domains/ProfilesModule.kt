/*
 * Gives Dagger the ProfileDAO binding. Unlike most DAO providers in these modules, it needs five
 * inputs: besides the Realm factory, transaction handler and scheduler, it takes app preferences
 * and the provider of blocked profile ids.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.domains.profiles.BlockedProfileIdsProvider
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAO
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAOImpl
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
object ProfilesModule {

    /**
     * No scope annotation, so each ProfileDAO request runs this again.
     */
    @JvmStatic
    @Provides
    fun provideProfileDAO(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        appPreferences: AppPreferences,
        blockedProfileIdsProvider: BlockedProfileIdsProvider,
        schedulerProvider: SchedulerProvider,
    ): ProfileDAO {
        // Arguments are positional: preferences and the blocked-ids provider go third and fourth,
        // before the scheduler provider.
        return ProfileDAOImpl(realmFactory, accountRealmTransactionHandler, appPreferences, blockedProfileIdsProvider, schedulerProvider)
    }
}

/*
 * Provides two RealmFactory bindings, one for account data and one for app data, told apart by the
 * qualifier annotations declared in this module. Each factory is built from the application
 * Context and its own file manager.
 */
package ch.beekeeper.sdk.core.dagger.modules

import android.content.Context

import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager
import ch.beekeeper.sdk.core.database.filemanager.AppRealmFileManager

import dagger.Module
import dagger.Provides

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmStatic

@Module
object DatabaseModule {

    /**
     * These qualifiers share names with the factory classes, so the providers below must use fully
     * qualified class names to reach the real factories.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class AccountRealmFactory

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class AppRealmFactory

    @Provides
    @JvmStatic
    @AccountRealmFactory
    fun provideAccountRealmFactory(
        context: Context,
        realmFileManager: AccountRealmFileManager,
    ): RealmFactory = ch.beekeeper.sdk.core.database.factory.AccountRealmFactory(
        context = context,
        realmFileManager = realmFileManager,
    )

    @Provides
    @JvmStatic
    @AppRealmFactory
    fun provideAppRealmFactory(
        context: Context,
        realmFileManager: AppRealmFileManager,
    ): RealmFactory = ch.beekeeper.sdk.core.database.factory.AppRealmFactory(
        context = context,
        realmFileManager = realmFileManager,
    )
}

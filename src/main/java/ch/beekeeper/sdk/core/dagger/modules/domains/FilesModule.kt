/*
 * Supplies file-related dependencies to Dagger: a set of upload listeners plus the file and video
 * DAOs. Both DAOs are built from the same three graph inputs (Realm factory, account transaction
 * handler, scheduler provider), so a change to either constructor must be mirrored in its provider
 * here.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.domains.files.FileDAO
import ch.beekeeper.sdk.core.domains.files.FileDAOImpl
import ch.beekeeper.sdk.core.domains.files.utils.UploadListener
import ch.beekeeper.sdk.core.domains.streams.posts.PostMediaUploadListener
import ch.beekeeper.sdk.core.domains.videos.VideoDAO
import ch.beekeeper.sdk.core.domains.videos.VideoDAOImpl
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
object FilesModule {

    @Provides
    fun provideGlobalFileUploadListeners(
        postMediaUploadListener: PostMediaUploadListener,
    ): Set<@JvmSuppressWildcards UploadListener> {
        return setOf(postMediaUploadListener)
    }

    /**
     * Unscoped, so Dagger runs this for every FileDAO request and each caller gets its own
     * FileDAOImpl.
     */
    @JvmStatic
    @Provides
    fun provideFileDAO(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider,
    ): FileDAO {
        return FileDAOImpl(realmFactory, accountRealmTransactionHandler, schedulerProvider)
    }

    @JvmStatic
    @Provides
    fun provideVideoDAO(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider,
    ): VideoDAO {
        return VideoDAOImpl(realmFactory, accountRealmTransactionHandler, schedulerProvider)
    }
}

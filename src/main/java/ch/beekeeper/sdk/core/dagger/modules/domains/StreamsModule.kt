/*
 * Gives Dagger the stream-related DAOs: comments, posts, post drafts, medium wrappers and streams.
 * Each provider turns the graph's Realm factory, account transaction handler and scheduler
 * provider into the matching Impl. The post DAO alone also takes app preferences, passed third. No
 * scope is declared on any of them, so every injection builds a fresh instance.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.domains.streams.StreamDAO
import ch.beekeeper.sdk.core.domains.streams.StreamDAOImpl
import ch.beekeeper.sdk.core.domains.streams.comments.CommentDAO
import ch.beekeeper.sdk.core.domains.streams.comments.CommentDAOImpl
import ch.beekeeper.sdk.core.domains.streams.posts.PostDAO
import ch.beekeeper.sdk.core.domains.streams.posts.PostDAOImpl
import ch.beekeeper.sdk.core.domains.streams.posts.draft.MediumWrapperDAO
import ch.beekeeper.sdk.core.domains.streams.posts.draft.MediumWrapperDAOImpl
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftDAO
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftDAOImpl
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
object StreamsModule {

    /**
     * Each CommentDAO request runs this and yields its own CommentDAOImpl.
     */
    @JvmStatic
    @Provides
    fun provideCommentDAO(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider,
    ): CommentDAO {
        return CommentDAOImpl(realmFactory, accountRealmTransactionHandler, schedulerProvider)
    }

    /**
     * Arguments are positional: AppPreferences sits between the transaction handler and the
     * scheduler provider.
     */
    @JvmStatic
    @Provides
    fun providePostDAO(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        appPreferences: AppPreferences,
        schedulerProvider: SchedulerProvider,
    ): PostDAO {
        return PostDAOImpl(realmFactory, accountRealmTransactionHandler, appPreferences, schedulerProvider)
    }

    /**
     * Named for a draft post but returns PostDraftDAO; Dagger keys the binding by return type, so
     * renaming the method leaves injection sites unaffected.
     */
    @JvmStatic
    @Provides
    fun provideDraftPostDAO(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider,
    ): PostDraftDAO {
        return PostDraftDAOImpl(realmFactory, accountRealmTransactionHandler, schedulerProvider)
    }

    /**
     * Medium wrappers come from the same draft package as PostDraftDAO and get the same three
     * inputs.
     */
    @JvmStatic
    @Provides
    fun provideMediumWrapperDAO(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider,
    ): MediumWrapperDAO {
        return MediumWrapperDAOImpl(realmFactory, accountRealmTransactionHandler, schedulerProvider)
    }

    /**
     * Provides StreamDAO, built as StreamDAOImpl from the three shared inputs like the other
     * providers in this module.
     */
    @JvmStatic
    @Provides
    fun provideStreamDAO(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider,
    ): StreamDAO {
        return StreamDAOImpl(realmFactory, accountRealmTransactionHandler, schedulerProvider)
    }
}

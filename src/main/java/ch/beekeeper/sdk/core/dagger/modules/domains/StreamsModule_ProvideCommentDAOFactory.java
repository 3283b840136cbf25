/*
 * Produces CommentDAO instances for the Dagger graph from three dependencies: RealmFactory,
 * AccountRealmTransactionHandler and SchedulerProvider. The providers are stored at construction.
 * get() resolves them in order and passes them through the static provideCommentDAO, which calls
 * StreamsModule.provideCommentDAO and turns a null result into an exception.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains;

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentDAO;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StreamsModule_ProvideCommentDAOFactory implements Factory<CommentDAO> {
  /**
   * Held as a Provider, so a fresh lookup happens on every get() instead of once at construction.
   */
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public StreamsModule_ProvideCommentDAOFactory(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Only keeps the providers; nothing is resolved until get() runs.
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CommentDAO get() {
    // The three providers are asked left to right, so an exception in one skips the rest. The
    // factory keeps no instance, so each call goes through StreamsModule again.
    return provideCommentDAO(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), schedulerProvider.get());
  }

  public static StreamsModule_ProvideCommentDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Static entry equivalent to the constructor, taking the providers in the same order.
    return new StreamsModule_ProvideCommentDAOFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
  }

  public static CommentDAO provideCommentDAO(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      SchedulerProvider schedulerProvider) {
    // Throws NullPointerException if StreamsModule.provideCommentDAO returns null, so get() never
    // yields null. Callers that already have the three instances can call this directly.
    return Preconditions.checkNotNullFromProvides(StreamsModule.provideCommentDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider));
  }
}

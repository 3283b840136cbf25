/*
 * Builds ChangeStreamSubscriptionUseCase instances for Dagger. The constructor and create only
 * store a StreamRepository provider, and get() resolves that provider and passes the repository to
 * newInstance, which calls the use case constructor directly.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases;

import ch.beekeeper.sdk.core.domains.streams.StreamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeStreamSubscriptionUseCase_Factory implements Factory<ChangeStreamSubscriptionUseCase> {
  private final Provider<StreamRepository> streamRepositoryProvider;

  public ChangeStreamSubscriptionUseCase_Factory(Provider<StreamRepository> streamRepositoryProvider) {
    this.streamRepositoryProvider = streamRepositoryProvider;
  }

  @Override
  public ChangeStreamSubscriptionUseCase get() {
    // Each call constructs a new use case; whether the repository behind it is shared depends on
    // how the provider is scoped.
    return newInstance(streamRepositoryProvider.get());
  }

  public static ChangeStreamSubscriptionUseCase_Factory create(Provider<StreamRepository> streamRepositoryProvider) {
    return new ChangeStreamSubscriptionUseCase_Factory(streamRepositoryProvider);
  }

  public static ChangeStreamSubscriptionUseCase newInstance(StreamRepository streamRepository) {
    return new ChangeStreamSubscriptionUseCase(streamRepository);
  }
}

/*
 * Creates a GetTopOfInboxUseCase around the InboxRepository obtained from one provider, with a
 * fresh instance on every get.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTopOfInboxUseCase_Factory implements Factory<GetTopOfInboxUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  public GetTopOfInboxUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  @Override
  public GetTopOfInboxUseCase get() {
    // The provider is asked again on each call; the factory caches nothing.
    return newInstance(inboxRepositoryProvider.get());
  }

  public static GetTopOfInboxUseCase_Factory create(
      Provider<InboxRepository> inboxRepositoryProvider) {
    return new GetTopOfInboxUseCase_Factory(inboxRepositoryProvider);
  }

  /**
   * Builds the use case directly from a supplied repository.
   */
  public static GetTopOfInboxUseCase newInstance(InboxRepository inboxRepository) {
    return new GetTopOfInboxUseCase(inboxRepository);
  }
}

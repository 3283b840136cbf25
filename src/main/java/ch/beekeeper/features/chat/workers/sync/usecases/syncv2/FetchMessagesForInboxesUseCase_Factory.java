/*
 * Produces FetchMessagesForInboxesUseCase objects by resolving a message repository and a sync
 * back-off configuration on each get and handing both to newInstance.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.workers.sync.SyncBackOffConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchMessagesForInboxesUseCase_Factory implements Factory<FetchMessagesForInboxesUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<SyncBackOffConfiguration> syncBackOffConfigurationProvider;

  /**
   * Stores the two providers for later; building the dependencies is deferred to get.
   */
  public FetchMessagesForInboxesUseCase_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SyncBackOffConfiguration> syncBackOffConfigurationProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.syncBackOffConfigurationProvider = syncBackOffConfigurationProvider;
  }

  @Override
  public FetchMessagesForInboxesUseCase get() {
    // The message repository provider is called first, then the back-off configuration provider,
    // and a new use case results every time.
    return newInstance(messageRepositoryProvider.get(), syncBackOffConfigurationProvider.get());
  }

  public static FetchMessagesForInboxesUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SyncBackOffConfiguration> syncBackOffConfigurationProvider) {
    return new FetchMessagesForInboxesUseCase_Factory(messageRepositoryProvider, syncBackOffConfigurationProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies; argument order
   * follows the constructor.
   */
  public static FetchMessagesForInboxesUseCase newInstance(MessageRepository messageRepository,
      SyncBackOffConfiguration syncBackOffConfiguration) {
    return new FetchMessagesForInboxesUseCase(messageRepository, syncBackOffConfiguration);
  }
}

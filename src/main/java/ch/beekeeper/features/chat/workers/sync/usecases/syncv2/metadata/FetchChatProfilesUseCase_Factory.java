/*
 * Builds FetchChatProfilesUseCase objects for Dagger from one Provider per constructor argument:
 * the message repository, the profile repository and the sync back-off configuration. The
 * constructor and create only store the providers and never call them, so no dependency is
 * resolved until get runs. Each get call asks every provider once and passes the results to
 * newInstance, which calls the use case's constructor. Every call therefore yields a new use case,
 * while whether its dependencies are shared is decided by the providers.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.workers.sync.SyncBackOffConfiguration;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchChatProfilesUseCase_Factory implements Factory<FetchChatProfilesUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SyncBackOffConfiguration> syncBackOffConfigurationProvider;

  public FetchChatProfilesUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SyncBackOffConfiguration> syncBackOffConfigurationProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.syncBackOffConfigurationProvider = syncBackOffConfigurationProvider;
  }

  @Override
  public FetchChatProfilesUseCase get() {
    // Java evaluates arguments left to right, so the message repository is obtained first, then
    // the profile repository, then the back-off configuration.
    return newInstance(messageRepositoryProvider.get(), profileRepositoryProvider.get(), syncBackOffConfigurationProvider.get());
  }

  public static FetchChatProfilesUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SyncBackOffConfiguration> syncBackOffConfigurationProvider) {
    return new FetchChatProfilesUseCase_Factory(messageRepositoryProvider, profileRepositoryProvider, syncBackOffConfigurationProvider);
  }

  /**
   * This static path skips the providers, so a caller holding ready objects can build the use case
   * directly. The arguments reach the constructor unchanged.
   */
  public static FetchChatProfilesUseCase newInstance(MessageRepository messageRepository,
      ProfileRepository profileRepository, SyncBackOffConfiguration syncBackOffConfiguration) {
    return new FetchChatProfilesUseCase(messageRepository, profileRepository, syncBackOffConfiguration);
  }
}

/*
 * Supplies RemoveMessageTranslationUseCase from the message translation repository and a use case
 * that tracks hidden translations. The constructor and create() store providers. get() resolves
 * them and forwards the values through newInstance to the constructor.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveMessageTranslationUseCase_Factory implements Factory<RemoveMessageTranslationUseCase> {
  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  /**
   * TrackChatMessageTranslationHiddenUseCase is in this package, so it needs no import, unlike the
   * repository.
   */
  private final Provider<TrackChatMessageTranslationHiddenUseCase> trackChatMessageTranslationHiddenUseCaseProvider;

  public RemoveMessageTranslationUseCase_Factory(
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<TrackChatMessageTranslationHiddenUseCase> trackChatMessageTranslationHiddenUseCaseProvider) {
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.trackChatMessageTranslationHiddenUseCaseProvider = trackChatMessageTranslationHiddenUseCaseProvider;
  }

  @Override
  public RemoveMessageTranslationUseCase get() {
    // Passes the repository first and the tracking use case second, matching newInstance. Each
    // call builds a separate use case from newly requested dependencies.
    return newInstance(messageTranslationRepositoryProvider.get(), trackChatMessageTranslationHiddenUseCaseProvider.get());
  }

  public static RemoveMessageTranslationUseCase_Factory create(
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<TrackChatMessageTranslationHiddenUseCase> trackChatMessageTranslationHiddenUseCaseProvider) {
    return new RemoveMessageTranslationUseCase_Factory(messageTranslationRepositoryProvider, trackChatMessageTranslationHiddenUseCaseProvider);
  }

  /**
   * Static and provider-free, so the use case can be built directly from existing instances.
   */
  public static RemoveMessageTranslationUseCase newInstance(
      MessageTranslationRepository messageTranslationRepository,
      TrackChatMessageTranslationHiddenUseCase trackChatMessageTranslationHiddenUseCase) {
    return new RemoveMessageTranslationUseCase(messageTranslationRepository, trackChatMessageTranslationHiddenUseCase);
  }
}

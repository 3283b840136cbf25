/*
 * Makes TranslateMessageUseCase objects from a MessageTranslationRepository provider and a
 * TrackChatMessageTranslatedUseCase provider. It resolves both on each get and passes them to the
 * use case constructor via newInstance.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class TranslateMessageUseCase_Factory implements Factory<TranslateMessageUseCase> {
  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  // A tracking use case is a dependency of the translation use case, so building one also resolves
  // the tracker through this provider.
  private final Provider<TrackChatMessageTranslatedUseCase> trackChatMessageTranslatedUseCaseProvider;

  public TranslateMessageUseCase_Factory(Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<TrackChatMessageTranslatedUseCase> trackChatMessageTranslatedUseCaseProvider) {
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.trackChatMessageTranslatedUseCaseProvider = trackChatMessageTranslatedUseCaseProvider;
  }

  @Override
  public TranslateMessageUseCase get() {
    // Both providers are queried every time and the factory caches nothing, so each get returns a
    // new TranslateMessageUseCase.
    return newInstance(messageTranslationRepositoryProvider.get(), trackChatMessageTranslatedUseCaseProvider.get());
  }

  public static TranslateMessageUseCase_Factory create(Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<TrackChatMessageTranslatedUseCase> trackChatMessageTranslatedUseCaseProvider) {
    return new TranslateMessageUseCase_Factory(messageTranslationRepositoryProvider, trackChatMessageTranslatedUseCaseProvider);
  }

  // Uses the same argument order as get: repository first, then the tracking use case.
  public static TranslateMessageUseCase newInstance(MessageTranslationRepository messageTranslationRepository, TrackChatMessageTranslatedUseCase trackChatMessageTranslatedUseCase) {
    return new TranslateMessageUseCase(messageTranslationRepository, trackChatMessageTranslatedUseCase);
  }
}

/*
 * Supplies ObserveMessageTranslationsUseCase to Dagger. The factory stores a
 * MessageTranslationRepository provider, and each get call resolves one repository and passes it
 * to the constructor.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ObserveMessageTranslationsUseCase_Factory implements Factory<ObserveMessageTranslationsUseCase> {
  // Held unresolved, so the repository is fetched on demand in get and never in the factory's
  // constructor.
  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  public ObserveMessageTranslationsUseCase_Factory(Provider<MessageTranslationRepository> messageTranslationRepositoryProvider) {
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
  }

  @Override
  public ObserveMessageTranslationsUseCase get() {
    // Builds one new use case per call, and whether use cases share a repository depends only on
    // the provider's binding.
    return newInstance(messageTranslationRepositoryProvider.get());
  }

  public static ObserveMessageTranslationsUseCase_Factory create(Provider<MessageTranslationRepository> messageTranslationRepositoryProvider) {
    return new ObserveMessageTranslationsUseCase_Factory(messageTranslationRepositoryProvider);
  }

  public static ObserveMessageTranslationsUseCase newInstance(MessageTranslationRepository messageTranslationRepository) {
    return new ObserveMessageTranslationsUseCase(messageTranslationRepository);
  }
}

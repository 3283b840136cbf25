/*
 * Supplies TranslationConsentUseCase from a single MessageTranslationRepository provider, the same
 * repository type that TranslateMessageUseCase_Factory uses.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class TranslationConsentUseCase_Factory implements Factory<TranslationConsentUseCase> {
  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  public TranslationConsentUseCase_Factory(Provider<MessageTranslationRepository> messageTranslationRepositoryProvider) {
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
  }

  @Override
  public TranslationConsentUseCase get() {
    // The repository is fetched from the provider on every get, and a new use case is constructed
    // around it.
    return newInstance(messageTranslationRepositoryProvider.get());
  }

  // Static alternative to the constructor with no extra checks; a null provider surfaces only when
  // get runs.
  public static TranslationConsentUseCase_Factory create(Provider<MessageTranslationRepository> messageTranslationRepositoryProvider) {
    return new TranslationConsentUseCase_Factory(messageTranslationRepositoryProvider);
  }

  public static TranslationConsentUseCase newInstance(MessageTranslationRepository messageTranslationRepository) {
    return new TranslationConsentUseCase(messageTranslationRepository);
  }
}

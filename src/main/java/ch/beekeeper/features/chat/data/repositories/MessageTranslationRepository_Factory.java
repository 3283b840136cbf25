package ch.beekeeper.features.chat.data.repositories;

import ch.beekeeper.features.chat.data.daos.MessageTranslationDAO;
import ch.beekeeper.features.chat.data.services.MessageTranslationServiceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class MessageTranslationRepository_Factory implements Factory<MessageTranslationRepository> {
  private final Provider<MessageTranslationDAO> messageTranslationDAOProvider;

  private final Provider<MessageTranslationServiceProvider> messageTranslationServiceProviderProvider;

  public MessageTranslationRepository_Factory(Provider<MessageTranslationDAO> messageTranslationDAOProvider,
      Provider<MessageTranslationServiceProvider> messageTranslationServiceProviderProvider) {
    this.messageTranslationDAOProvider = messageTranslationDAOProvider;
    this.messageTranslationServiceProviderProvider = messageTranslationServiceProviderProvider;
  }

  @Override
  public MessageTranslationRepository get() {
    return newInstance(messageTranslationDAOProvider.get(), messageTranslationServiceProviderProvider.get());
  }

  public static MessageTranslationRepository_Factory create(Provider<MessageTranslationDAO> messageTranslationDAOProvider,
      Provider<MessageTranslationServiceProvider> messageTranslationServiceProviderProvider) {
    return new MessageTranslationRepository_Factory(messageTranslationDAOProvider, messageTranslationServiceProviderProvider);
  }

  public static MessageTranslationRepository newInstance(MessageTranslationDAO messageTranslationDAO, MessageTranslationServiceProvider messageTranslationServiceProvider) {
    return new MessageTranslationRepository(messageTranslationDAO, messageTranslationServiceProvider);
  }
}

package ch.beekeeper.features.chat.data.repositories;

import ch.beekeeper.features.chat.data.daos.MessageDAO;
import ch.beekeeper.features.chat.xmpp.ChatActions;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.domains.files.FileDAO;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final Provider<ChatActions> chatActionsProvider;

  private final Provider<MessageDAO> messageDAOProvider;

  private final Provider<ConfigDAO> configDAOProvider;

  private final Provider<FileDAO> fileDAOProvider;

  public MessageRepository_Factory(Provider<ChatActions> chatActionsProvider,
      Provider<MessageDAO> messageDAOProvider,
      Provider<ConfigDAO> configDAOProvider,
      Provider<FileDAO> fileDAOProvider) {
    this.chatActionsProvider = chatActionsProvider;
    this.messageDAOProvider = messageDAOProvider;
    this.configDAOProvider = configDAOProvider;
    this.fileDAOProvider = fileDAOProvider;
  }

  @Override
  public MessageRepository get() {
    return newInstance(chatActionsProvider.get(), messageDAOProvider.get(), configDAOProvider.get(), fileDAOProvider.get());
  }

  public static MessageRepository_Factory create(Provider<ChatActions> chatActionsProvider,
      Provider<MessageDAO> messageDAOProvider,
      Provider<ConfigDAO> configDAOProvider,
      Provider<FileDAO> fileDAOProvider) {
    return new MessageRepository_Factory(chatActionsProvider, messageDAOProvider, configDAOProvider, fileDAOProvider);
  }

  public static MessageRepository newInstance(ChatActions chatActions, MessageDAO messageDAO, ConfigDAO configDAO, FileDAO fileDAO) {
    return new MessageRepository(chatActions, messageDAO, configDAO, fileDAO);
  }
}

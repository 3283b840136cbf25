package ch.beekeeper.features.chat.data.repositories;

import ch.beekeeper.features.chat.data.daos.ChatStateAddonDAO;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ChatStateAddonRepository_Factory implements Factory<ChatStateAddonRepository> {
  private final Provider<ChatStateAddonDAO> chatStateAddonDAOProvider;

  public ChatStateAddonRepository_Factory(Provider<ChatStateAddonDAO> chatStateAddonDAOProvider) {
    this.chatStateAddonDAOProvider = chatStateAddonDAOProvider;
  }

  @Override
  public ChatStateAddonRepository get() {
    return newInstance(chatStateAddonDAOProvider.get());
  }

  public static ChatStateAddonRepository_Factory create(Provider<ChatStateAddonDAO> chatStateAddonDAOProvider) {
    return new ChatStateAddonRepository_Factory(chatStateAddonDAOProvider);
  }

  public static ChatStateAddonRepository newInstance(ChatStateAddonDAO chatStateAddonDAO) {
    return new ChatStateAddonRepository(chatStateAddonDAO);
  }
}

package ch.beekeeper.features.chat.data.repositories;

import ch.beekeeper.features.chat.xmpp.ChatActions;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<ChatActions> chatActionsProvider;

  public ChatRepository_Factory(Provider<ChatActions> chatActionsProvider) {
    this.chatActionsProvider = chatActionsProvider;
  }

  @Override
  public ChatRepository get() {
    return newInstance(chatActionsProvider.get());
  }

  public static ChatRepository_Factory create(Provider<ChatActions> chatActionsProvider) {
    return new ChatRepository_Factory(chatActionsProvider);
  }

  public static ChatRepository newInstance(ChatActions chatActions) {
    return new ChatRepository(chatActions);
  }
}

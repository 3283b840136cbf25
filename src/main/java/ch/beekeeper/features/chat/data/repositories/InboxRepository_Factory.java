package ch.beekeeper.features.chat.data.repositories;

import ch.beekeeper.features.chat.data.daos.InboxDAO;
import ch.beekeeper.features.chat.xmpp.ChatActions;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class InboxRepository_Factory implements Factory<InboxRepository> {
  private final Provider<ChatActions> chatActionsProvider;

  private final Provider<InboxDAO> inboxDAOProvider;

  private final Provider<RedDotRepository> redDotRepositoryProvider;

  public InboxRepository_Factory(Provider<ChatActions> chatActionsProvider,
      Provider<InboxDAO> inboxDAOProvider,
      Provider<RedDotRepository> redDotRepositoryProvider) {
    this.chatActionsProvider = chatActionsProvider;
    this.inboxDAOProvider = inboxDAOProvider;
    this.redDotRepositoryProvider = redDotRepositoryProvider;
  }

  @Override
  public InboxRepository get() {
    return newInstance(chatActionsProvider.get(), inboxDAOProvider.get(), redDotRepositoryProvider.get());
  }

  public static InboxRepository_Factory create(Provider<ChatActions> chatActionsProvider,
      Provider<InboxDAO> inboxDAOProvider,
      Provider<RedDotRepository> redDotRepositoryProvider) {
    return new InboxRepository_Factory(chatActionsProvider, inboxDAOProvider, redDotRepositoryProvider);
  }

  public static InboxRepository newInstance(ChatActions chatActions, InboxDAO inboxDAO, RedDotRepository redDotRepository) {
    return new InboxRepository(chatActions, inboxDAO, redDotRepository);
  }
}

package ch.beekeeper.features.chat.data.repositories;

import ch.beekeeper.features.chat.data.daos.RedDotDAO;
import ch.beekeeper.features.chat.xmpp.ChatActions;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class RedDotRepository_Factory implements Factory<RedDotRepository> {
  private final Provider<ChatActions> chatActionsProvider;

  private final Provider<RedDotDAO> redDotDAOProvider;

  public RedDotRepository_Factory(Provider<ChatActions> chatActionsProvider,
      Provider<RedDotDAO> redDotDAOProvider) {
    this.chatActionsProvider = chatActionsProvider;
    this.redDotDAOProvider = redDotDAOProvider;
  }

  @Override
  public RedDotRepository get() {
    return newInstance(chatActionsProvider.get(), redDotDAOProvider.get());
  }

  public static RedDotRepository_Factory create(Provider<ChatActions> chatActionsProvider,
      Provider<RedDotDAO> redDotDAOProvider) {
    return new RedDotRepository_Factory(chatActionsProvider, redDotDAOProvider);
  }

  public static RedDotRepository newInstance(ChatActions chatActions, RedDotDAO redDotDAO) {
    return new RedDotRepository(chatActions, redDotDAO);
  }
}

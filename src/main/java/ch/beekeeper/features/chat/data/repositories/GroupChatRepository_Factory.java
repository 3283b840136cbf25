/*
 * Builds GroupChatRepository objects for Dagger. It keeps one javax.inject.Provider for each of
 * the repository's five constructor dependencies. The constructor and create only store those
 * providers, so nothing is resolved until get() runs. get() then pulls a value from every provider
 * and hands the five values to newInstance. newInstance is the only place here that calls the
 * repository constructor, and code that already holds the objects can call it directly without any
 * providers.
 */
package ch.beekeeper.features.chat.data.repositories;

import ch.beekeeper.features.chat.data.daos.GroupChatDAO;
import ch.beekeeper.features.chat.data.daos.InboxDAO;
import ch.beekeeper.features.chat.data.services.GroupChatServiceProvider;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.utils.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupChatRepository_Factory implements Factory<GroupChatRepository> {
  private final Provider<GroupChatDAO> groupChatDAOProvider;

  private final Provider<GroupChatServiceProvider> groupChatServiceProvider;

  private final Provider<ConfigDAO> configDAOProvider;

  private final Provider<InboxDAO> inboxDAOProvider;

  private final Provider<Clock> clockProvider;

  public GroupChatRepository_Factory(Provider<GroupChatDAO> groupChatDAOProvider,
      Provider<GroupChatServiceProvider> groupChatServiceProvider,
      Provider<ConfigDAO> configDAOProvider, Provider<InboxDAO> inboxDAOProvider,
      Provider<Clock> clockProvider) {
    this.groupChatDAOProvider = groupChatDAOProvider;
    this.groupChatServiceProvider = groupChatServiceProvider;
    this.configDAOProvider = configDAOProvider;
    this.inboxDAOProvider = inboxDAOProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public GroupChatRepository get() {
    // Each call asks all five providers again, so the bindings behind those providers decide
    // whether repositories share the DAOs, service provider and clock or get separate ones.
    return newInstance(groupChatDAOProvider.get(), groupChatServiceProvider.get(), configDAOProvider.get(), inboxDAOProvider.get(), clockProvider.get());
  }

  public static GroupChatRepository_Factory create(Provider<GroupChatDAO> groupChatDAOProvider,
      Provider<GroupChatServiceProvider> groupChatServiceProvider,
      Provider<ConfigDAO> configDAOProvider, Provider<InboxDAO> inboxDAOProvider,
      Provider<Clock> clockProvider) {
    return new GroupChatRepository_Factory(groupChatDAOProvider, groupChatServiceProvider, configDAOProvider, inboxDAOProvider, clockProvider);
  }

  public static GroupChatRepository newInstance(GroupChatDAO groupChatDAO,
      GroupChatServiceProvider groupChatServiceProvider, ConfigDAO configDAO,
      InboxDAO inboxDAO, Clock clock) {
    // Arguments are passed by position in the GroupChatRepository constructor's order, so adding
    // or reordering a parameter means changing this call, get(), create and the constructor
    // together.
    return new GroupChatRepository(groupChatDAO, groupChatServiceProvider, configDAO, inboxDAO, clock);
  }
}

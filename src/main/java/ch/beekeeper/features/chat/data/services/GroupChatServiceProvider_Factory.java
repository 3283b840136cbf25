package ch.beekeeper.features.chat.data.services;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class GroupChatServiceProvider_Factory implements Factory<GroupChatServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public GroupChatServiceProvider_Factory(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public GroupChatServiceProvider get() {
    return newInstance(apiManagerProvider.get(), clientProvider.get(), schedulerProviderProvider.get());
  }

  public static GroupChatServiceProvider_Factory create(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new GroupChatServiceProvider_Factory(apiManagerProvider, clientProvider, schedulerProviderProvider);
  }

  public static GroupChatServiceProvider newInstance(APIManager apiManager, BeekeeperClient client, SchedulerProvider schedulerProvider) {
    return new GroupChatServiceProvider(apiManager, client, schedulerProvider);
  }
}

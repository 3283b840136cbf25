package ch.beekeeper.features.chat.xmpp;

import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ChatActions_Factory implements Factory<ChatActions> {
  private final Provider<ChatEventHandler> chatEventHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ChatActions_Factory(Provider<ChatEventHandler> chatEventHandlerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.chatEventHandlerProvider = chatEventHandlerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public ChatActions get() {
    return newInstance(chatEventHandlerProvider.get(), schedulerProviderProvider.get());
  }

  public static ChatActions_Factory create(Provider<ChatEventHandler> chatEventHandlerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ChatActions_Factory(chatEventHandlerProvider, schedulerProviderProvider);
  }

  public static ChatActions newInstance(ChatEventHandler chatEventHandler, SchedulerProvider schedulerProvider) {
    return new ChatActions(chatEventHandler, schedulerProvider);
  }
}

/*
 * Provides MessageLookupUtil objects built from a MessageRepository and a SchedulerProvider. get
 * fetches both from the stored providers and forwards them to the constructor through newInstance.
 */
package ch.beekeeper.features.chat.ui.chat.utils;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class MessageLookupUtil_Factory implements Factory<MessageLookupUtil> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  // Holds a provider of SchedulerProvider, so the util receives the SchedulerProvider object
  // itself.
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public MessageLookupUtil_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public MessageLookupUtil get() {
    // The providers are resolved on every get, repository first, so each call yields a separate
    // MessageLookupUtil.
    return newInstance(messageRepositoryProvider.get(), schedulerProviderProvider.get());
  }

  public static MessageLookupUtil_Factory create(Provider<MessageRepository> messageRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new MessageLookupUtil_Factory(messageRepositoryProvider, schedulerProviderProvider);
  }

  // Constructs the util directly from already-resolved dependencies, in the same order that get
  // uses.
  public static MessageLookupUtil newInstance(MessageRepository messageRepository, SchedulerProvider schedulerProvider) {
    return new MessageLookupUtil(messageRepository, schedulerProvider);
  }
}

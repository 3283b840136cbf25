/*
 * Builds ArchiveChatUseCase objects that need both an InboxRepository and ChatAnalytics. The two
 * providers are kept from construction. On each get() both are queried and the results go to
 * newInstance, which calls the use case's constructor. create is the static way to build the
 * factory from the same two providers.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ArchiveChatUseCase_Factory implements Factory<ArchiveChatUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  public ArchiveChatUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
  }

  @Override
  public ArchiveChatUseCase get() {
    // Java evaluates the arguments left to right, so the repository provider is always asked
    // before the analytics provider, and both are asked again on every call.
    return newInstance(inboxRepositoryProvider.get(), chatAnalyticsProvider.get());
  }

  public static ArchiveChatUseCase_Factory create(Provider<InboxRepository> inboxRepositoryProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider) {
    return new ArchiveChatUseCase_Factory(inboxRepositoryProvider, chatAnalyticsProvider);
  }

  // Takes the dependencies in the same order as the constructor, for callers that already hold
  // both.
  public static ArchiveChatUseCase newInstance(InboxRepository inboxRepository, ChatAnalytics chatAnalytics) {
    return new ArchiveChatUseCase(inboxRepository, chatAnalytics);
  }
}

/*
 * Builds ArchiveUseCase objects for the inbox, each needing an InboxRepository and ChatAnalytics.
 * The factory stores one provider for each. On every get() it reads both and passes them to
 * newInstance, which calls the use case's constructor. create builds the factory from the same two
 * providers.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ArchiveUseCase_Factory implements Factory<ArchiveUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  public ArchiveUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
  }

  @Override
  public ArchiveUseCase get() {
    // Arguments are evaluated left to right, so the repository is requested before analytics, and
    // neither value is cached between calls.
    return newInstance(inboxRepositoryProvider.get(), chatAnalyticsProvider.get());
  }

  public static ArchiveUseCase_Factory create(Provider<InboxRepository> inboxRepositoryProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider) {
    return new ArchiveUseCase_Factory(inboxRepositoryProvider, chatAnalyticsProvider);
  }

  // Lets callers that already hold both dependencies build the use case without providers.
  public static ArchiveUseCase newInstance(InboxRepository inboxRepository, ChatAnalytics chatAnalytics) {
    return new ArchiveUseCase(inboxRepository, chatAnalytics);
  }
}

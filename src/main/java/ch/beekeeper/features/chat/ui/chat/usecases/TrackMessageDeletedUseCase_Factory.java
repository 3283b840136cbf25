/*
 * Creates TrackMessageDeletedUseCase for Dagger. It stores six providers, adding a Clock to the
 * dependencies it shares with the context-menu and receipts-opened factories. On get it resolves
 * each one and forwards them through newInstance to the use case constructor.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class TrackMessageDeletedUseCase_Factory implements Factory<TrackMessageDeletedUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  // Clock is the one dependency here that TrackMessageReceiptsOpenedUseCase_Factory lacks, and it
  // comes last in every parameter list.
  private final Provider<Clock> clockProvider;

  // The providers are only stored here; no dependency is looked up until get is called.
  public TrackMessageDeletedUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<Clock> clockProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.getChatMembersIdsUseCaseProvider = getChatMembersIdsUseCaseProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public TrackMessageDeletedUseCase get() {
    // Resolves the six providers left to right on each call, so every get performs fresh lookups
    // and builds a new use case. The argument order must match newInstance exactly.
    return newInstance(messageRepositoryProvider.get(), getChatMembersIdsUseCaseProvider.get(), trackingHelperProvider.get(), chatAnalyticsProvider.get(), featureFlagsProvider.get(), clockProvider.get());
  }

  // create only wraps the providers. A null one is kept and fails with a NullPointerException when
  // get calls it.
  public static TrackMessageDeletedUseCase_Factory create(Provider<MessageRepository> messageRepositoryProvider,
      Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<Clock> clockProvider) {
    return new TrackMessageDeletedUseCase_Factory(messageRepositoryProvider, getChatMembersIdsUseCaseProvider, trackingHelperProvider, chatAnalyticsProvider, featureFlagsProvider, clockProvider);
  }

  // Direct construction path that bypasses the providers and takes dependencies already resolved
  // by the caller.
  public static TrackMessageDeletedUseCase newInstance(MessageRepository messageRepository, GetChatMembersIdsUseCase getChatMembersIdsUseCase, TrackingHelper trackingHelper, ChatAnalytics chatAnalytics, FeatureFlags featureFlags, Clock clock) {
    return new TrackMessageDeletedUseCase(messageRepository, getChatMembersIdsUseCase, trackingHelper, chatAnalytics, featureFlags, clock);
  }
}

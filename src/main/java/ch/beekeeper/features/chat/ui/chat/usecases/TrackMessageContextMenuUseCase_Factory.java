/*
 * Produces TrackMessageContextMenuUseCase objects for Dagger from six providers: user preferences,
 * the message repository, the chat-members use case, TrackingHelper, chat analytics and feature
 * flags. The constructor and create only keep the providers. get resolves all six and hands them,
 * in declaration order, to newInstance, which calls the use case constructor directly.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class TrackMessageContextMenuUseCase_Factory implements Factory<TrackMessageContextMenuUseCase> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  // The same GetChatMembersIdsUseCase provider type is also injected by the message-deleted and
  // receipts-opened factories in this package.
  private final Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public TrackMessageContextMenuUseCase_Factory(Provider<UserPreferences> preferencesProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.getChatMembersIdsUseCaseProvider = getChatMembersIdsUseCaseProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public TrackMessageContextMenuUseCase get() {
    // All six providers are queried on every get, so each call builds a new use case. Any sharing
    // of the dependencies is decided by the providers' own scoping, not here.
    return newInstance(preferencesProvider.get(), messageRepositoryProvider.get(), getChatMembersIdsUseCaseProvider.get(), trackingHelperProvider.get(), chatAnalyticsProvider.get(), featureFlagsProvider.get());
  }

  // Static path to a factory that does no checks of its own. A null provider is simply stored and
  // only fails with a NullPointerException once get calls it.
  public static TrackMessageContextMenuUseCase_Factory create(Provider<UserPreferences> preferencesProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new TrackMessageContextMenuUseCase_Factory(preferencesProvider, messageRepositoryProvider, getChatMembersIdsUseCaseProvider, trackingHelperProvider, chatAnalyticsProvider, featureFlagsProvider);
  }

  // Builds the use case directly from dependencies the caller has already resolved, skipping the
  // providers.
  public static TrackMessageContextMenuUseCase newInstance(UserPreferences preferences, MessageRepository messageRepository, GetChatMembersIdsUseCase getChatMembersIdsUseCase, TrackingHelper trackingHelper, ChatAnalytics chatAnalytics, FeatureFlags featureFlags) {
    return new TrackMessageContextMenuUseCase(preferences, messageRepository, getChatMembersIdsUseCase, trackingHelper, chatAnalytics, featureFlags);
  }
}

/*
 * Wires TrackInChatVideoPlayedUseCase: the factory holds four providers, and each get resolves all
 * of them and forwards the results through newInstance to the use case constructor. That use case
 * combines chat metadata from TrackingHelper with the message loaded from MessageRepository. It
 * compares the sender with the user id in UserPreferences and reports the result through
 * ChatAnalytics.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class TrackInChatVideoPlayedUseCase_Factory implements Factory<TrackInChatVideoPlayedUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  public TrackInChatVideoPlayedUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
  }

  @Override
  public TrackInChatVideoPlayedUseCase get() {
    // The order is messageRepository, trackingHelper, preferences, chatAnalytics, matching the
    // Kotlin constructor. The four types all differ, so passing two of them in swapped positions
    // fails at build time.
    return newInstance(messageRepositoryProvider.get(), trackingHelperProvider.get(), preferencesProvider.get(), chatAnalyticsProvider.get());
  }

  public static TrackInChatVideoPlayedUseCase_Factory create(Provider<MessageRepository> messageRepositoryProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider) {
    return new TrackInChatVideoPlayedUseCase_Factory(messageRepositoryProvider, trackingHelperProvider, preferencesProvider, chatAnalyticsProvider);
  }

  public static TrackInChatVideoPlayedUseCase newInstance(MessageRepository messageRepository, TrackingHelper trackingHelper, UserPreferences preferences, ChatAnalytics chatAnalytics) {
    return new TrackInChatVideoPlayedUseCase(messageRepository, trackingHelper, preferences, chatAnalytics);
  }
}

/*
 * Builds TrackClaimChatAdminRightsButtonClickedUseCase instances for Dagger: get takes a
 * ChatAnalytics from the stored provider and passes it to newInstance, which calls the use case
 * constructor directly.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class TrackClaimChatAdminRightsButtonClickedUseCase_Factory implements Factory<TrackClaimChatAdminRightsButtonClickedUseCase> {
  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  public TrackClaimChatAdminRightsButtonClickedUseCase_Factory(Provider<ChatAnalytics> chatAnalyticsProvider) {
    this.chatAnalyticsProvider = chatAnalyticsProvider;
  }

  @Override
  public TrackClaimChatAdminRightsButtonClickedUseCase get() {
    // Each get asks the provider again and calls the constructor, so every call returns a new use
    // case; whether the ChatAnalytics instance is shared is decided by that provider.
    return newInstance(chatAnalyticsProvider.get());
  }

  public static TrackClaimChatAdminRightsButtonClickedUseCase_Factory create(Provider<ChatAnalytics> chatAnalyticsProvider) {
    return new TrackClaimChatAdminRightsButtonClickedUseCase_Factory(chatAnalyticsProvider);
  }

  public static TrackClaimChatAdminRightsButtonClickedUseCase newInstance(ChatAnalytics chatAnalytics) {
    return new TrackClaimChatAdminRightsButtonClickedUseCase(chatAnalytics);
  }
}

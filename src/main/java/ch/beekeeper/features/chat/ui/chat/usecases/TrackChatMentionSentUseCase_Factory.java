package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class TrackChatMentionSentUseCase_Factory implements Factory<TrackChatMentionSentUseCase> {
  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  private final Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public TrackChatMentionSentUseCase_Factory(Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.getChatMembersIdsUseCaseProvider = getChatMembersIdsUseCaseProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public TrackChatMentionSentUseCase get() {
    return newInstance(chatAnalyticsProvider.get(), getChatMembersIdsUseCaseProvider.get(), trackingHelperProvider.get());
  }

  public static TrackChatMentionSentUseCase_Factory create(Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new TrackChatMentionSentUseCase_Factory(chatAnalyticsProvider, getChatMembersIdsUseCaseProvider, trackingHelperProvider);
  }

  public static TrackChatMentionSentUseCase newInstance(ChatAnalytics chatAnalytics, GetChatMembersIdsUseCase getChatMembersIdsUseCase, TrackingHelper trackingHelper) {
    return new TrackChatMentionSentUseCase(chatAnalytics, getChatMembersIdsUseCase, trackingHelper);
  }
}

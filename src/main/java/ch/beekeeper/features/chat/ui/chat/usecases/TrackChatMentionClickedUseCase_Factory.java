package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class TrackChatMentionClickedUseCase_Factory implements Factory<TrackChatMentionClickedUseCase> {
  private final Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider;

  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public TrackChatMentionClickedUseCase_Factory(Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.getChatMembersIdsUseCaseProvider = getChatMembersIdsUseCaseProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public TrackChatMentionClickedUseCase get() {
    return newInstance(getChatMembersIdsUseCaseProvider.get(), chatAnalyticsProvider.get(), trackingHelperProvider.get());
  }

  public static TrackChatMentionClickedUseCase_Factory create(Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new TrackChatMentionClickedUseCase_Factory(getChatMembersIdsUseCaseProvider, chatAnalyticsProvider, trackingHelperProvider);
  }

  public static TrackChatMentionClickedUseCase newInstance(GetChatMembersIdsUseCase getChatMembersIdsUseCase, ChatAnalytics chatAnalytics, TrackingHelper trackingHelper) {
    return new TrackChatMentionClickedUseCase(getChatMembersIdsUseCase, chatAnalytics, trackingHelper);
  }
}

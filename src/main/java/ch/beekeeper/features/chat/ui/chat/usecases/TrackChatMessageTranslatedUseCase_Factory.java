package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.LanguageUtils;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class TrackChatMessageTranslatedUseCase_Factory implements Factory<TrackChatMessageTranslatedUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<LanguageUtils> translationUtilsProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public TrackChatMessageTranslatedUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<LanguageUtils> translationUtilsProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.getChatMembersIdsUseCaseProvider = getChatMembersIdsUseCaseProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.translationUtilsProvider = translationUtilsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public TrackChatMessageTranslatedUseCase get() {
    return newInstance(messageRepositoryProvider.get(), getChatMembersIdsUseCaseProvider.get(), trackingHelperProvider.get(), chatAnalyticsProvider.get(), preferencesProvider.get(), translationUtilsProvider.get(), featureFlagsProvider.get());
  }

  public static TrackChatMessageTranslatedUseCase_Factory create(Provider<MessageRepository> messageRepositoryProvider,
      Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<LanguageUtils> translationUtilsProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new TrackChatMessageTranslatedUseCase_Factory(messageRepositoryProvider, getChatMembersIdsUseCaseProvider, trackingHelperProvider, chatAnalyticsProvider, preferencesProvider, translationUtilsProvider, featureFlagsProvider);
  }

  public static TrackChatMessageTranslatedUseCase newInstance(MessageRepository messageRepository, GetChatMembersIdsUseCase getChatMembersIdsUseCase, TrackingHelper trackingHelper, ChatAnalytics chatAnalytics, UserPreferences preferences, LanguageUtils translationUtils, FeatureFlags featureFlags) {
    return new TrackChatMessageTranslatedUseCase(messageRepository, getChatMembersIdsUseCase, trackingHelper, chatAnalytics, preferences, translationUtils, featureFlags);
  }
}

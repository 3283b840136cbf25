package ch.beekeeper.features.chat.initialization;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.ShouldShowRedDotUseCase;
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class TabRegistrator_MembersInjector implements MembersInjector<TabRegistrator> {
  private final Provider<HomeTabProvider> homeTabProviderProvider;

  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  private final Provider<ShouldShowRedDotUseCase> shouldShowRedDotUseCaseProvider;

  public TabRegistrator_MembersInjector(Provider<HomeTabProvider> homeTabProviderProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<ShouldShowRedDotUseCase> shouldShowRedDotUseCaseProvider) {
    this.homeTabProviderProvider = homeTabProviderProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.shouldShowRedDotUseCaseProvider = shouldShowRedDotUseCaseProvider;
  }

  public static MembersInjector<TabRegistrator> create(Provider<HomeTabProvider> homeTabProviderProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<ShouldShowRedDotUseCase> shouldShowRedDotUseCaseProvider) {
    return new TabRegistrator_MembersInjector(homeTabProviderProvider, chatAnalyticsProvider, shouldShowRedDotUseCaseProvider);
  }

  @Override
  public void injectMembers(TabRegistrator instance) {
    injectHomeTabProvider(instance, homeTabProviderProvider.get());
    injectChatAnalytics(instance, chatAnalyticsProvider.get());
    injectShouldShowRedDotUseCase(instance, shouldShowRedDotUseCaseProvider.get());
  }

  public static void injectHomeTabProvider(TabRegistrator instance, HomeTabProvider homeTabProvider) {
    instance.homeTabProvider = homeTabProvider;
  }

  public static void injectChatAnalytics(TabRegistrator instance, ChatAnalytics chatAnalytics) {
    instance.chatAnalytics = chatAnalytics;
  }

  public static void injectShouldShowRedDotUseCase(TabRegistrator instance, ShouldShowRedDotUseCase shouldShowRedDotUseCase) {
    instance.shouldShowRedDotUseCase = shouldShowRedDotUseCase;
  }
}

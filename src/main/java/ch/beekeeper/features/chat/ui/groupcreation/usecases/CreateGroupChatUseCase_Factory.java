/*
 * Supplies CreateGroupChatUseCase objects to Dagger by resolving four providers (group chat
 * repository, profile repository, current-user use case and chat analytics) and passing them to
 * the use case's constructor. create builds the factory from the providers, get resolves them and
 * delegates to newInstance, and newInstance alone serves callers that already hold the
 * dependencies.
 */
package ch.beekeeper.features.chat.ui.groupcreation.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGroupChatUseCase_Factory implements Factory<CreateGroupChatUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  public CreateGroupChatUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
  }

  @Override
  public CreateGroupChatUseCase get() {
    // Resolves the providers in the order of the constructor's parameters on every call and always
    // builds a fresh CreateGroupChatUseCase.
    return newInstance(groupChatRepositoryProvider.get(), profileRepositoryProvider.get(), getCurrentUserUseCaseProvider.get(), chatAnalyticsProvider.get());
  }

  public static CreateGroupChatUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider) {
    // Returns a new factory per call; the providers are kept unresolved until get runs.
    return new CreateGroupChatUseCase_Factory(groupChatRepositoryProvider, profileRepositoryProvider, getCurrentUserUseCaseProvider, chatAnalyticsProvider);
  }

  public static CreateGroupChatUseCase newInstance(GroupChatRepository groupChatRepository,
      ProfileRepository profileRepository, GetCurrentUserUseCase getCurrentUserUseCase,
      ChatAnalytics chatAnalytics) {
    return new CreateGroupChatUseCase(groupChatRepository, profileRepository, getCurrentUserUseCase, chatAnalytics);
  }
}

/*
 * Builds ChatCreationViewModel instances for Dagger by holding one javax.inject Provider per
 * constructor argument and resolving them only when an instance is requested. The graph obtains
 * the factory through create or the constructor, then each get call pulls a value from all six
 * providers and hands them to newInstance, which calls the view-model constructor. newInstance can
 * also be called directly by code that already holds the six dependencies, skipping the providers
 * entirely.
 */
package ch.beekeeper.features.chat.ui.creation.viewmodels;

import android.app.Application;

import ch.beekeeper.features.chat.usecases.featureFlags.CanCreateGroupChatUseCase;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatCreationViewModel_Factory implements Factory<ChatCreationViewModel> {
  /**
   * Providers are stored instead of resolved values, so each dependency is looked up at get time
   * rather than when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider;

  private final Provider<CanCreateGroupChatUseCase> canCreateGroupChatUseCaseProvider;

  private final Provider<ProfileListItemsMapper> profileListItemsMapperProvider;

  /**
   * Stores the providers without checking them; a null provider only shows up as a
   * NullPointerException once get dereferences it.
   */
  public ChatCreationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider,
      Provider<CanCreateGroupChatUseCase> canCreateGroupChatUseCaseProvider,
      Provider<ProfileListItemsMapper> profileListItemsMapperProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profilePaginatorFactoryProvider = profilePaginatorFactoryProvider;
    this.canCreateGroupChatUseCaseProvider = canCreateGroupChatUseCaseProvider;
    this.profileListItemsMapperProvider = profileListItemsMapperProvider;
  }

  @Override
  public ChatCreationViewModel get() {
    // Each call resolves the six providers left to right in argument order and constructs a new
    // view model, so two get calls never return the same ChatCreationViewModel object; if any
    // provider throws, nothing is built and the exception propagates.
    return newInstance(applicationProvider.get(), preferencesProvider.get(), profileRepositoryProvider.get(), profilePaginatorFactoryProvider.get(), canCreateGroupChatUseCaseProvider.get(), profileListItemsMapperProvider.get());
  }

  public static ChatCreationViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider,
      Provider<CanCreateGroupChatUseCase> canCreateGroupChatUseCaseProvider,
      Provider<ProfileListItemsMapper> profileListItemsMapperProvider) {
    // Static equivalent of the constructor that returns a new factory on every call; none of the
    // providers is resolved here.
    return new ChatCreationViewModel_Factory(applicationProvider, preferencesProvider, profileRepositoryProvider, profilePaginatorFactoryProvider, canCreateGroupChatUseCaseProvider, profileListItemsMapperProvider);
  }

  public static ChatCreationViewModel newInstance(Application application,
      UserPreferences preferences, ProfileRepository profileRepository,
      ProfilePaginatorFactory profilePaginatorFactory,
      CanCreateGroupChatUseCase canCreateGroupChatUseCase,
      ProfileListItemsMapper profileListItemsMapper) {
    return new ChatCreationViewModel(application, preferences, profileRepository, profilePaginatorFactory, canCreateGroupChatUseCase, profileListItemsMapper);
  }
}

/*
 * Builds MentionSuggestionsChildViewModel instances for Dagger from ten injected dependencies. The
 * constructor or the static create method stores one javax.inject Provider per dependency, and
 * none of them is resolved at that point. Each call to get resolves every provider once, left to
 * right in parameter order, and hands the ten values to newInstance. newInstance calls the view
 * model's constructor with them in the same order, so callers that already hold the dependencies
 * can also use it directly, without any providers.
 */
package ch.beekeeper.features.chat.ui.mentions.viewmodels;

import android.app.Application;

import ch.beekeeper.features.chat.ui.chat.usecases.ClearFilteredProfilesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.UserSuggestionPaginatorUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchAndStoreGroupChatMembersUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatMembersUseCase;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory lets this class stand wherever a Provider of the view model is
 * expected. Its fields are final and set once, and it keeps no other state between get calls.
 */
public final class MentionSuggestionsChildViewModel_Factory implements Factory<MentionSuggestionsChildViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * The outer Provider is the javax.inject one. The inner SimpleProfileLookupUseCase.Provider is a
   * separate type nested in the use case, and that nested type, not the use case itself, is what
   * the view model receives.
   */
  private final Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  /**
   * Although its name has no extra Provider suffix, this field is itself a javax.inject Provider
   * whose get yields a SchedulerProvider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FetchAndStoreGroupChatMembersUseCase> fetchAndStoreGroupChatMembersUseCaseProvider;

  private final Provider<ObserveGroupChatMembersUseCase> observeGroupChatMembersUseCaseProvider;

  private final Provider<UserSuggestionPaginatorUseCase> userSuggestionPaginatorUseCaseProvider;

  private final Provider<ClearFilteredProfilesUseCase> clearFilteredProfilesUseCaseProvider;

  /**
   * The providers are stored as given, without null checks. A null provider only fails, with a
   * NullPointerException, once get is called.
   */
  public MentionSuggestionsChildViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FetchAndStoreGroupChatMembersUseCase> fetchAndStoreGroupChatMembersUseCaseProvider,
      Provider<ObserveGroupChatMembersUseCase> observeGroupChatMembersUseCaseProvider,
      Provider<UserSuggestionPaginatorUseCase> userSuggestionPaginatorUseCaseProvider,
      Provider<ClearFilteredProfilesUseCase> clearFilteredProfilesUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.fetchAndStoreGroupChatMembersUseCaseProvider = fetchAndStoreGroupChatMembersUseCaseProvider;
    this.observeGroupChatMembersUseCaseProvider = observeGroupChatMembersUseCaseProvider;
    this.userSuggestionPaginatorUseCaseProvider = userSuggestionPaginatorUseCaseProvider;
    this.clearFilteredProfilesUseCaseProvider = clearFilteredProfilesUseCaseProvider;
  }

  @Override
  public MentionSuggestionsChildViewModel get() {
    // Every provider is asked afresh on each call, and a new view model is always built. Whether
    // repeated calls share dependency instances depends only on how each provider scopes its
    // value.
    return newInstance(applicationProvider.get(), profileRepositoryProvider.get(), simpleProfileLookupUseCaseProvider.get(), preferencesProvider.get(), connectivityServiceProvider.get(), schedulerProvider.get(), fetchAndStoreGroupChatMembersUseCaseProvider.get(), observeGroupChatMembersUseCaseProvider.get(), userSuggestionPaginatorUseCaseProvider.get(), clearFilteredProfilesUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same arguments in the same order.
   */
  public static MentionSuggestionsChildViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FetchAndStoreGroupChatMembersUseCase> fetchAndStoreGroupChatMembersUseCaseProvider,
      Provider<ObserveGroupChatMembersUseCase> observeGroupChatMembersUseCaseProvider,
      Provider<UserSuggestionPaginatorUseCase> userSuggestionPaginatorUseCaseProvider,
      Provider<ClearFilteredProfilesUseCase> clearFilteredProfilesUseCaseProvider) {
    return new MentionSuggestionsChildViewModel_Factory(applicationProvider, profileRepositoryProvider, simpleProfileLookupUseCaseProvider, preferencesProvider, connectivityServiceProvider, schedulerProvider, fetchAndStoreGroupChatMembersUseCaseProvider, observeGroupChatMembersUseCaseProvider, userSuggestionPaginatorUseCaseProvider, clearFilteredProfilesUseCaseProvider);
  }

  /**
   * Forwards its arguments one to one to the view model's constructor without checks, so any null
   * values reach that constructor unchanged.
   */
  public static MentionSuggestionsChildViewModel newInstance(Application application,
      ProfileRepository profileRepository, SimpleProfileLookupUseCase.Provider simpleProfileLookupUseCase,
      UserPreferences preferences, ConnectivityService connectivityService,
      SchedulerProvider schedulerProvider,
      FetchAndStoreGroupChatMembersUseCase fetchAndStoreGroupChatMembersUseCase,
      ObserveGroupChatMembersUseCase observeGroupChatMembersUseCase,
      UserSuggestionPaginatorUseCase userSuggestionPaginatorUseCase,
      ClearFilteredProfilesUseCase clearFilteredProfilesUseCase) {
    return new MentionSuggestionsChildViewModel(application, profileRepository, simpleProfileLookupUseCase, preferences, connectivityService, schedulerProvider, fetchAndStoreGroupChatMembersUseCase, observeGroupChatMembersUseCase, userSuggestionPaginatorUseCase, clearFilteredProfilesUseCase);
  }
}

/*
 * Builds UserDirectoryViewModel from the Application and five profile-related collaborators: a
 * profile observer use case, a list item mapper, a paginator factory, a use case that clears
 * filtered profiles, and the invite button use case. All six are held as providers and resolved
 * only when get() is called. They are then passed in one fixed order to newInstance, which
 * forwards them unchanged to the view model's constructor. The parameter order in create, the
 * constructor, newInstance and the view model's constructor must stay aligned.
 */
package ch.beekeeper.sdk.ui.domains.profiles.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.ui.domains.profiles.usecases.ClearFilteredProfilesUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ObserveProfilesUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowInviteButtonUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDirectoryViewModel_Factory implements Factory<UserDirectoryViewModel> {
  /**
   * Provides the Android Application object, which is handed to the view model as its first
   * constructor argument.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ObserveProfilesUseCase> observeProfilesUseCaseProvider;

  private final Provider<ProfileListItemsMapper> profileListItemsMapperProvider;

  private final Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider;

  private final Provider<ClearFilteredProfilesUseCase> clearFilteredProfilesUseCaseProvider;

  private final Provider<ShowInviteButtonUseCase> showInviteButtonUseCaseProvider;

  public UserDirectoryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ObserveProfilesUseCase> observeProfilesUseCaseProvider,
      Provider<ProfileListItemsMapper> profileListItemsMapperProvider,
      Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider,
      Provider<ClearFilteredProfilesUseCase> clearFilteredProfilesUseCaseProvider,
      Provider<ShowInviteButtonUseCase> showInviteButtonUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.observeProfilesUseCaseProvider = observeProfilesUseCaseProvider;
    this.profileListItemsMapperProvider = profileListItemsMapperProvider;
    this.profilePaginatorFactoryProvider = profilePaginatorFactoryProvider;
    this.clearFilteredProfilesUseCaseProvider = clearFilteredProfilesUseCaseProvider;
    this.showInviteButtonUseCaseProvider = showInviteButtonUseCaseProvider;
  }

  @Override
  public UserDirectoryViewModel get() {
    // Each call resolves all six providers left to right and returns a new view model; nothing is
    // cached here, so any reuse of a view model must be handled by the caller.
    return newInstance(applicationProvider.get(), observeProfilesUseCaseProvider.get(), profileListItemsMapperProvider.get(), profilePaginatorFactoryProvider.get(), clearFilteredProfilesUseCaseProvider.get(), showInviteButtonUseCaseProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same six providers in the same order.
   */
  public static UserDirectoryViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ObserveProfilesUseCase> observeProfilesUseCaseProvider,
      Provider<ProfileListItemsMapper> profileListItemsMapperProvider,
      Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider,
      Provider<ClearFilteredProfilesUseCase> clearFilteredProfilesUseCaseProvider,
      Provider<ShowInviteButtonUseCase> showInviteButtonUseCaseProvider) {
    return new UserDirectoryViewModel_Factory(applicationProvider, observeProfilesUseCaseProvider, profileListItemsMapperProvider, profilePaginatorFactoryProvider, clearFilteredProfilesUseCaseProvider, showInviteButtonUseCaseProvider);
  }

  /**
   * Lets a caller that already holds all six dependencies build the view model directly, skipping
   * the providers; a null argument is passed through unchecked.
   */
  public static UserDirectoryViewModel newInstance(Application application,
      ObserveProfilesUseCase observeProfilesUseCase,
      ProfileListItemsMapper profileListItemsMapper,
      ProfilePaginatorFactory profilePaginatorFactory,
      ClearFilteredProfilesUseCase clearFilteredProfilesUseCase,
      ShowInviteButtonUseCase showInviteButtonUseCase) {
    return new UserDirectoryViewModel(application, observeProfilesUseCase, profileListItemsMapper, profilePaginatorFactory, clearFilteredProfilesUseCase, showInviteButtonUseCase);
  }
}

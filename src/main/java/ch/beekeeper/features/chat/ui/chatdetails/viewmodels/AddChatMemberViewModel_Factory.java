/*
 * Builds AddChatMemberViewModel instances for Dagger from the Application, user preferences, a
 * profile paginator factory and the profile repository. The constructor stores the four providers
 * unresolved; get() resolves each in turn and forwards the values through newInstance, which calls
 * the view model constructor. create returns a new factory over the given providers, and
 * newInstance also serves callers that already hold all four dependencies.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AddChatMemberViewModel_Factory implements Factory<AddChatMemberViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public AddChatMemberViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.profilePaginatorFactoryProvider = profilePaginatorFactoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public AddChatMemberViewModel get() {
    // Every get() call returns a new AddChatMemberViewModel from the new expression in
    // newInstance; the factory keeps no instance between calls, so any sharing of one view model
    // has to come from how this factory is used.
    return newInstance(applicationProvider.get(), preferencesProvider.get(), profilePaginatorFactoryProvider.get(), profileRepositoryProvider.get());
  }

  public static AddChatMemberViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserPreferences> preferencesProvider,
      Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new AddChatMemberViewModel_Factory(applicationProvider, preferencesProvider, profilePaginatorFactoryProvider, profileRepositoryProvider);
  }

  public static AddChatMemberViewModel newInstance(Application application,
      UserPreferences preferences, ProfilePaginatorFactory profilePaginatorFactory,
      ProfileRepository profileRepository) {
    return new AddChatMemberViewModel(application, preferences, profilePaginatorFactory, profileRepository);
  }
}

/*
 * Dagger Factory producing a fresh ShowProfileUseCase per get call from a ProfileRepository
 * Provider.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases;

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowProfileUseCase_Factory implements Factory<ShowProfileUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ShowProfileUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ShowProfileUseCase get() {
    // The repository is fetched from the Provider at each get and not stored, so scoping of the
    // repository is left to its binding.
    return newInstance(profileRepositoryProvider.get());
  }

  public static ShowProfileUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new ShowProfileUseCase_Factory(profileRepositoryProvider);
  }

  /**
   * Static path that get delegates to, usable directly by callers that already hold a repository.
   */
  public static ShowProfileUseCase newInstance(ProfileRepository profileRepository) {
    return new ShowProfileUseCase(profileRepository);
  }
}

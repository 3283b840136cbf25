/*
 * Dagger Factory that builds a new ObserveProfilesUseCase on every get call, pulling a
 * ProfileRepository from the stored Provider each time.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases;

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveProfilesUseCase_Factory implements Factory<ObserveProfilesUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ObserveProfilesUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ObserveProfilesUseCase get() {
    // Nothing is cached here: each get asks the Provider again, so whether use cases share a
    // repository depends on how that Provider is bound.
    return newInstance(profileRepositoryProvider.get());
  }

  public static ObserveProfilesUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new ObserveProfilesUseCase_Factory(profileRepositoryProvider);
  }

  public static ObserveProfilesUseCase newInstance(ProfileRepository profileRepository) {
    return new ObserveProfilesUseCase(profileRepository);
  }
}

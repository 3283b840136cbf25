/*
 * Dagger Factory that constructs a new ProfilePaginatorFactory on every get, passing a
 * ProfileRepository taken from its Provider.
 */
package ch.beekeeper.sdk.ui.domains.profiles.utils;

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePaginatorFactory_Factory implements Factory<ProfilePaginatorFactory> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfilePaginatorFactory_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfilePaginatorFactory get() {
    // The Provider is queried on each get rather than once in the constructor, so a Provider that
    // yields new repositories gives each paginator factory its own.
    return newInstance(profileRepositoryProvider.get());
  }

  public static ProfilePaginatorFactory_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfilePaginatorFactory_Factory(profileRepositoryProvider);
  }

  public static ProfilePaginatorFactory newInstance(ProfileRepository profileRepository) {
    return new ProfilePaginatorFactory(profileRepository);
  }
}

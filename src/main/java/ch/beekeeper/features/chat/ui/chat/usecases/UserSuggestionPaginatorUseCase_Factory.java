/*
 * Provides UserSuggestionPaginatorUseCase instances built around a ProfileRepository taken from
 * the provider stored at construction.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class UserSuggestionPaginatorUseCase_Factory implements Factory<UserSuggestionPaginatorUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public UserSuggestionPaginatorUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public UserSuggestionPaginatorUseCase get() {
    // Each get resolves the repository anew and wraps it in a new use case, so the factory holds
    // no state besides the provider.
    return newInstance(profileRepositoryProvider.get());
  }

  public static UserSuggestionPaginatorUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new UserSuggestionPaginatorUseCase_Factory(profileRepositoryProvider);
  }

  // Builds the use case directly from a repository the caller already holds.
  public static UserSuggestionPaginatorUseCase newInstance(ProfileRepository profileRepository) {
    return new UserSuggestionPaginatorUseCase(profileRepository);
  }
}

/*
 * Creates CompanyNameUseCase objects from a UserPreferences provider. Each get() fetches the
 * preferences and passes them to newInstance, which returns a new use case.
 */
package ch.beekeeper.sdk.ui.domains.information.usecases;

import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyNameUseCase_Factory implements Factory<CompanyNameUseCase> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public CompanyNameUseCase_Factory(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public CompanyNameUseCase get() {
    return newInstance(userPreferencesProvider.get());
  }

  public static CompanyNameUseCase_Factory create(Provider<UserPreferences> userPreferencesProvider) {
    return new CompanyNameUseCase_Factory(userPreferencesProvider);
  }

  /**
   * Static path for callers that already hold UserPreferences.
   */
  public static CompanyNameUseCase newInstance(UserPreferences userPreferences) {
    return new CompanyNameUseCase(userPreferences);
  }
}

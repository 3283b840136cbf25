/*
 * Builds a SupportEmailComposer from UserPreferences and a Clock. Each get() pulls one value from
 * each provider and passes them to newInstance, which calls the constructor.
 */
package ch.beekeeper.sdk.ui.utils.support;

import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportEmailComposer_Factory implements Factory<SupportEmailComposer> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<Clock> clockProvider;

  public SupportEmailComposer_Factory(Provider<UserPreferences> userPreferencesProvider,
      Provider<Clock> clockProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SupportEmailComposer get() {
    // Both providers are read again on every call, so each composer gets whatever preferences and
    // clock the providers return at that moment.
    return newInstance(userPreferencesProvider.get(), clockProvider.get());
  }

  public static SupportEmailComposer_Factory create(
      Provider<UserPreferences> userPreferencesProvider, Provider<Clock> clockProvider) {
    return new SupportEmailComposer_Factory(userPreferencesProvider, clockProvider);
  }

  /**
   * The Clock arrives as an argument, so the composer uses exactly the Clock the caller passes;
   * this method supplies no default.
   */
  public static SupportEmailComposer newInstance(UserPreferences userPreferences, Clock clock) {
    return new SupportEmailComposer(userPreferences, clock);
  }
}

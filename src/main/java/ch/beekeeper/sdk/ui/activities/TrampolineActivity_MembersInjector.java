/*
 * Fills the four dependency fields of an existing TrampolineActivity when Dagger calls
 * injectMembers. The providers passed to create or the constructor are kept, and each is asked for
 * a value only during injection. The first three values go through the helpers of
 * Activity_MembersInjector. activityAuthManagerFactory is the only value set through this class's
 * own static injectActivityAuthManagerFactory.
 */
package ch.beekeeper.sdk.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrampolineActivity_MembersInjector implements MembersInjector<TrampolineActivity> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider;

  public TrampolineActivity_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider) {
    this.colorsProvider = colorsProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityAuthManagerFactoryProvider = activityAuthManagerFactoryProvider;
  }

  public static MembersInjector<TrampolineActivity> create(
      Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider) {
    return new TrampolineActivity_MembersInjector(colorsProvider, analyticsProvider, viewModelFactoryProvider, activityAuthManagerFactoryProvider);
  }

  /**
   * Runs in a fixed order, with each get() called just before its assignment, so a provider that
   * throws leaves the later fields unset by this call.
   */
  @Override
  public void injectMembers(TrampolineActivity instance) {
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
  }

  /**
   * Writes the field directly with no null check; because it is static, it can be called without
   * an injector instance.
   */
  public static void injectActivityAuthManagerFactory(TrampolineActivity instance,
      ActivityAuthManagerFactory activityAuthManagerFactory) {
    instance.activityAuthManagerFactory = activityAuthManagerFactory;
  }
}

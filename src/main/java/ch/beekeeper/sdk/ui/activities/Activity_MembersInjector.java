/*
 * Sets the three injectable fields of an Activity from Dagger providers. The constructor or create
 * stores one provider per field. injectMembers then asks each provider for a value and writes it
 * straight into the matching field. The static setters are shared: the injectors for BaseActivity
 * and QrReaderActivity call them to fill the same inherited fields.
 */
package ch.beekeeper.sdk.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Activity_MembersInjector implements MembersInjector<Activity> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Activity_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BeekeeperColors> colorsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.colorsProvider = colorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<Activity> create(Provider<Analytics> analyticsProvider,
      Provider<BeekeeperColors> colorsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new Activity_MembersInjector(analyticsProvider, colorsProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Activity instance) {
    // Each call asks every provider once; whether that yields a shared or a fresh object depends
    // on how the provider is bound.
    injectAnalytics(instance, analyticsProvider.get());
    injectColors(instance, colorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This is a plain field assignment, so the target field must be visible from this package.
   */
  public static void injectAnalytics(Activity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectColors(Activity instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  public static void injectViewModelFactory(Activity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills the five dependency fields of an existing SplashActivity when Dagger calls injectMembers.
 * The providers passed to create or the constructor are kept and are asked for values only during
 * injection. Colors, analytics and the view model factory go through the helpers of
 * Activity_MembersInjector. activityAuthManagerFactory and backgroundAppInitializer are set by
 * this class's own static methods, which write the activity's fields directly.
 */
package ch.beekeeper.sdk.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.initialization.BackgroundAppInitializer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider;

  private final Provider<BackgroundAppInitializer> backgroundAppInitializerProvider;

  /**
   * Stores the providers without calling them, so a null provider fails only later, inside
   * injectMembers.
   */
  public SplashActivity_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider,
      Provider<BackgroundAppInitializer> backgroundAppInitializerProvider) {
    this.colorsProvider = colorsProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityAuthManagerFactoryProvider = activityAuthManagerFactoryProvider;
    this.backgroundAppInitializerProvider = backgroundAppInitializerProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<SplashActivity> create(Provider<BeekeeperColors> colorsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider,
      Provider<BackgroundAppInitializer> backgroundAppInitializerProvider) {
    return new SplashActivity_MembersInjector(colorsProvider, analyticsProvider, viewModelFactoryProvider, activityAuthManagerFactoryProvider, backgroundAppInitializerProvider);
  }

  /**
   * Assigns the values in a fixed order, with the three Activity_MembersInjector values first.
   * Each get() runs right before its assignment, so a provider that throws leaves the later fields
   * untouched by this call.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
    injectBackgroundAppInitializer(instance, backgroundAppInitializerProvider.get());
  }

  /**
   * This public static helper, like the one below it, lets a single field be set without the full
   * injector; neither checks for null.
   */
  public static void injectActivityAuthManagerFactory(SplashActivity instance,
      ActivityAuthManagerFactory activityAuthManagerFactory) {
    instance.activityAuthManagerFactory = activityAuthManagerFactory;
  }

  public static void injectBackgroundAppInitializer(SplashActivity instance,
      BackgroundAppInitializer backgroundAppInitializer) {
    instance.backgroundAppInitializer = backgroundAppInitializer;
  }
}

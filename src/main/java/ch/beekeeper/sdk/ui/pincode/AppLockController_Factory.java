/*
 * Dagger factory that builds an AppLockController from device biometrics, app lock storage, pin
 * code analytics and general analytics. create only wraps the four providers. get resolves them
 * and passes the values to newInstance, the single place where the constructor is called.
 */
package ch.beekeeper.sdk.ui.pincode;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLockController_Factory implements Factory<AppLockController> {
  private final Provider<DeviceBiometrics> deviceBiometricsProvider;

  private final Provider<AppLockStorage> appLockStorageProvider;

  private final Provider<PinCodeAnalytics> pinCodeAnalyticsProvider;

  private final Provider<Analytics> analyticsProvider;

  public AppLockController_Factory(Provider<DeviceBiometrics> deviceBiometricsProvider,
      Provider<AppLockStorage> appLockStorageProvider,
      Provider<PinCodeAnalytics> pinCodeAnalyticsProvider, Provider<Analytics> analyticsProvider) {
    this.deviceBiometricsProvider = deviceBiometricsProvider;
    this.appLockStorageProvider = appLockStorageProvider;
    this.pinCodeAnalyticsProvider = pinCodeAnalyticsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AppLockController get() {
    // Providers are resolved in constructor-parameter order on each get(), and each call
    // constructs a new AppLockController.
    return newInstance(deviceBiometricsProvider.get(), appLockStorageProvider.get(),
        pinCodeAnalyticsProvider.get(), analyticsProvider.get());
  }

  public static AppLockController_Factory create(Provider<DeviceBiometrics> deviceBiometricsProvider,
      Provider<AppLockStorage> appLockStorageProvider,
      Provider<PinCodeAnalytics> pinCodeAnalyticsProvider, Provider<Analytics> analyticsProvider) {
    return new AppLockController_Factory(deviceBiometricsProvider, appLockStorageProvider,
        pinCodeAnalyticsProvider, analyticsProvider);
  }

  /**
   * Static so that code which already holds the four values can construct the controller without
   * providers. The argument order must match the constructor.
   */
  public static AppLockController newInstance(DeviceBiometrics deviceBiometrics,
      AppLockStorage appLockStorage, PinCodeAnalytics pinCodeAnalytics, Analytics analytics) {
    return new AppLockController(deviceBiometrics, appLockStorage, pinCodeAnalytics, analytics);
  }
}

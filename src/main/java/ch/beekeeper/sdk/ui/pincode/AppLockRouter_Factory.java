/*
 * Builds AppLockRouter objects on request: get pulls one AppLockController from the held provider
 * and passes it to newInstance, which calls the constructor.
 */
package ch.beekeeper.sdk.ui.pincode;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppLockRouter_Factory implements Factory<AppLockRouter> {
  private final Provider<AppLockController> appLockControllerProvider;

  public AppLockRouter_Factory(Provider<AppLockController> appLockControllerProvider) {
    this.appLockControllerProvider = appLockControllerProvider;
  }

  @Override
  public AppLockRouter get() {
    return newInstance(appLockControllerProvider.get());
  }

  public static AppLockRouter_Factory create(
      Provider<AppLockController> appLockControllerProvider) {
    return new AppLockRouter_Factory(appLockControllerProvider);
  }

  // Public so a caller already holding an AppLockController can build a router without a provider.
  // Each call returns a new object.
  public static AppLockRouter newInstance(AppLockController appLockController) {
    return new AppLockRouter(appLockController);
  }
}

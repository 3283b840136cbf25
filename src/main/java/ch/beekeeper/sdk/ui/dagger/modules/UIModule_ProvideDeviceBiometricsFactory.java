/*
 * Dagger factory for DeviceBiometrics. The Context provider is kept, and each get() fetches a
 * context and hands it to UIModule.provideDeviceBiometrics through the static helper.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import android.content.Context;

import ch.beekeeper.sdk.ui.pincode.DeviceBiometrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UIModule_ProvideDeviceBiometricsFactory implements Factory<DeviceBiometrics> {
  private final Provider<Context> contextProvider;

  public UIModule_ProvideDeviceBiometricsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceBiometrics get() {
    return provideDeviceBiometrics(contextProvider.get());
  }

  public static UIModule_ProvideDeviceBiometricsFactory create(Provider<Context> contextProvider) {
    return new UIModule_ProvideDeviceBiometricsFactory(contextProvider);
  }

  // A null result from UIModule.provideDeviceBiometrics makes checkNotNullFromProvides throw, so
  // callers never receive null.
  public static DeviceBiometrics provideDeviceBiometrics(Context context) {
    return Preconditions.checkNotNullFromProvides(UIModule.provideDeviceBiometrics(context));
  }
}

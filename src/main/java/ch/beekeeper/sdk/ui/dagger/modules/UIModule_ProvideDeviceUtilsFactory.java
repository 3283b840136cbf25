/*
 * Dagger factory for DeviceUtils. Each get() reads the stored Context provider and delegates to
 * UIModule.provideDeviceUtils through the static provideDeviceUtils.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import android.content.Context;

import ch.beekeeper.sdk.ui.utils.device.DeviceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UIModule_ProvideDeviceUtilsFactory implements Factory<DeviceUtils> {
  private final Provider<Context> contextProvider;

  public UIModule_ProvideDeviceUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceUtils get() {
    return provideDeviceUtils(contextProvider.get());
  }

  public static UIModule_ProvideDeviceUtilsFactory create(Provider<Context> contextProvider) {
    return new UIModule_ProvideDeviceUtilsFactory(contextProvider);
  }

  // Can be called without a factory instance; a null from the module method makes it throw.
  public static DeviceUtils provideDeviceUtils(Context context) {
    return Preconditions.checkNotNullFromProvides(UIModule.provideDeviceUtils(context));
  }
}

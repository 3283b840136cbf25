/*
 * Dagger factory for ResourceUtils. Each get() takes a Context from the stored provider and
 * delegates to UIModule.provideResourceUtils through the static helper.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import android.content.Context;

import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UIModule_ProvideResourceUtilsFactory implements Factory<ResourceUtils> {
  private final Provider<Context> contextProvider;

  public UIModule_ProvideResourceUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceUtils get() {
    return provideResourceUtils(contextProvider.get());
  }

  public static UIModule_ProvideResourceUtilsFactory create(Provider<Context> contextProvider) {
    return new UIModule_ProvideResourceUtilsFactory(contextProvider);
  }

  // Throws if UIModule.provideResourceUtils returns null, so a ResourceUtils handed out is never
  // null.
  public static ResourceUtils provideResourceUtils(Context context) {
    return Preconditions.checkNotNullFromProvides(UIModule.provideResourceUtils(context));
  }
}

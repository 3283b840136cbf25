/*
 * Dagger factory for HomeTabProvider, built from feature flags rather than a context. Each get()
 * fetches FeatureFlags from the stored provider and passes them to
 * UIModule.provideHomeTabProvider.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UIModule_ProvideHomeTabProviderFactory implements Factory<HomeTabProvider> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public UIModule_ProvideHomeTabProviderFactory(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public HomeTabProvider get() {
    return provideHomeTabProvider(featureFlagsProvider.get());
  }

  public static UIModule_ProvideHomeTabProviderFactory create(Provider<FeatureFlags> featureFlagsProvider) {
    return new UIModule_ProvideHomeTabProviderFactory(featureFlagsProvider);
  }

  // Static route for callers that already hold FeatureFlags; checkNotNullFromProvides throws if
  // the module returns null.
  public static HomeTabProvider provideHomeTabProvider(FeatureFlags featureFlags) {
    return Preconditions.checkNotNullFromProvides(UIModule.provideHomeTabProvider(featureFlags));
  }
}

/*
 * Builds PendoWrapper objects for dependency injection from three held Providers: feature flags,
 * language utilities and an Android Context. create() wraps the providers once. Each get()
 * resolves all three and hands them to newInstance, which calls the constructor.
 */
package ch.beekeeper.sdk.core.analytics;

import android.content.Context;

import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.LanguageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendoWrapper_Factory implements Factory<PendoWrapper> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<Context> contextProvider;

  public PendoWrapper_Factory(Provider<FeatureFlags> featureFlagsProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<Context> contextProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PendoWrapper get() {
    // Java evaluates the arguments left to right, so flags are resolved before the language
    // utilities and the Context, and every call yields a fresh wrapper.
    return newInstance(featureFlagsProvider.get(), languageUtilsProvider.get(), contextProvider.get());
  }

  public static PendoWrapper_Factory create(Provider<FeatureFlags> featureFlagsProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<Context> contextProvider) {
    return new PendoWrapper_Factory(featureFlagsProvider, languageUtilsProvider, contextProvider);
  }

  public static PendoWrapper newInstance(FeatureFlags featureFlags, LanguageUtils languageUtils,
      Context context) {
    return new PendoWrapper(featureFlags, languageUtils, context);
  }
}

/*
 * Creates HelpAndSupportUrl objects that need a MatchResult, known only when the caller asks,
 * alongside two injected dependencies. It implements no Factory interface because get takes the
 * MatchResult as an argument. get combines that MatchResult with a SupportEmailComposer and a
 * FeatureFlags fetched from the providers on that call.
 */
package ch.beekeeper.sdk.ui.urls;

import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.utils.support.SupportEmailComposer;

import javax.inject.Provider;

public final class HelpAndSupportUrl_Factory {
  private final Provider<SupportEmailComposer> supportEmailComposerProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public HelpAndSupportUrl_Factory(Provider<SupportEmailComposer> supportEmailComposerProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.supportEmailComposerProvider = supportEmailComposerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public HelpAndSupportUrl get(MatchResult matchResult) {
    // Both providers are queried on every call, so each URL receives whatever instances the
    // bindings supply at that moment.
    return newInstance(matchResult, supportEmailComposerProvider.get(), featureFlagsProvider.get());
  }

  public static HelpAndSupportUrl_Factory create(
      Provider<SupportEmailComposer> supportEmailComposerProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new HelpAndSupportUrl_Factory(supportEmailComposerProvider, featureFlagsProvider);
  }

  public static HelpAndSupportUrl newInstance(MatchResult matchResult,
      SupportEmailComposer supportEmailComposer, FeatureFlags featureFlags) {
    return new HelpAndSupportUrl(matchResult, supportEmailComposer, featureFlags);
  }
}

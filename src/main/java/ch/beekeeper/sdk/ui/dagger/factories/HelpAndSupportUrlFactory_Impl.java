/*
 * Implements HelpAndSupportUrlFactory by forwarding each create call, with its MatchResult, to a
 * HelpAndSupportUrl_Factory that builds the HelpAndSupportUrl.
 */
package ch.beekeeper.sdk.ui.dagger.factories;

import ch.beekeeper.sdk.ui.urls.HelpAndSupportUrl;
import ch.beekeeper.sdk.ui.urls.HelpAndSupportUrl_Factory;
import ch.beekeeper.sdk.ui.urls.MatchResult;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HelpAndSupportUrlFactory_Impl implements HelpAndSupportUrlFactory {
  private final HelpAndSupportUrl_Factory delegateFactory;

  HelpAndSupportUrlFactory_Impl(HelpAndSupportUrl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HelpAndSupportUrl create(MatchResult matchResult) {
    return delegateFactory.get(matchResult);
  }

  /**
   * Wraps a single implementation in an InstanceFactory, so every get() on the returned Provider
   * yields that same object.
   */
  public static Provider<HelpAndSupportUrlFactory> create(
      HelpAndSupportUrl_Factory delegateFactory) {
    return InstanceFactory.create(new HelpAndSupportUrlFactory_Impl(delegateFactory));
  }
}

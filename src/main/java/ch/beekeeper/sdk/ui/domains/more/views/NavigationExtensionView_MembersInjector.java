/*
 * Fills the injectable fields of an already constructed NavigationExtensionView. injectMembers
 * first sets the user session through IconButton_MembersInjector's helper. It then sets the
 * feature flags through this class's own static helper, asking each of the two providers once per
 * call.
 */
package ch.beekeeper.sdk.ui.domains.more.views;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.customviews.IconButton_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationExtensionView_MembersInjector implements MembersInjector<NavigationExtensionView> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public NavigationExtensionView_MembersInjector(Provider<UserSession> userSessionProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.userSessionProvider = userSessionProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<NavigationExtensionView> create(
      Provider<UserSession> userSessionProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new NavigationExtensionView_MembersInjector(userSessionProvider, featureFlagsProvider);
  }

  /**
   * The user session is set before the feature flags; both are pulled fresh from their providers
   * on every call.
   */
  @Override
  public void injectMembers(NavigationExtensionView instance) {
    IconButton_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * Assigns the field directly from outside the view, so featureFlags has to stay visible to this
   * package; making it private would break this line.
   */
  public static void injectFeatureFlags(NavigationExtensionView instance,
      FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}

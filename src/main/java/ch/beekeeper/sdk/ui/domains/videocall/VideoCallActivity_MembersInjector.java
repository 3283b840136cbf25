/*
 * Sets three fields on an existing VideoCallActivity: a VideoCallManager, feature flags and
 * colors. injectMembers reads each provider once and delegates to a static setter for each field.
 * The setters are public and static, so they can be called with ready values and no providers.
 */
package ch.beekeeper.sdk.ui.domains.videocall;

import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCallActivity_MembersInjector implements MembersInjector<VideoCallActivity> {
  private final Provider<VideoCallManager> videoCallManagerProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  public VideoCallActivity_MembersInjector(Provider<VideoCallManager> videoCallManagerProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<BeekeeperColors> colorsProvider) {
    this.videoCallManagerProvider = videoCallManagerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<VideoCallActivity> create(
      Provider<VideoCallManager> videoCallManagerProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<BeekeeperColors> colorsProvider) {
    return new VideoCallActivity_MembersInjector(videoCallManagerProvider, featureFlagsProvider, colorsProvider);
  }

  @Override
  public void injectMembers(VideoCallActivity instance) {
    // The three assignments do not depend on each other, so their order matters only if a
    // provider's get() has side effects. Calling injectMembers again overwrites every field.
    injectVideoCallManager(instance, videoCallManagerProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectColors(instance, colorsProvider.get());
  }

  /**
   * These setters write fields directly, so the fields must be non-private and visible in this
   * package. A null instance throws NullPointerException.
   */
  public static void injectVideoCallManager(VideoCallActivity instance,
      VideoCallManager videoCallManager) {
    instance.videoCallManager = videoCallManager;
  }

  public static void injectFeatureFlags(VideoCallActivity instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectColors(VideoCallActivity instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}

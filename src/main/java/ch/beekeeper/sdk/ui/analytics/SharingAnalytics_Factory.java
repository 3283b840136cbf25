/*
 * Dagger factory for a SharingAnalytics with no dependencies: get makes a new instance on each
 * call, while create returns one shared factory held in a lazily loaded holder class.
 */
package ch.beekeeper.sdk.ui.analytics;

import dagger.internal.Factory;

public final class SharingAnalytics_Factory implements Factory<SharingAnalytics> {
  @Override
  public SharingAnalytics get() {
    return newInstance();
  }

  public static SharingAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharingAnalytics newInstance() {
    return new SharingAnalytics();
  }

  private static final class InstanceHolder {
    private static final SharingAnalytics_Factory INSTANCE = new SharingAnalytics_Factory();
  }
}

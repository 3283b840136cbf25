/*
 * Supplies the NavigationLifecycleTrackerType from UIModule.provideNavigationLifecycleTracker.
 * That method takes no dependencies, so the factory keeps no state and one shared instance is
 * handed out through a lazily loaded holder class.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.sdk.ui.utils.navigation.NavigationLifecycleTrackerType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIModule_ProvideNavigationLifecycleTrackerFactory implements Factory<NavigationLifecycleTrackerType> {
  @Override
  public NavigationLifecycleTrackerType get() {
    return provideNavigationLifecycleTracker();
  }

  public static UIModule_ProvideNavigationLifecycleTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationLifecycleTrackerType provideNavigationLifecycleTracker() {
    return Preconditions.checkNotNullFromProvides(UIModule.provideNavigationLifecycleTracker());
  }

  /**
   * The JVM initializes this class on its first access from create(), so INSTANCE is built once
   * and only when needed, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final UIModule_ProvideNavigationLifecycleTrackerFactory INSTANCE = new UIModule_ProvideNavigationLifecycleTrackerFactory();
  }
}

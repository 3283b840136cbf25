/*
 * Implements ActivityAuthManagerFactory by passing the activity and event listener on to
 * ActivityAuthManager_Factory, which adds the dependencies from its providers.
 */
package ch.beekeeper.sdk.ui.activities;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ActivityAuthManagerFactory_Impl implements ActivityAuthManagerFactory {
  private final ActivityAuthManager_Factory delegateFactory;

  ActivityAuthManagerFactory_Impl(ActivityAuthManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ActivityAuthManager create(Activity activity,
      ActivityAuthManager.EventListener eventListener) {
    // Each call returns a new manager. This class keeps only the delegate.
    return delegateFactory.get(activity, eventListener);
  }

  public static Provider<ActivityAuthManagerFactory> create(
      ActivityAuthManager_Factory delegateFactory) {
    // Wraps the single instance in a provider that always returns that same instance.
    return InstanceFactory.create(new ActivityAuthManagerFactory_Impl(delegateFactory));
  }
}

/*
 * Dagger factory for the SchedulerProvider. create() always returns the one instance in
 * InstanceHolder, which the JVM initializes on first access; get() and the static method both call
 * CoreModule.provideSchedulerProvider and throw a NullPointerException if it returns null.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider();
  }

  public static CoreModule_ProvideSchedulerProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SchedulerProvider provideSchedulerProvider() {
    return Preconditions.checkNotNullFromProvides(CoreModule.provideSchedulerProvider());
  }

  private static final class InstanceHolder {
    private static final CoreModule_ProvideSchedulerProviderFactory INSTANCE = new CoreModule_ProvideSchedulerProviderFactory();
  }
}

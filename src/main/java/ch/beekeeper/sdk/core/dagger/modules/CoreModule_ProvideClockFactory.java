/*
 * Dagger factory for the Clock bound in CoreModule. Taking no inputs, it is one shared instance in
 * a lazily loaded holder; each get() calls CoreModule.provideClock anew, and a null result throws
 * a NullPointerException.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.sdk.core.utils.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideClockFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return provideClock();
  }

  public static CoreModule_ProvideClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock provideClock() {
    return Preconditions.checkNotNullFromProvides(CoreModule.provideClock());
  }

  private static final class InstanceHolder {
    private static final CoreModule_ProvideClockFactory INSTANCE = new CoreModule_ProvideClockFactory();
  }
}

/*
 * Supplies the shared Clock from CoreModule.provideSharedClock, which takes no inputs, so the
 * factory has no fields and one instance serves every caller.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.clients.shared.sdk.utils.clock.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideSharedClockFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return provideSharedClock();
  }

  public static CoreModule_ProvideSharedClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock provideSharedClock() {
    return Preconditions.checkNotNullFromProvides(CoreModule.provideSharedClock());
  }

  /**
   * Holder class initialization runs once, on the first create(), so every create() returns this
   * same object.
   */
  private static final class InstanceHolder {
    private static final CoreModule_ProvideSharedClockFactory INSTANCE = new CoreModule_ProvideSharedClockFactory();
  }
}

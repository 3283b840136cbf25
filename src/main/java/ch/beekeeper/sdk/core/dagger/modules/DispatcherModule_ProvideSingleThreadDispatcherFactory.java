/*
 * Supplies a CoroutineDispatcher from DispatcherModule.INSTANCE.provideSingleThreadDispatcher; the
 * factory takes no inputs and create() hands it out as one shared object.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherModule_ProvideSingleThreadDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    // Each get() calls the module again, so whether callers share one dispatcher depends on the
    // module, not on this factory.
    return provideSingleThreadDispatcher();
  }

  public static DispatcherModule_ProvideSingleThreadDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideSingleThreadDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideSingleThreadDispatcher());
  }

  private static final class InstanceHolder {
    private static final DispatcherModule_ProvideSingleThreadDispatcherFactory INSTANCE = new DispatcherModule_ProvideSingleThreadDispatcherFactory();
  }
}

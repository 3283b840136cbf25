/*
 * Supplies the IO application CoroutineScope by calling provideIOApplicationScope on
 * DispatcherModule.INSTANCE; with no inputs, one factory object serves all callers.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class DispatcherModule_ProvideIOApplicationScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideIOApplicationScope();
  }

  public static DispatcherModule_ProvideIOApplicationScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideIOApplicationScope() {
    // The module is reached through its INSTANCE field rather than a static call, and a null scope
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideIOApplicationScope());
  }

  private static final class InstanceHolder {
    private static final DispatcherModule_ProvideIOApplicationScopeFactory INSTANCE = new DispatcherModule_ProvideIOApplicationScopeFactory();
  }
}

/*
 * Supplies the main application CoroutineScope from
 * DispatcherModule.INSTANCE.provideMainApplicationScope; having no inputs, it keeps no fields and
 * create() hands out one shared factory.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class DispatcherModule_ProvideMainApplicationScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideMainApplicationScope();
  }

  public static DispatcherModule_ProvideMainApplicationScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideMainApplicationScope() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideMainApplicationScope());
  }

  /**
   * The instance is created when create() first touches this class, and class initialization makes
   * sure only one is made.
   */
  private static final class InstanceHolder {
    private static final DispatcherModule_ProvideMainApplicationScopeFactory INSTANCE = new DispatcherModule_ProvideMainApplicationScopeFactory();
  }
}

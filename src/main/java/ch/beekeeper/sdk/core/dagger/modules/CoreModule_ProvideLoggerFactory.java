/*
 * Dagger factory for the Logger from CoreModule. With no inputs it is a single shared instance in
 * a lazily loaded holder class; each get() calls the module again and rejects a null result with a
 * NullPointerException.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.clients.shared.sdk.components.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideLoggerFactory implements Factory<Logger> {
  @Override
  public Logger get() {
    return provideLogger();
  }

  public static CoreModule_ProvideLoggerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Logger provideLogger() {
    return Preconditions.checkNotNullFromProvides(CoreModule.provideLogger());
  }

  private static final class InstanceHolder {
    private static final CoreModule_ProvideLoggerFactory INSTANCE = new CoreModule_ProvideLoggerFactory();
  }
}

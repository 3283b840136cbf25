/*
 * Creates BeekeeperLogger objects, which need no dependencies, so the factory holds no state.
 */
package ch.beekeeper.sdk.core.logging;

import dagger.internal.Factory;

public final class BeekeeperLogger_Factory implements Factory<BeekeeperLogger> {
  @Override
  public BeekeeperLogger get() {
    return newInstance();
  }

  public static BeekeeperLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BeekeeperLogger newInstance() {
    return new BeekeeperLogger();
  }

  /**
   * The holder class initializes lazily on the first create() call, and every later call returns
   * that same factory; get() still builds a new logger each time.
   */
  private static final class InstanceHolder {
    private static final BeekeeperLogger_Factory INSTANCE = new BeekeeperLogger_Factory();
  }
}

/*
 * Supplies EmojiLocationsFinder instances through a factory that holds no state, so one factory
 * object is shared by every create() call.
 */
package ch.beekeeper.sdk.ui.utils.emoji;

import dagger.internal.Factory;

public final class EmojiLocationsFinder_Factory implements Factory<EmojiLocationsFinder> {
  @Override
  public EmojiLocationsFinder get() {
    return newInstance();
  }

  public static EmojiLocationsFinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmojiLocationsFinder newInstance() {
    return new EmojiLocationsFinder();
  }

  /**
   * The holder class delays building the shared factory until create() first touches it, and the
   * JVM runs that class initialization once even when calls are concurrent.
   */
  private static final class InstanceHolder {
    private static final EmojiLocationsFinder_Factory INSTANCE = new EmojiLocationsFinder_Factory();
  }
}

/*
 * Produces IsMentionClickableUseCase, which needs no dependencies, so the single shared factory
 * returned by create() serves all callers.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import dagger.internal.Factory;

public final class IsMentionClickableUseCase_Factory implements Factory<IsMentionClickableUseCase> {
  @Override
  public IsMentionClickableUseCase get() {
    return newInstance();
  }

  public static IsMentionClickableUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsMentionClickableUseCase newInstance() {
    return new IsMentionClickableUseCase();
  }

  /**
   * Defers creating the shared factory until create() first touches this holder; class
   * initialization ensures that happens once.
   */
  private static final class InstanceHolder {
    private static final IsMentionClickableUseCase_Factory INSTANCE = new IsMentionClickableUseCase_Factory();
  }
}

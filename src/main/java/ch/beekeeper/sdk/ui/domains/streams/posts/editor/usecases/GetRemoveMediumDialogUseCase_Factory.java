/*
 * Dagger Factory for the dependency-free GetRemoveMediumDialogUseCase; each get constructs a new
 * one.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import dagger.internal.Factory;

public final class GetRemoveMediumDialogUseCase_Factory implements Factory<GetRemoveMediumDialogUseCase> {
  @Override
  public GetRemoveMediumDialogUseCase get() {
    return newInstance();
  }

  public static GetRemoveMediumDialogUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetRemoveMediumDialogUseCase newInstance() {
    return new GetRemoveMediumDialogUseCase();
  }

  /**
   * Lazily built Factory instance that create hands out; the JVM initializes it once, on first
   * use.
   */
  private static final class InstanceHolder {
    private static final GetRemoveMediumDialogUseCase_Factory INSTANCE = new GetRemoveMediumDialogUseCase_Factory();
  }
}

/*
 * Dagger Factory for GetErrorSavingPostDialogUseCase, which needs no dependencies; each get makes
 * a new use case.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import dagger.internal.Factory;

public final class GetErrorSavingPostDialogUseCase_Factory implements Factory<GetErrorSavingPostDialogUseCase> {
  @Override
  public GetErrorSavingPostDialogUseCase get() {
    return newInstance();
  }

  public static GetErrorSavingPostDialogUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetErrorSavingPostDialogUseCase newInstance() {
    return new GetErrorSavingPostDialogUseCase();
  }

  /**
   * The one Factory instance returned by create is built on first access to this holder and reused
   * after.
   */
  private static final class InstanceHolder {
    private static final GetErrorSavingPostDialogUseCase_Factory INSTANCE = new GetErrorSavingPostDialogUseCase_Factory();
  }
}

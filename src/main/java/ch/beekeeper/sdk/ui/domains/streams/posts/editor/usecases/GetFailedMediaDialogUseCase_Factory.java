/*
 * Dagger Factory for GetFailedMediaDialogUseCase with no dependencies; every get returns a fresh
 * instance.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import dagger.internal.Factory;

public final class GetFailedMediaDialogUseCase_Factory implements Factory<GetFailedMediaDialogUseCase> {
  @Override
  public GetFailedMediaDialogUseCase get() {
    return newInstance();
  }

  /**
   * create returns one shared Factory, held in InstanceHolder and initialized on first use.
   */
  public static GetFailedMediaDialogUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetFailedMediaDialogUseCase newInstance() {
    return new GetFailedMediaDialogUseCase();
  }

  private static final class InstanceHolder {
    private static final GetFailedMediaDialogUseCase_Factory INSTANCE = new GetFailedMediaDialogUseCase_Factory();
  }
}

/*
 * Creates GetReplaceImageDialogUseCase objects, which take no dependencies. create returns one
 * shared factory held in a lazily initialised nested class, while get and newInstance build a new
 * use case on every call.
 */
package ch.beekeeper.sdk.ui.usecases.dialog;

import dagger.internal.Factory;

public final class GetReplaceImageDialogUseCase_Factory implements Factory<GetReplaceImageDialogUseCase> {
  @Override
  public GetReplaceImageDialogUseCase get() {
    return newInstance();
  }

  public static GetReplaceImageDialogUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetReplaceImageDialogUseCase newInstance() {
    return new GetReplaceImageDialogUseCase();
  }

  private static final class InstanceHolder {
    private static final GetReplaceImageDialogUseCase_Factory INSTANCE = new GetReplaceImageDialogUseCase_Factory();
  }
}

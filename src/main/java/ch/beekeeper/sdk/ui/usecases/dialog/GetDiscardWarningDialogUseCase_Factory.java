/*
 * Dagger factory for the discard-warning use case, which has no dependencies. create always
 * returns the same factory, and each get or newInstance call builds a new use case.
 */
package ch.beekeeper.sdk.ui.usecases.dialog;

import dagger.internal.Factory;

public final class GetDiscardWarningDialogUseCase_Factory implements Factory<GetDiscardWarningDialogUseCase> {
  @Override
  public GetDiscardWarningDialogUseCase get() {
    return newInstance();
  }

  public static GetDiscardWarningDialogUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetDiscardWarningDialogUseCase newInstance() {
    return new GetDiscardWarningDialogUseCase();
  }

  /**
   * The nested holder makes the JVM create the shared factory only when create first touches it.
   */
  private static final class InstanceHolder {
    private static final GetDiscardWarningDialogUseCase_Factory INSTANCE = new GetDiscardWarningDialogUseCase_Factory();
  }
}

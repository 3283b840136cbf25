/*
 * Gives Dagger one shared factory for the dependency-free GetNotificationSubTextUseCase; each
 * get() still builds a new use case.
 */
package ch.beekeeper.sdk.ui.pushnotifications.usecases;

import dagger.internal.Factory;

public final class GetNotificationSubTextUseCase_Factory implements Factory<GetNotificationSubTextUseCase> {
  @Override
  public GetNotificationSubTextUseCase get() {
    return newInstance();
  }

  public static GetNotificationSubTextUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetNotificationSubTextUseCase newInstance() {
    return new GetNotificationSubTextUseCase();
  }

  /**
   * The holder class loads on the first create(), so INSTANCE is built once, lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final GetNotificationSubTextUseCase_Factory INSTANCE = new GetNotificationSubTextUseCase_Factory();
  }
}

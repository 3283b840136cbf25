/*
 * Dagger factory for GetCurrentAppVersionUseCase, which needs no dependencies.
 */
package ch.beekeeper.sdk.core.utils.versions;

import dagger.internal.Factory;

public final class GetCurrentAppVersionUseCase_Factory implements Factory<GetCurrentAppVersionUseCase> {
  @Override
  public GetCurrentAppVersionUseCase get() {
    return newInstance();
  }

  public static GetCurrentAppVersionUseCase_Factory create() {
    // The factory holds no state, so one shared instance serves every create call. The holder
    // class builds it on first access.
    return InstanceHolder.INSTANCE;
  }

  public static GetCurrentAppVersionUseCase newInstance() {
    return new GetCurrentAppVersionUseCase();
  }

  private static final class InstanceHolder {
    private static final GetCurrentAppVersionUseCase_Factory INSTANCE = new GetCurrentAppVersionUseCase_Factory();
  }
}

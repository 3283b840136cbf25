/*
 * Supplies a GetCurrentUserUseCaseType built by CoreModule.provideGetCurrentUserUseCase from a
 * UserSession taken from its provider at get() time. The static helper lets callers that already
 * hold a session build the use case while keeping the same null check.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType;
import ch.beekeeper.sdk.core.authentication.UserSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideGetCurrentUserUseCaseFactory implements Factory<GetCurrentUserUseCaseType> {
  private final Provider<UserSession> userSessionProvider;

  public CoreModule_ProvideGetCurrentUserUseCaseFactory(
      Provider<UserSession> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public GetCurrentUserUseCaseType get() {
    return provideGetCurrentUserUseCase(userSessionProvider.get());
  }

  public static CoreModule_ProvideGetCurrentUserUseCaseFactory create(
      Provider<UserSession> userSessionProvider) {
    return new CoreModule_ProvideGetCurrentUserUseCaseFactory(userSessionProvider);
  }

  public static GetCurrentUserUseCaseType provideGetCurrentUserUseCase(
      UserSession userSession) {
    // A null from the module method raises NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideGetCurrentUserUseCase(userSession));
  }
}

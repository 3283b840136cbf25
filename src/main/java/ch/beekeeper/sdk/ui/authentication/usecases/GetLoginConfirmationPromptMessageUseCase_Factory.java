/*
 * Supplies GetLoginConfirmationPromptMessageUseCase objects built from a single UserSession
 * provider, which is read anew on every get() call and passed to newInstance; create and the
 * constructor only store the provider, and no instance is kept between calls.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import ch.beekeeper.sdk.core.authentication.UserSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoginConfirmationPromptMessageUseCase_Factory implements Factory<GetLoginConfirmationPromptMessageUseCase> {
  private final Provider<UserSession> userSessionProvider;

  public GetLoginConfirmationPromptMessageUseCase_Factory(
      Provider<UserSession> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public GetLoginConfirmationPromptMessageUseCase get() {
    // Whatever UserSession the provider returns at this moment is bound into the new use case.
    return newInstance(userSessionProvider.get());
  }

  public static GetLoginConfirmationPromptMessageUseCase_Factory create(
      Provider<UserSession> userSessionProvider) {
    return new GetLoginConfirmationPromptMessageUseCase_Factory(userSessionProvider);
  }

  public static GetLoginConfirmationPromptMessageUseCase newInstance(
      UserSession userSession) {
    return new GetLoginConfirmationPromptMessageUseCase(userSession);
  }
}

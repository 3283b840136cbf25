/*
 * Dagger Factory that assembles an IsStreamAdminUseCase from a GetStreamUseCase and a
 * GetCurrentUserUseCase, both taken from Providers, making a new instance per get.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams;

import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsStreamAdminUseCase_Factory implements Factory<IsStreamAdminUseCase> {
  private final Provider<GetStreamUseCase> getStreamUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  public IsStreamAdminUseCase_Factory(Provider<GetStreamUseCase> getStreamUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    this.getStreamUseCaseProvider = getStreamUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
  }

  @Override
  public IsStreamAdminUseCase get() {
    // Both Providers are queried at every get in constructor order; if the GetStreamUseCase
    // Provider is GetStreamUseCase_Factory, each admin check gets its own GetStreamUseCase.
    return newInstance(getStreamUseCaseProvider.get(), getCurrentUserUseCaseProvider.get());
  }

  public static IsStreamAdminUseCase_Factory create(Provider<GetStreamUseCase> getStreamUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    return new IsStreamAdminUseCase_Factory(getStreamUseCaseProvider,
        getCurrentUserUseCaseProvider);
  }

  /**
   * Argument order must match the IsStreamAdminUseCase constructor: stream use case first, current
   * user second.
   */
  public static IsStreamAdminUseCase newInstance(GetStreamUseCase getStreamUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase) {
    return new IsStreamAdminUseCase(getStreamUseCase, getCurrentUserUseCase);
  }
}

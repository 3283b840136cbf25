/*
 * Supplies a GetStreamsForPostingIntoMultipleUseCaseType on demand: get() pulls a BeekeeperSdk
 * from the stored provider and passes it to
 * MultiplatformProvidersModule.provideGetStreamsForPostingIntoMultipleUseCase, returning what that
 * module method builds once it has passed a null check.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.usecase.GetStreamsForPostingIntoMultipleUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiplatformProvidersModule_ProvideGetStreamsForPostingIntoMultipleUseCaseFactory implements Factory<GetStreamsForPostingIntoMultipleUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideGetStreamsForPostingIntoMultipleUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public GetStreamsForPostingIntoMultipleUseCaseType get() {
    // No result is stored, so two get() calls make two calls to the module method.
    return provideGetStreamsForPostingIntoMultipleUseCase(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideGetStreamsForPostingIntoMultipleUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideGetStreamsForPostingIntoMultipleUseCaseFactory(beekeeperSdkProvider);
  }

  // Static so code that already holds a BeekeeperSdk can build the use case without a Provider; it
  // applies the same null check as get(), throwing NullPointerException on a null module result.
  public static GetStreamsForPostingIntoMultipleUseCaseType provideGetStreamsForPostingIntoMultipleUseCase(
      BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideGetStreamsForPostingIntoMultipleUseCase(beekeeperSdk));
  }
}

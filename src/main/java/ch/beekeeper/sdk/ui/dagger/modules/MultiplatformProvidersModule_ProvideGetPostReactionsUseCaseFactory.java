/*
 * Supplies GetPostReactionsUseCaseType by resolving the BeekeeperSdk and passing it to
 * MultiplatformProvidersModule.provideGetPostReactionsUseCase. The static method adds a non-null
 * check on the result.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.usecases.GetPostReactionsUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideGetPostReactionsUseCaseFactory implements Factory<GetPostReactionsUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideGetPostReactionsUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public GetPostReactionsUseCaseType get() {
    return provideGetPostReactionsUseCase(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideGetPostReactionsUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideGetPostReactionsUseCaseFactory(beekeeperSdkProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null. Otherwise it passes the result
   * through unchanged.
   */
  public static GetPostReactionsUseCaseType provideGetPostReactionsUseCase(BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideGetPostReactionsUseCase(beekeeperSdk));
  }
}

/*
 * Supplies the FetchPostUseCaseType binding, even though the factory and its methods use GetPost
 * in their names. get() resolves the BeekeeperSdk, and the static method asks
 * MultiplatformProvidersModule for the use case.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchPostUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideGetPostUseCaseTypeFactory implements Factory<FetchPostUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideGetPostUseCaseTypeFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public FetchPostUseCaseType get() {
    return provideGetPostUseCaseType(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideGetPostUseCaseTypeFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideGetPostUseCaseTypeFactory(beekeeperSdkProvider);
  }

  /**
   * Rejects a null from the module with a NullPointerException.
   */
  public static FetchPostUseCaseType provideGetPostUseCaseType(BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideGetPostUseCaseType(beekeeperSdk));
  }
}

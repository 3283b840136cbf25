/*
 * Supplies GetPublicImageUrlUseCaseType by taking the BeekeeperSdk from its provider and letting
 * MultiplatformProvidersModule derive the use case, which is then checked for null.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetPublicImageUrlUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideGetPublicImageUrlUseCaseFactory implements Factory<GetPublicImageUrlUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideGetPublicImageUrlUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public GetPublicImageUrlUseCaseType get() {
    return provideGetPublicImageUrlUseCase(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideGetPublicImageUrlUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideGetPublicImageUrlUseCaseFactory(beekeeperSdkProvider);
  }

  /**
   * Usable directly with an SDK already in hand. checkNotNullFromProvides throws a
   * NullPointerException if the module returns null.
   */
  public static GetPublicImageUrlUseCaseType provideGetPublicImageUrlUseCase(
      BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideGetPublicImageUrlUseCase(beekeeperSdk));
  }
}

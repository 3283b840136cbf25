/*
 * Supplies DuplicatePostUseCaseType from the BeekeeperSdk. get() takes the SDK from its provider
 * and hands it to the static method, which lets MultiplatformProvidersModule build the use case.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.DuplicatePostUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideDuplicatePostUseCaseTypeFactory implements Factory<DuplicatePostUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideDuplicatePostUseCaseTypeFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public DuplicatePostUseCaseType get() {
    return provideDuplicatePostUseCaseType(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideDuplicatePostUseCaseTypeFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideDuplicatePostUseCaseTypeFactory(beekeeperSdkProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null. A non-null result is returned
   * unchanged.
   */
  public static DuplicatePostUseCaseType provideDuplicatePostUseCaseType(BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideDuplicatePostUseCaseType(beekeeperSdk));
  }
}

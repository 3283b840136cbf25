/*
 * Supplies a MarkUploadedFileForDeletionUseCaseType built by MultiplatformProvidersModule from a
 * BeekeeperSdk. get() pulls the SDK from its provider and routes through the static helper, which
 * throws NullPointerException if the module returns null. Holding only the provider means the SDK
 * need not exist until the first get().
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.files.usecases.MarkUploadedFileForDeletionUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideMarkUploadedFileForDeletionUseCaseFactory implements Factory<MarkUploadedFileForDeletionUseCaseType> {
  /**
   * Resolved lazily in get(); storing the provider rather than the SDK defers the request for it.
   */
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideMarkUploadedFileForDeletionUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public MarkUploadedFileForDeletionUseCaseType get() {
    return provideMarkUploadedFileForDeletionUseCase(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideMarkUploadedFileForDeletionUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideMarkUploadedFileForDeletionUseCaseFactory(beekeeperSdkProvider);
  }

  public static MarkUploadedFileForDeletionUseCaseType provideMarkUploadedFileForDeletionUseCase(
      BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideMarkUploadedFileForDeletionUseCase(beekeeperSdk));
  }
}

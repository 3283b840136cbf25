/*
 * Supplies a SyncAndTrackReadPostsUseCaseType by resolving a BeekeeperSdk and passing it to
 * MultiplatformProvidersModule.provideSyncAndTrackReadPostsUseCase. The stored provider is final
 * and set once, so a factory instance always draws from the same source.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.SyncAndTrackReadPostsUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiplatformProvidersModule_ProvideSyncAndTrackReadPostsUseCaseFactory implements Factory<SyncAndTrackReadPostsUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideSyncAndTrackReadPostsUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public SyncAndTrackReadPostsUseCaseType get() {
    // The SDK is looked up on every call, not at construction, so building the factory itself
    // never asks the provider for a value.
    return provideSyncAndTrackReadPostsUseCase(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideSyncAndTrackReadPostsUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideSyncAndTrackReadPostsUseCaseFactory(beekeeperSdkProvider);
  }

  public static SyncAndTrackReadPostsUseCaseType provideSyncAndTrackReadPostsUseCase(
      BeekeeperSdk beekeeperSdk) {
    // A null from the module method becomes a NullPointerException instead of a null use case.
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideSyncAndTrackReadPostsUseCase(beekeeperSdk));
  }
}

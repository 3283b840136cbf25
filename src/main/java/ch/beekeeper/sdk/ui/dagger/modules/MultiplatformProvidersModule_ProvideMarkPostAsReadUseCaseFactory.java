/*
 * Supplies a MarkPostAsReadUseCaseType: get() resolves a BeekeeperSdk from the held provider and
 * hands it to MultiplatformProvidersModule.provideMarkPostAsReadUseCase, whose result is returned.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.MarkPostAsReadUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiplatformProvidersModule_ProvideMarkPostAsReadUseCaseFactory implements Factory<MarkPostAsReadUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideMarkPostAsReadUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public MarkPostAsReadUseCaseType get() {
    // Each call resolves the provider afresh and calls the module method again; this class keeps
    // no copy of the result.
    return provideMarkPostAsReadUseCase(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideMarkPostAsReadUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideMarkPostAsReadUseCaseFactory(beekeeperSdkProvider);
  }

  public static MarkPostAsReadUseCaseType provideMarkPostAsReadUseCase(BeekeeperSdk beekeeperSdk) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so get()
    // either returns non-null or throws.
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideMarkPostAsReadUseCase(beekeeperSdk));
  }
}

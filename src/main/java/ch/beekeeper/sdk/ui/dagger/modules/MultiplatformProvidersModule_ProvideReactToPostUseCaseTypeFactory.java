/*
 * Supplies a ReactToPostUseCaseType: get() takes a BeekeeperSdk from its provider and returns the
 * object that MultiplatformProvidersModule.provideReactToPostUseCaseType makes from it, after a
 * null check.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.ReactToPostUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiplatformProvidersModule_ProvideReactToPostUseCaseTypeFactory implements Factory<ReactToPostUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideReactToPostUseCaseTypeFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public ReactToPostUseCaseType get() {
    return provideReactToPostUseCaseType(beekeeperSdkProvider.get());
  }

  // Equivalent to calling the constructor with the same provider.
  public static MultiplatformProvidersModule_ProvideReactToPostUseCaseTypeFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideReactToPostUseCaseTypeFactory(beekeeperSdkProvider);
  }

  // Usable without a Provider when the SDK is already at hand; a null from the module method
  // raises NullPointerException here.
  public static ReactToPostUseCaseType provideReactToPostUseCaseType(BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideReactToPostUseCaseType(beekeeperSdk));
  }
}

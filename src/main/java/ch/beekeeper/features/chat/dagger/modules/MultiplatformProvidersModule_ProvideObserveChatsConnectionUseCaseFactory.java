/*
 * Obtains the ObserveChatsConnectionUseCaseType from a BeekeeperSdk. get() resolves the SDK
 * provider and calls the static provideObserveChatsConnectionUseCase, which forwards to
 * MultiplatformProvidersModule and rejects a null result.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.chats.usecase.ObserveChatsConnectionUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideObserveChatsConnectionUseCaseFactory implements Factory<ObserveChatsConnectionUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideObserveChatsConnectionUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public ObserveChatsConnectionUseCaseType get() {
    // Resolution is deferred to this call; nothing from the SDK is touched when the factory is
    // created.
    return provideObserveChatsConnectionUseCase(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideObserveChatsConnectionUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideObserveChatsConnectionUseCaseFactory(beekeeperSdkProvider);
  }

  public static ObserveChatsConnectionUseCaseType provideObserveChatsConnectionUseCase(
      BeekeeperSdk beekeeperSdk) {
    // A null from the module method raises a NullPointerException here, so callers can rely on a
    // non-null use case.
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideObserveChatsConnectionUseCase(beekeeperSdk));
  }
}

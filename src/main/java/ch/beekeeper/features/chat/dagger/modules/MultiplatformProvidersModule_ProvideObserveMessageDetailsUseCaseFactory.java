/*
 * Assembles an ObserveMessageDetailsUseCaseType from three inputs: a GetMessageDetailsUseCase (the
 * type the message-details factory above produces), an ObserveProfilesUseCase and the
 * BeekeeperSdk. The constructor stores their providers. get() resolves all three on each call and
 * passes them in that order to the static provideObserveMessageDetailsUseCase. That method
 * delegates to MultiplatformProvidersModule.provideObserveMessageDetailsUseCase and rejects a null
 * result.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.messages.ObserveMessageDetailsUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.messages.platform.GetMessageDetailsUseCase;
import ch.beekeeper.clients.shared.sdk.components.profiles.platform.ObserveProfilesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideObserveMessageDetailsUseCaseFactory implements Factory<ObserveMessageDetailsUseCaseType> {
  private final Provider<GetMessageDetailsUseCase> getMessageDetailsUseCaseProvider;

  private final Provider<ObserveProfilesUseCase> observeProfilesUseCaseProvider;

  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  /**
   * Only stores the providers; resolving them here would force the message-details and profile use
   * cases to exist before they are needed.
   */
  public MultiplatformProvidersModule_ProvideObserveMessageDetailsUseCaseFactory(
      Provider<GetMessageDetailsUseCase> getMessageDetailsUseCaseProvider,
      Provider<ObserveProfilesUseCase> observeProfilesUseCaseProvider,
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.getMessageDetailsUseCaseProvider = getMessageDetailsUseCaseProvider;
    this.observeProfilesUseCaseProvider = observeProfilesUseCaseProvider;
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public ObserveMessageDetailsUseCaseType get() {
    // Providers are resolved left to right, so the GetMessageDetailsUseCase is built before the
    // profiles use case and the SDK.
    return provideObserveMessageDetailsUseCase(getMessageDetailsUseCaseProvider.get(), observeProfilesUseCaseProvider.get(), beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideObserveMessageDetailsUseCaseFactory create(
      Provider<GetMessageDetailsUseCase> getMessageDetailsUseCaseProvider,
      Provider<ObserveProfilesUseCase> observeProfilesUseCaseProvider,
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideObserveMessageDetailsUseCaseFactory(getMessageDetailsUseCaseProvider, observeProfilesUseCaseProvider, beekeeperSdkProvider);
  }

  public static ObserveMessageDetailsUseCaseType provideObserveMessageDetailsUseCase(
      GetMessageDetailsUseCase getMessageDetailsUseCase,
      ObserveProfilesUseCase observeProfilesUseCase, BeekeeperSdk beekeeperSdk) {
    // The three values are forwarded positionally, so their order must match the module method's
    // parameters; a null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideObserveMessageDetailsUseCase(getMessageDetailsUseCase, observeProfilesUseCase, beekeeperSdk));
  }
}

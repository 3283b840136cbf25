/*
 * Supplies RequestNewCredentialsUseCase instances for Dagger from two providers, a BeekeeperClient
 * and a CoroutineDispatcher. It resolves both on each get() and passes them to newInstance. The
 * built use case is an input of MigrateCustomAppAccountUseCase_Factory.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RequestNewCredentialsUseCase_Factory implements Factory<RequestNewCredentialsUseCase> {
  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RequestNewCredentialsUseCase_Factory(Provider<BeekeeperClient> clientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.clientProvider = clientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RequestNewCredentialsUseCase get() {
    // The client is resolved before the dispatcher, and each call builds a new use case.
    return newInstance(clientProvider.get(), dispatcherProvider.get());
  }

  public static RequestNewCredentialsUseCase_Factory create(
      Provider<BeekeeperClient> clientProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RequestNewCredentialsUseCase_Factory(clientProvider, dispatcherProvider);
  }

  public static RequestNewCredentialsUseCase newInstance(BeekeeperClient client,
      CoroutineDispatcher dispatcher) {
    return new RequestNewCredentialsUseCase(client, dispatcher);
  }
}

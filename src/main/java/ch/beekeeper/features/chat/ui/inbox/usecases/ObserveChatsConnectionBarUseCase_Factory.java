/*
 * Creates ObserveChatsConnectionBarUseCase objects for Dagger from one javax.inject provider of
 * ObserveChatsConnectionUseCaseType; get resolves it and newInstance passes the result to the
 * constructor.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import ch.beekeeper.clients.shared.sdk.components.chats.usecase.ObserveChatsConnectionUseCaseType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveChatsConnectionBarUseCase_Factory implements Factory<ObserveChatsConnectionBarUseCase> {
  /**
   * Declared against the ObserveChatsConnectionUseCaseType type rather than a concrete class, so
   * the implementation injected is whichever one the graph binds to that type.
   */
  private final Provider<ObserveChatsConnectionUseCaseType> observeChatsConnectionUseCaseProvider;

  public ObserveChatsConnectionBarUseCase_Factory(
      Provider<ObserveChatsConnectionUseCaseType> observeChatsConnectionUseCaseProvider) {
    this.observeChatsConnectionUseCaseProvider = observeChatsConnectionUseCaseProvider;
  }

  @Override
  public ObserveChatsConnectionBarUseCase get() {
    // The dependency is fetched anew from the provider on every call; whether use cases share it
    // depends on how that provider is scoped.
    return newInstance(observeChatsConnectionUseCaseProvider.get());
  }

  public static ObserveChatsConnectionBarUseCase_Factory create(
      Provider<ObserveChatsConnectionUseCaseType> observeChatsConnectionUseCaseProvider) {
    return new ObserveChatsConnectionBarUseCase_Factory(observeChatsConnectionUseCaseProvider);
  }

  public static ObserveChatsConnectionBarUseCase newInstance(
      ObserveChatsConnectionUseCaseType observeChatsConnectionUseCase) {
    return new ObserveChatsConnectionBarUseCase(observeChatsConnectionUseCase);
  }
}

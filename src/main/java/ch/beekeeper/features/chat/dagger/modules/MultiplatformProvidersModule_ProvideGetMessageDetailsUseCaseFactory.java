/*
 * Wraps a MessageRepository into a GetMessageDetailsUseCase. The constructor keeps the repository
 * provider, and get() resolves it and calls the static provideGetMessageDetailsUseCase. That
 * method forwards to MultiplatformProvidersModule and rejects a null result.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.clients.shared.sdk.components.messages.platform.GetMessageDetailsUseCase;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideGetMessageDetailsUseCaseFactory implements Factory<GetMessageDetailsUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public MultiplatformProvidersModule_ProvideGetMessageDetailsUseCaseFactory(
      Provider<MessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public GetMessageDetailsUseCase get() {
    // The repository provider is read on every call, and the module method runs each time.
    return provideGetMessageDetailsUseCase(messageRepositoryProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideGetMessageDetailsUseCaseFactory create(
      Provider<MessageRepository> messageRepositoryProvider) {
    return new MultiplatformProvidersModule_ProvideGetMessageDetailsUseCaseFactory(messageRepositoryProvider);
  }

  public static GetMessageDetailsUseCase provideGetMessageDetailsUseCase(
      MessageRepository messageRepository) {
    // checkNotNullFromProvides converts a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideGetMessageDetailsUseCase(messageRepository));
  }
}

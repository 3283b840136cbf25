/*
 * Builds DeleteMessageUseCase objects for dependency injection. The factory holds providers for
 * the deletion-tracking use case and the message repository. get() resolves both and hands them to
 * newInstance, which calls the constructor.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteMessageUseCase_Factory implements Factory<DeleteMessageUseCase> {
  private final Provider<TrackMessageDeletedUseCase> trackMessageDeletedUseCaseProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public DeleteMessageUseCase_Factory(
      Provider<TrackMessageDeletedUseCase> trackMessageDeletedUseCaseProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.trackMessageDeletedUseCaseProvider = trackMessageDeletedUseCaseProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public DeleteMessageUseCase get() {
    // Both providers are resolved on every call, in constructor parameter order, and each get()
    // returns a new DeleteMessageUseCase.
    return newInstance(trackMessageDeletedUseCaseProvider.get(), messageRepositoryProvider.get());
  }

  public static DeleteMessageUseCase_Factory create(
      Provider<TrackMessageDeletedUseCase> trackMessageDeletedUseCaseProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new DeleteMessageUseCase_Factory(trackMessageDeletedUseCaseProvider, messageRepositoryProvider);
  }

  /**
   * Constructs the use case directly from ready instances, with no providers involved, so callers
   * that already hold the dependencies can skip the factory.
   */
  public static DeleteMessageUseCase newInstance(TrackMessageDeletedUseCase trackMessageDeletedUseCase,
      MessageRepository messageRepository) {
    return new DeleteMessageUseCase(trackMessageDeletedUseCase, messageRepository);
  }
}

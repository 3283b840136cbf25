/*
 * Builds ChatsSyncWorkerV2Executor instances for the injection graph from two providers held since
 * construction. get() hands the ChatSyncUseCase provider itself to the executor but resolves the
 * dispatcher at once. create() wraps the providers in a factory, and newInstance() does the direct
 * construction.
 */
package ch.beekeeper.features.chat.workers;

import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.ChatSyncUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatsSyncWorkerV2Executor_Factory implements Factory<ChatsSyncWorkerV2Executor> {
  /**
   * Kept as a provider and never resolved in this class; it is passed through to the executor as
   * is.
   */
  private final Provider<ChatSyncUseCase> chatSyncUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ChatsSyncWorkerV2Executor_Factory(
      Provider<ChatSyncUseCase> chatSyncUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.chatSyncUseCaseProvider = chatSyncUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChatsSyncWorkerV2Executor get() {
    // Only the dispatcher is resolved here, so building an executor obtains no ChatSyncUseCase
    // instance.
    return newInstance(chatSyncUseCaseProvider, dispatcherProvider.get());
  }

  public static ChatsSyncWorkerV2Executor_Factory create(
      Provider<ChatSyncUseCase> chatSyncUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ChatsSyncWorkerV2Executor_Factory(chatSyncUseCaseProvider, dispatcherProvider);
  }

  /**
   * Argument order must match the ChatsSyncWorkerV2Executor constructor: the use-case provider
   * first, then the dispatcher.
   */
  public static ChatsSyncWorkerV2Executor newInstance(
      Provider<ChatSyncUseCase> chatSyncUseCaseProvider, CoroutineDispatcher dispatcher) {
    return new ChatsSyncWorkerV2Executor(chatSyncUseCaseProvider, dispatcher);
  }
}

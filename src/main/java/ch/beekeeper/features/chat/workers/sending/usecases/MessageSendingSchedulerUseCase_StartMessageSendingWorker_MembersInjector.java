/*
 * Sets the single injected field of MessageSendingSchedulerUseCase.StartMessageSendingWorker,
 * workerStarter, which holds a MessageSendingWorker.Starter. The value comes from the stored
 * provider each time injectMembers() is called. The nested class is filled after construction
 * rather than through its constructor, so that field cannot be private.
 */
package ch.beekeeper.features.chat.workers.sending.usecases;

import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageSendingSchedulerUseCase_StartMessageSendingWorker_MembersInjector implements
    MembersInjector<MessageSendingSchedulerUseCase.StartMessageSendingWorker> {
  /**
   * Resolved once per injectMembers() call, not at construction.
   */
  private final Provider<MessageSendingWorker.Starter> workerStarterProvider;

  public MessageSendingSchedulerUseCase_StartMessageSendingWorker_MembersInjector(
      Provider<MessageSendingWorker.Starter> workerStarterProvider) {
    this.workerStarterProvider = workerStarterProvider;
  }

  public static MembersInjector<MessageSendingSchedulerUseCase.StartMessageSendingWorker> create(
      Provider<MessageSendingWorker.Starter> workerStarterProvider) {
    return new MessageSendingSchedulerUseCase_StartMessageSendingWorker_MembersInjector(workerStarterProvider);
  }

  @Override
  public void injectMembers(MessageSendingSchedulerUseCase.StartMessageSendingWorker instance) {
    injectWorkerStarter(instance, workerStarterProvider.get());
  }

  /**
   * Static so the field can be set directly without building an injector.
   */
  public static void injectWorkerStarter(MessageSendingSchedulerUseCase.StartMessageSendingWorker instance,
      MessageSendingWorker.Starter workerStarter) {
    instance.workerStarter = workerStarter;
  }

}

/*
 * Fills the injectable fields of a ChatSyncServiceV2 across three class levels. injectMembers()
 * first writes the io and main dispatchers through BaseUserInitiatedJobService_MembersInjector,
 * then the XMPP connectivity use case through XMPPBoundJobService_MembersInjector. Last, it sets
 * the notifications creator and the ChatsSyncWorkerV2Executor declared on ChatSyncServiceV2
 * itself. Every provider is asked for a value on each call.
 */
package ch.beekeeper.features.chat.workers.sync;

import ch.beekeeper.features.chat.workers.ChatsSyncWorkerV2Executor;
import ch.beekeeper.features.chat.workers.XMPPBoundJobService_MembersInjector;
import ch.beekeeper.features.chat.xmpp.usecases.CanConnectToXmppUseCase;
import ch.beekeeper.sdk.core.pushnotifications.SystemNotificationsCreator;
import ch.beekeeper.sdk.core.utils.workers.BaseUserInitiatedJobService_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatSyncServiceV2_MembersInjector implements MembersInjector<ChatSyncServiceV2> {
  /**
   * The first two providers have the same type; their meaning comes only from their position, io
   * first and main second.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider;

  private final Provider<SystemNotificationsCreator> systemNotificationsCreatorProvider;

  /**
   * Supplies the same ChatsSyncWorkerV2Executor type that ChatsSyncWorkerV2_MembersInjector and
   * ChatSyncStarterV2_Factory consume; whether they receive one shared instance is decided by the
   * binding, not here.
   */
  private final Provider<ChatsSyncWorkerV2Executor> chatsSyncWorkerV2ExecutorProvider;

  public ChatSyncServiceV2_MembersInjector(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider,
      Provider<SystemNotificationsCreator> systemNotificationsCreatorProvider,
      Provider<ChatsSyncWorkerV2Executor> chatsSyncWorkerV2ExecutorProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.canConnectToXmppUseCaseProvider = canConnectToXmppUseCaseProvider;
    this.systemNotificationsCreatorProvider = systemNotificationsCreatorProvider;
    this.chatsSyncWorkerV2ExecutorProvider = chatsSyncWorkerV2ExecutorProvider;
  }

  public static MembersInjector<ChatSyncServiceV2> create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider,
      Provider<SystemNotificationsCreator> systemNotificationsCreatorProvider,
      Provider<ChatsSyncWorkerV2Executor> chatsSyncWorkerV2ExecutorProvider) {
    return new ChatSyncServiceV2_MembersInjector(ioDispatcherProvider, mainDispatcherProvider, canConnectToXmppUseCaseProvider, systemNotificationsCreatorProvider, chatsSyncWorkerV2ExecutorProvider);
  }

  @Override
  public void injectMembers(ChatSyncServiceV2 instance) {
    // The order follows the hierarchy: BaseUserInitiatedJobService fields, then the
    // XMPPBoundJobService field, then this class's fields.
    BaseUserInitiatedJobService_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    BaseUserInitiatedJobService_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    XMPPBoundJobService_MembersInjector.injectCanConnectToXmppUseCase(instance, canConnectToXmppUseCaseProvider.get());
    // The remaining two fields belong to ChatSyncServiceV2 and are set through the setters below.
    injectSystemNotificationsCreator(instance, systemNotificationsCreatorProvider.get());
    injectChatsSyncWorkerV2Executor(instance, chatsSyncWorkerV2ExecutorProvider.get());
  }

  /**
   * Writes the field directly without checks, so a null returned by the provider is stored as
   * null.
   */
  public static void injectSystemNotificationsCreator(ChatSyncServiceV2 instance,
      SystemNotificationsCreator systemNotificationsCreator) {
    instance.systemNotificationsCreator = systemNotificationsCreator;
  }

  public static void injectChatsSyncWorkerV2Executor(ChatSyncServiceV2 instance,
      ChatsSyncWorkerV2Executor chatsSyncWorkerV2Executor) {
    instance.chatsSyncWorkerV2Executor = chatsSyncWorkerV2Executor;
  }
}

/*
 * Fills the injected fields of a ChatsSyncWorkerV2, a subtype of XMPPBoundWorker. injectMembers()
 * first sets the inherited WorkUtil and XMPP connectivity use case through
 * XMPPBoundWorker_MembersInjector. It then sets the worker's own notifications creator,
 * ChatsSyncWorkerV2Executor and io dispatcher through the setters here. Values are taken from the
 * providers each time injectMembers() runs.
 */
package ch.beekeeper.features.chat.workers.sync;

import ch.beekeeper.features.chat.workers.ChatsSyncWorkerV2Executor;
import ch.beekeeper.features.chat.workers.XMPPBoundWorker_MembersInjector;
import ch.beekeeper.features.chat.xmpp.usecases.CanConnectToXmppUseCase;
import ch.beekeeper.sdk.core.pushnotifications.SystemNotificationsCreator;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatsSyncWorkerV2_MembersInjector implements MembersInjector<ChatsSyncWorkerV2> {
  /**
   * The first two providers feed fields set through XMPPBoundWorker_MembersInjector; the other
   * three feed fields declared on ChatsSyncWorkerV2.
   */
  private final Provider<WorkUtil> workUtilProvider;

  private final Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider;

  private final Provider<SystemNotificationsCreator> systemNotificationsCreatorProvider;

  private final Provider<ChatsSyncWorkerV2Executor> chatsSyncWorkerV2ExecutorProvider;

  /**
   * This io dispatcher is a field of ChatsSyncWorkerV2 itself; XMPPBoundWorker's injector sets no
   * dispatcher, unlike the job-service hierarchy where dispatchers are set through
   * BaseUserInitiatedJobService_MembersInjector.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ChatsSyncWorkerV2_MembersInjector(Provider<WorkUtil> workUtilProvider,
      Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider,
      Provider<SystemNotificationsCreator> systemNotificationsCreatorProvider,
      Provider<ChatsSyncWorkerV2Executor> chatsSyncWorkerV2ExecutorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.workUtilProvider = workUtilProvider;
    this.canConnectToXmppUseCaseProvider = canConnectToXmppUseCaseProvider;
    this.systemNotificationsCreatorProvider = systemNotificationsCreatorProvider;
    this.chatsSyncWorkerV2ExecutorProvider = chatsSyncWorkerV2ExecutorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<ChatsSyncWorkerV2> create(Provider<WorkUtil> workUtilProvider,
      Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider,
      Provider<SystemNotificationsCreator> systemNotificationsCreatorProvider,
      Provider<ChatsSyncWorkerV2Executor> chatsSyncWorkerV2ExecutorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ChatsSyncWorkerV2_MembersInjector(workUtilProvider, canConnectToXmppUseCaseProvider, systemNotificationsCreatorProvider, chatsSyncWorkerV2ExecutorProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(ChatsSyncWorkerV2 instance) {
    // Inherited fields first, then this class's three fields in the order their providers were
    // passed.
    XMPPBoundWorker_MembersInjector.injectWorkUtil(instance, workUtilProvider.get());
    XMPPBoundWorker_MembersInjector.injectCanConnectToXmppUseCase(instance, canConnectToXmppUseCaseProvider.get());
    // Same two service-level dependencies that ChatSyncServiceV2_MembersInjector injects into the
    // job service.
    injectSystemNotificationsCreator(instance, systemNotificationsCreatorProvider.get());
    injectChatsSyncWorkerV2Executor(instance, chatsSyncWorkerV2ExecutorProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  public static void injectSystemNotificationsCreator(ChatsSyncWorkerV2 instance,
      SystemNotificationsCreator systemNotificationsCreator) {
    instance.systemNotificationsCreator = systemNotificationsCreator;
  }

  public static void injectChatsSyncWorkerV2Executor(ChatsSyncWorkerV2 instance,
      ChatsSyncWorkerV2Executor chatsSyncWorkerV2Executor) {
    instance.chatsSyncWorkerV2Executor = chatsSyncWorkerV2Executor;
  }

  /**
   * Stores the dispatcher as given; which dispatcher it is depends on the provider's binding.
   */
  public static void injectIoDispatcher(ChatsSyncWorkerV2 instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}

/*
 * Fills the five injected fields of a MessageSendingWorker. The WorkUtil and XMPP connectivity use
 * case declared on XMPPBoundWorker are set through that class's injector setters. The three
 * sending use cases (processing outgoing messages, scheduling sending, cleaning up sent messages)
 * are then set through this class's own setters. Each injectMembers() call pulls a value from
 * every provider, so whether the worker shares instances with others depends on how each binding
 * is scoped.
 */
package ch.beekeeper.features.chat.workers.sending;

import ch.beekeeper.features.chat.workers.XMPPBoundWorker_MembersInjector;
import ch.beekeeper.features.chat.workers.sending.usecases.CleanUpSentMessagesUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.MessageSendingSchedulerUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.ProcessOutgoingMessagesUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.CanConnectToXmppUseCase;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageSendingWorker_MembersInjector implements MembersInjector<MessageSendingWorker> {
  /**
   * The first two providers feed fields declared on XMPPBoundWorker; the last three feed fields
   * declared on MessageSendingWorker.
   */
  private final Provider<WorkUtil> workUtilProvider;

  private final Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider;

  private final Provider<ProcessOutgoingMessagesUseCase> processOutgoingMessagesUseCaseProvider;

  private final Provider<MessageSendingSchedulerUseCase> messageSendingSchedulerUseCaseProvider;

  private final Provider<CleanUpSentMessagesUseCase> cleanUpSentMessagesUseCaseProvider;

  /**
   * Providers are only stored here; nothing is obtained from them until injectMembers() runs.
   */
  public MessageSendingWorker_MembersInjector(Provider<WorkUtil> workUtilProvider,
      Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider,
      Provider<ProcessOutgoingMessagesUseCase> processOutgoingMessagesUseCaseProvider,
      Provider<MessageSendingSchedulerUseCase> messageSendingSchedulerUseCaseProvider,
      Provider<CleanUpSentMessagesUseCase> cleanUpSentMessagesUseCaseProvider) {
    this.workUtilProvider = workUtilProvider;
    this.canConnectToXmppUseCaseProvider = canConnectToXmppUseCaseProvider;
    this.processOutgoingMessagesUseCaseProvider = processOutgoingMessagesUseCaseProvider;
    this.messageSendingSchedulerUseCaseProvider = messageSendingSchedulerUseCaseProvider;
    this.cleanUpSentMessagesUseCaseProvider = cleanUpSentMessagesUseCaseProvider;
  }

  public static MembersInjector<MessageSendingWorker> create(Provider<WorkUtil> workUtilProvider,
      Provider<CanConnectToXmppUseCase> canConnectToXmppUseCaseProvider,
      Provider<ProcessOutgoingMessagesUseCase> processOutgoingMessagesUseCaseProvider,
      Provider<MessageSendingSchedulerUseCase> messageSendingSchedulerUseCaseProvider,
      Provider<CleanUpSentMessagesUseCase> cleanUpSentMessagesUseCaseProvider) {
    return new MessageSendingWorker_MembersInjector(workUtilProvider, canConnectToXmppUseCaseProvider, processOutgoingMessagesUseCaseProvider, messageSendingSchedulerUseCaseProvider, cleanUpSentMessagesUseCaseProvider);
  }


  @Override
  public void injectMembers(MessageSendingWorker instance) {
    // Inherited fields are filled before the worker's own, following the class hierarchy from
    // superclass to subclass.
    XMPPBoundWorker_MembersInjector.injectWorkUtil(instance, workUtilProvider.get());
    XMPPBoundWorker_MembersInjector.injectCanConnectToXmppUseCase(instance, canConnectToXmppUseCaseProvider.get());
    // The three sending-specific use cases are set in the same order in which their providers were
    // passed to the constructor.
    injectProcessOutgoingMessagesUseCase(instance, processOutgoingMessagesUseCaseProvider.get());
    injectMessageSendingSchedulerUseCase(instance, messageSendingSchedulerUseCaseProvider.get());
    injectCleanUpSentMessagesUseCase(instance, cleanUpSentMessagesUseCaseProvider.get());
  }

  /**
   * Each static setter writes one field and can be called on its own without an injector instance.
   */
  public static void injectProcessOutgoingMessagesUseCase(MessageSendingWorker instance,
      ProcessOutgoingMessagesUseCase processOutgoingMessagesUseCase) {
    instance.processOutgoingMessagesUseCase = processOutgoingMessagesUseCase;
  }

  public static void injectMessageSendingSchedulerUseCase(MessageSendingWorker instance,
      MessageSendingSchedulerUseCase messageSendingSchedulerUseCase) {
    instance.messageSendingSchedulerUseCase = messageSendingSchedulerUseCase;
  }

  public static void injectCleanUpSentMessagesUseCase(MessageSendingWorker instance,
      CleanUpSentMessagesUseCase cleanUpSentMessagesUseCase) {
    instance.cleanUpSentMessagesUseCase = cleanUpSentMessagesUseCase;
  }
}

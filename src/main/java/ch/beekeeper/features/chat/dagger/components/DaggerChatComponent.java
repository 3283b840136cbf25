package ch.beekeeper.features.chat.dagger.components;

import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatFragmentSubcomponent;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatServiceSubcomponent;
import ch.beekeeper.features.chat.ui.chat.views.helpers.JumpToBottomScrollHelper;
import ch.beekeeper.features.chat.usecases.messages.ProcessIncomingMessageUseCase;
import ch.beekeeper.features.chat.usecases.messages.StoreIncomingMessageUseCase;
import ch.beekeeper.features.chat.usecases.messages.UpdateInboxOnNewMessageUseCase;
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase;
import ch.beekeeper.features.chat.workers.XMPPBoundJobService_MembersInjector;
import ch.beekeeper.features.chat.workers.XMPPBoundWorker_MembersInjector;
import ch.beekeeper.features.chat.workers.sending.FileUploadBroadcastReceiver;
import ch.beekeeper.features.chat.workers.sending.FileUploadBroadcastReceiver_MembersInjector;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker_MembersInjector;
import ch.beekeeper.features.chat.workers.sending.usecases.CleanUpSentMessagesUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.FileUploadToAttachmentUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.GetOutgoingMessagesUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.MessageSendingSchedulerUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.ProcessOutgoingMessageUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.ProcessOutgoingMessagesUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.UpdateMessageStatusUseCase;
import ch.beekeeper.features.chat.workers.sync.ChatSyncServiceV2;
import ch.beekeeper.features.chat.workers.sync.ChatSyncServiceV2_MembersInjector;
import ch.beekeeper.features.chat.workers.sync.ChatsSyncWorkerV2;
import ch.beekeeper.features.chat.workers.sync.ChatsSyncWorkerV2_MembersInjector;
import ch.beekeeper.features.chat.xmpp.XMPPSessionService;
import ch.beekeeper.features.chat.xmpp.XMPPSessionService_MembersInjector;
import ch.beekeeper.features.chat.xmpp.usecases.GetXMPPConfigUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.HandleChatEventUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.OnAddedToGroupChatUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.OnGroupChatCreatedUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.ReplaceMessageWithTombstoneUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.UpdateMessageMarkAsReadUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.UpdateRedDotUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.WaitForNetworkWithBackoffUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.CheckIfClientConfigUpdateNeededUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchAndStoreClientConfigUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchClientConfigUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.StoreClientConfigUseCase;
import ch.beekeeper.sdk.core.utils.workers.BaseUserInitiatedJobService_MembersInjector;
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors;
import dagger.internal.Preconditions;

/**
 * Component that wires chat services, workers and fragments to their use
 * cases and injectors.
 */
public final class DaggerChatComponent {
  private DaggerChatComponent() {
  }

  public static ChatComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds no state of its own beyond the parent component, so every use case below is built fresh
   * on each call rather than cached here. Each inject call therefore receives new instances, and
   * two members of one target never share a use case object.
   */
  private static final class ChatServiceSubcomponentImpl implements ChatServiceSubcomponent {
    /**
     * Self-reference kept in the same shape as the parent; nothing in this class reads it.
     */
    private final ChatServiceSubcomponentImpl chatServiceSubcomponentImpl = this;

    private final ChatComponentImpl chatComponentImpl;

    /**
     * The parent component supplies the repositories and the upstream dependencies, so this
     * subcomponent lives only as long as the parent graph that created it.
     */
    private ChatServiceSubcomponentImpl(ChatComponentImpl chatComponentImpl) {
      this.chatComponentImpl = chatComponentImpl;
    }

    private GetOutgoingMessagesUseCase getOutgoingMessagesUseCase() {
      return new GetOutgoingMessagesUseCase(chatComponentImpl.messageRepository());
    }

    private ProcessOutgoingMessageUseCase processOutgoingMessageUseCase() {
      // Every dependency taken from uIComponent passes through checkNotNullFromComponent, which
      // throws at injection time if the upstream component returns null. The failure then surfaces
      // here rather than later inside the use case.
      return new ProcessOutgoingMessageUseCase(
          chatComponentImpl.chatRepository(),
          chatComponentImpl.messageRepository(),
          Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.fileRepository()),
          new FileUploadToAttachmentUseCase(),
          Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.clock()));
    }

    private UpdateMessageStatusUseCase updateMessageStatusUseCase() {
      return new UpdateMessageStatusUseCase(chatComponentImpl.messageRepository());
    }

    private ProcessOutgoingMessagesUseCase processOutgoingMessagesUseCase() {
      // Builds three separate use cases, each constructed on its own call. The outgoing pipeline
      // reads, processes and updates status through the message repository supplied by the parent.
      return new ProcessOutgoingMessagesUseCase(getOutgoingMessagesUseCase(), processOutgoingMessageUseCase(), updateMessageStatusUseCase());
    }

    private MessageSendingSchedulerUseCase messageSendingSchedulerUseCase() {
      return new MessageSendingSchedulerUseCase(Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.workUtil()));
    }

    private CleanUpSentMessagesUseCase cleanUpSentMessagesUseCase() {
      return new CleanUpSentMessagesUseCase(chatComponentImpl.messageRepository(), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.clock()));
    }

    private FetchClientConfigUseCase fetchClientConfigUseCase() {
      return new FetchClientConfigUseCase(Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.configRepository()), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.userRepository()), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.ioDispatcher()));
    }

    private StoreClientConfigUseCase storeClientConfigUseCase() {
      return new StoreClientConfigUseCase(Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.configRepository()), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.ioDispatcher()));
    }

    private CheckIfClientConfigUpdateNeededUseCase checkIfClientConfigUpdateNeededUseCase() {
      return new CheckIfClientConfigUpdateNeededUseCase(Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.configRepository()));
    }

    /**
     * Chains fetch, store and the update-needed check into one use case. Each of the three gets
     * its own fresh copy through the helpers above.
     */
    private FetchAndStoreClientConfigUseCase fetchAndStoreClientConfigUseCase() {
      return new FetchAndStoreClientConfigUseCase(fetchClientConfigUseCase(), storeClientConfigUseCase(), checkIfClientConfigUpdateNeededUseCase(), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.ioDispatcher()));
    }

    private GetXMPPConfigUseCase getXMPPConfigUseCase() {
      // GetXMPPConfigUseCase is given both the config repository and the fetch-and-store chain.
      // Its construction therefore rebuilds that whole chain on every call.
      return new GetXMPPConfigUseCase(Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.configRepository()), fetchAndStoreClientConfigUseCase(), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.ioDispatcher()));
    }

    private WaitForNetworkWithBackoffUseCase waitForNetworkWithBackoffUseCase() {
      return new WaitForNetworkWithBackoffUseCase(Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.connectivityService()), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.schedulerProvider()), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.ioDispatcher()));
    }

    private UpdateRedDotUseCase updateRedDotUseCase() {
      return new UpdateRedDotUseCase(chatComponentImpl.redDotRepository());
    }

    private ReplaceMessageWithTombstoneUseCase replaceMessageWithTombstoneUseCase() {
      return new ReplaceMessageWithTombstoneUseCase(chatComponentImpl.messageRepository(), chatComponentImpl.inboxRepository());
    }

    private OnAddedToGroupChatUseCase onAddedToGroupChatUseCase() {
      return new OnAddedToGroupChatUseCase(chatComponentImpl.groupChatRepository(), chatComponentImpl.fetchAndStoreUnreadMarkerUseCase());
    }

    private OnGroupChatCreatedUseCase onGroupChatCreatedUseCase() {
      return new OnGroupChatCreatedUseCase(chatComponentImpl.groupChatRepository(), chatComponentImpl.fetchAndStoreUnreadMarkerUseCase());
    }

    private HandleChatEventUseCase handleChatEventUseCase() {
      // The largest graph in this subcomponent. Each call builds new red dot, tombstone,
      // added-to-group and group-created use cases, while the chat state, group chat repositories
      // and delete use case come from the parent.
      return new HandleChatEventUseCase(chatComponentImpl.chatStateAddonRepository(), chatComponentImpl.groupChatRepository(), updateRedDotUseCase(), replaceMessageWithTombstoneUseCase(), chatComponentImpl.deleteGroupChatUseCase(), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.userPreferences()), onAddedToGroupChatUseCase(), onGroupChatCreatedUseCase());
    }

    private FetchRedDotUseCase fetchRedDotUseCase() {
      return new FetchRedDotUseCase(chatComponentImpl.redDotRepository());
    }

    private UpdateMessageMarkAsReadUseCase updateMessageMarkAsReadUseCase() {
      // fetchRedDotUseCase is created again here, so it is a different instance from the one
      // injected directly into XMPPSessionService.
      return new UpdateMessageMarkAsReadUseCase(chatComponentImpl.messageRepository(), chatComponentImpl.resetInboxItemUnreadCountUseCase(), fetchRedDotUseCase(), chatComponentImpl.updateUnreadMarkerUseCase());
    }

    private UpdateInboxOnNewMessageUseCase updateInboxOnNewMessageUseCase() {
      // Pulls in the current-user, chat, inbox and red dot sources plus the unread marker use
      // case. Storing an incoming message therefore also updates inbox state through this object.
      return new UpdateInboxOnNewMessageUseCase(chatComponentImpl.getCurrentUserUseCase(), chatComponentImpl.chatRepository(), chatComponentImpl.inboxRepository(), chatComponentImpl.redDotRepository(), fetchRedDotUseCase(), chatComponentImpl.fetchAndStoreUnreadMarkerUseCase());
    }

    private StoreIncomingMessageUseCase storeIncomingMessageUseCase() {
      return new StoreIncomingMessageUseCase(chatComponentImpl.messageRepository(), updateInboxOnNewMessageUseCase());
    }

    private ProcessIncomingMessageUseCase processIncomingMessageUseCase() {
      return new ProcessIncomingMessageUseCase(chatComponentImpl.chatRepository(), chatComponentImpl.getCurrentUserUseCase(), chatComponentImpl.updateUnreadMarkerUseCase());
    }

    @Override
    public void inject(MessageSendingWorker worker) {
      injectMessageSendingWorker(worker);
    }

    @Override
    public void inject(ChatSyncServiceV2 v) {
      injectChatSyncServiceV2(v);
    }

    @Override
    public void inject(ChatsSyncWorkerV2 v) {
      injectChatsSyncWorkerV2(v);
    }

    @Override
    public void inject(FileUploadBroadcastReceiver receiver) {
      injectFileUploadBroadcastReceiver(receiver);
    }

    @Override
    public void inject(XMPPSessionService service) {
      injectXMPPSessionService(service);
    }

    /**
     * The base-class members (XMPPBoundWorker) are injected before the subclass members. All
     * setters here are independent field writes, so reordering them does not change the result.
     */
    private MessageSendingWorker injectMessageSendingWorker(MessageSendingWorker instance) {
      XMPPBoundWorker_MembersInjector.injectWorkUtil(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.workUtil()));
      XMPPBoundWorker_MembersInjector.injectCanConnectToXmppUseCase(instance, chatComponentImpl.canConnectToXmppUseCase());
      MessageSendingWorker_MembersInjector.injectProcessOutgoingMessagesUseCase(instance, processOutgoingMessagesUseCase());
      MessageSendingWorker_MembersInjector.injectMessageSendingSchedulerUseCase(instance, messageSendingSchedulerUseCase());
      MessageSendingWorker_MembersInjector.injectCleanUpSentMessagesUseCase(instance, cleanUpSentMessagesUseCase());
      return instance;
    }

    /**
     * ChatSyncServiceV2 gets its dispatchers from BaseUserInitiatedJobService and its XMPP gate
     * from XMPPBoundJobService. Both injectors must run for the service to be fully populated.
     */
    private ChatSyncServiceV2 injectChatSyncServiceV2(ChatSyncServiceV2 instance) {
      BaseUserInitiatedJobService_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.ioDispatcher()));
      BaseUserInitiatedJobService_MembersInjector.injectMainDispatcher(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.mainDispatcher()));
      XMPPBoundJobService_MembersInjector.injectCanConnectToXmppUseCase(instance, chatComponentImpl.canConnectToXmppUseCase());
      ChatSyncServiceV2_MembersInjector.injectSystemNotificationsCreator(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.systemNotificationsCreator()));
      // The executor comes from a provider held by the parent. Whether the service and
      // ChatsSyncWorkerV2 share one instance depends on that provider's scoping, not on this code.
      ChatSyncServiceV2_MembersInjector.injectChatsSyncWorkerV2Executor(instance, chatComponentImpl.chatsSyncWorkerV2ExecutorProvider.get());
      return instance;
    }

    private ChatsSyncWorkerV2 injectChatsSyncWorkerV2(ChatsSyncWorkerV2 instance) {
      XMPPBoundWorker_MembersInjector.injectWorkUtil(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.workUtil()));
      XMPPBoundWorker_MembersInjector.injectCanConnectToXmppUseCase(instance, chatComponentImpl.canConnectToXmppUseCase());
      ChatsSyncWorkerV2_MembersInjector.injectSystemNotificationsCreator(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.systemNotificationsCreator()));
      ChatsSyncWorkerV2_MembersInjector.injectChatsSyncWorkerV2Executor(instance, chatComponentImpl.chatsSyncWorkerV2ExecutorProvider.get());
      ChatsSyncWorkerV2_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.ioDispatcher()));
      return instance;
    }

    /**
     * The only member is the sending-worker starter, which the parent builds. The receiver
     * therefore triggers sending without holding any repository.
     */
    private FileUploadBroadcastReceiver injectFileUploadBroadcastReceiver(
        FileUploadBroadcastReceiver instance) {
      FileUploadBroadcastReceiver_MembersInjector.injectMessageSendingWorkerStarter(instance, chatComponentImpl.starter());
      return instance;
    }

    /**
     * Injects about twenty members; a missing non-null upstream binding aborts the whole injection
     * at the first failing checkNotNullFromComponent. Repositories and the starter come from the
     * parent, while the config, backoff, event, red dot, read-marker and incoming-message use
     * cases are newly built for this one service instance.
     */
    private XMPPSessionService injectXMPPSessionService(XMPPSessionService instance) {
      XMPPSessionService_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.userPreferences()));
      XMPPSessionService_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.appPreferences()));
      // chatActions is obtained through a provider on the parent, unlike most members, which are
      // built directly.
      XMPPSessionService_MembersInjector.injectChatActions(instance, chatComponentImpl.chatActionsProvider.get());
      XMPPSessionService_MembersInjector.injectMessageRepository(instance, chatComponentImpl.messageRepository());
      XMPPSessionService_MembersInjector.injectInboxRepository(instance, chatComponentImpl.inboxRepository());
      XMPPSessionService_MembersInjector.injectGetXMPPConfigUseCase(instance, getXMPPConfigUseCase());
      XMPPSessionService_MembersInjector.injectXmppConnectionMonitor(instance, chatComponentImpl.xmppConnectionMonitor());
      XMPPSessionService_MembersInjector.injectConnectionService(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.connectivityService()));
      XMPPSessionService_MembersInjector.injectWaitForNetworkWithBackoffUseCase(instance, waitForNetworkWithBackoffUseCase());
      XMPPSessionService_MembersInjector.injectMessageSendingWorkerStarter(instance, chatComponentImpl.starter());
      XMPPSessionService_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.schedulerProvider()));
      XMPPSessionService_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.ioDispatcher()));
      XMPPSessionService_MembersInjector.injectChatEventUseCase(instance, handleChatEventUseCase());
      XMPPSessionService_MembersInjector.injectFetchRedDotUseCase(instance, fetchRedDotUseCase());
      XMPPSessionService_MembersInjector.injectUpdateMessageMarkAsReadUseCase(instance, updateMessageMarkAsReadUseCase());
      XMPPSessionService_MembersInjector.injectStoreIncomingMessageUseCase(instance, storeIncomingMessageUseCase());
      XMPPSessionService_MembersInjector.injectProcessIncomingMessageUseCase(instance, processIncomingMessageUseCase());
      XMPPSessionService_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.featureFlags()));
      XMPPSessionService_MembersInjector.injectClock(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.clock()));
      XMPPSessionService_MembersInjector.injectPerformanceTracking(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.performanceTrackingService()));
      return instance;
    }
  }

  /**
   * Only declares factory helpers for toolbar colors and the jump-to-bottom scroll helper; no
   * inject method is shown. Like the service subcomponent, it creates new objects on each call.
   */
  private static final class ChatFragmentSubcomponentImpl implements ChatFragmentSubcomponent {
    private final ChatFragmentSubcomponentImpl chatFragmentSubcomponentImpl = this;

    private final ChatComponentImpl chatComponentImpl;

    private ChatFragmentSubcomponentImpl(ChatComponentImpl chatComponentImpl) {
      this.chatComponentImpl = chatComponentImpl;
    }

    private ToolbarColors toolbarColors() {
      // ToolbarColors depends on feature flags as well as the colour palette, so changing a flag
      // can change toolbar colours for newly built instances.
      return new ToolbarColors(Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperColors()), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.featureFlags()));
    }

    private JumpToBottomScrollHelper jumpToBottomScrollHelper() {
      return new JumpToBottomScrollHelper(Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.context()), Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.schedulerProvider()));
    }
  }
}

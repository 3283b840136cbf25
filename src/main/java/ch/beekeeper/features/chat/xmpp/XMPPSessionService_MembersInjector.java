/*
 * Fills the dependency fields of an already created XMPPSessionService, following Dagger's
 * MembersInjector contract. One javax.inject Provider is held for each of the twenty-one
 * dependencies. injectMembers asks each provider for a value and passes it to a matching static
 * setter, which assigns the instance field directly. The static setters can also be called on
 * their own to set one field without the full injector. Because the setters assign fields
 * directly, those fields must not be private, and this class must be in the same package as
 * XMPPSessionService.
 */
package ch.beekeeper.features.chat.xmpp;

import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType;
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.usecases.messages.ProcessIncomingMessageUseCase;
import ch.beekeeper.features.chat.usecases.messages.StoreIncomingMessageUseCase;
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker;
import ch.beekeeper.features.chat.xmpp.usecases.GetXMPPConfigUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.HandleChatEventUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.UpdateMessageMarkAsReadUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.WaitForNetworkWithBackoffUseCase;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds providers rather than resolved objects, so nothing is created until injectMembers runs.
 * Each injection calls get() again, so the binding's scope decides whether two services share an
 * object or each receives a new one.
 */
public final class XMPPSessionService_MembersInjector implements MembersInjector<XMPPSessionService> {
  /**
   * Supplies the UserPreferences that injectPreferences writes into the service's preferences
   * field.
   */
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ChatActions> chatActionsProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<GetXMPPConfigUseCase> getXMPPConfigUseCaseProvider;

  private final Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider;

  private final Provider<ConnectivityService> connectionServiceProvider;

  private final Provider<WaitForNetworkWithBackoffUseCase> waitForNetworkWithBackoffUseCaseProvider;

  /**
   * The provider's type is the nested Starter type of MessageSendingWorker, not the worker itself,
   * so the service receives that Starter.
   */
  private final Provider<MessageSendingWorker.Starter> messageSendingWorkerStarterProvider;

  /**
   * Despite its name, this field is a Provider whose get() yields a SchedulerProvider. Calling
   * get() returns that SchedulerProvider, not a scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Any CoroutineDispatcher bound for this injection point is supplied here. The binding, not this
   * class, decides which dispatcher the service's ioDispatcher field receives.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<HandleChatEventUseCase> chatEventUseCaseProvider;

  private final Provider<FetchRedDotUseCase> fetchRedDotUseCaseProvider;

  private final Provider<UpdateMessageMarkAsReadUseCase> updateMessageMarkAsReadUseCaseProvider;

  private final Provider<StoreIncomingMessageUseCase> storeIncomingMessageUseCaseProvider;

  private final Provider<ProcessIncomingMessageUseCase> processIncomingMessageUseCaseProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<PerformanceTrackingServiceType> performanceTrackingProvider;

  /**
   * Last of the twenty-one providers. The constructor, create and injectMembers all use the same
   * order, ending with this one.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Stores each provider as given without calling get() and without null checks. A null provider
   * only fails later, with a NullPointerException when injectMembers reaches it.
   */
  public XMPPSessionService_MembersInjector(Provider<UserPreferences> preferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ChatActions> chatActionsProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<GetXMPPConfigUseCase> getXMPPConfigUseCaseProvider,
      Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider,
      Provider<ConnectivityService> connectionServiceProvider,
      Provider<WaitForNetworkWithBackoffUseCase> waitForNetworkWithBackoffUseCaseProvider,
      Provider<MessageSendingWorker.Starter> messageSendingWorkerStarterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<HandleChatEventUseCase> chatEventUseCaseProvider,
      Provider<FetchRedDotUseCase> fetchRedDotUseCaseProvider,
      Provider<UpdateMessageMarkAsReadUseCase> updateMessageMarkAsReadUseCaseProvider,
      Provider<StoreIncomingMessageUseCase> storeIncomingMessageUseCaseProvider,
      Provider<ProcessIncomingMessageUseCase> processIncomingMessageUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<Clock> clockProvider,
      Provider<PerformanceTrackingServiceType> performanceTrackingProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // Plain assignments in declaration order. Because every field is final, each must be assigned
    // exactly once here.
    this.preferencesProvider = preferencesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.chatActionsProvider = chatActionsProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.getXMPPConfigUseCaseProvider = getXMPPConfigUseCaseProvider;
    this.xmppConnectionMonitorProvider = xmppConnectionMonitorProvider;
    this.connectionServiceProvider = connectionServiceProvider;
    this.waitForNetworkWithBackoffUseCaseProvider = waitForNetworkWithBackoffUseCaseProvider;
    this.messageSendingWorkerStarterProvider = messageSendingWorkerStarterProvider;
    this.schedulerProvider = schedulerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.chatEventUseCaseProvider = chatEventUseCaseProvider;
    this.fetchRedDotUseCaseProvider = fetchRedDotUseCaseProvider;
    this.updateMessageMarkAsReadUseCaseProvider = updateMessageMarkAsReadUseCaseProvider;
    this.storeIncomingMessageUseCaseProvider = storeIncomingMessageUseCaseProvider;
    this.processIncomingMessageUseCaseProvider = processIncomingMessageUseCaseProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.clockProvider = clockProvider;
    this.performanceTrackingProvider = performanceTrackingProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  /**
   * Static factory that forwards every argument unchanged to the constructor. All twenty-one
   * Provider types differ, so passing two arguments in the wrong order fails to compile instead of
   * silently misassigning a dependency.
   */
  public static MembersInjector<XMPPSessionService> create(
      Provider<UserPreferences> preferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ChatActions> chatActionsProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<GetXMPPConfigUseCase> getXMPPConfigUseCaseProvider,
      Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider,
      Provider<ConnectivityService> connectionServiceProvider,
      Provider<WaitForNetworkWithBackoffUseCase> waitForNetworkWithBackoffUseCaseProvider,
      Provider<MessageSendingWorker.Starter> messageSendingWorkerStarterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<HandleChatEventUseCase> chatEventUseCaseProvider,
      Provider<FetchRedDotUseCase> fetchRedDotUseCaseProvider,
      Provider<UpdateMessageMarkAsReadUseCase> updateMessageMarkAsReadUseCaseProvider,
      Provider<StoreIncomingMessageUseCase> storeIncomingMessageUseCaseProvider,
      Provider<ProcessIncomingMessageUseCase> processIncomingMessageUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<Clock> clockProvider,
      Provider<PerformanceTrackingServiceType> performanceTrackingProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // Builds a new injector on every call and caches nothing, so two calls give two injectors that
    // share the same provider objects.
    return new XMPPSessionService_MembersInjector(preferencesProvider, appPreferencesProvider, chatActionsProvider, messageRepositoryProvider, inboxRepositoryProvider, getXMPPConfigUseCaseProvider, xmppConnectionMonitorProvider, connectionServiceProvider, waitForNetworkWithBackoffUseCaseProvider, messageSendingWorkerStarterProvider, schedulerProvider, ioDispatcherProvider, chatEventUseCaseProvider, fetchRedDotUseCaseProvider, updateMessageMarkAsReadUseCaseProvider, storeIncomingMessageUseCaseProvider, processIncomingMessageUseCaseProvider, featureFlagsProvider, clockProvider, performanceTrackingProvider, configRepositoryProvider);
  }

  /**
   * Runs the setters one after another in a fixed order, each with a freshly requested value. If a
   * provider's get() throws, the fields set before it keep their new values and the later ones
   * keep whatever they held. Calling this twice on one instance overwrites every field with new
   * get() results, which may be new objects for unscoped bindings.
   */
  @Override
  public void injectMembers(XMPPSessionService instance) {
    // preferencesProvider.get() is evaluated before injectPreferences runs, so any exception from
    // resolving the dependency is thrown before the field changes.
    injectPreferences(instance, preferencesProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectChatActions(instance, chatActionsProvider.get());
    injectMessageRepository(instance, messageRepositoryProvider.get());
    injectInboxRepository(instance, inboxRepositoryProvider.get());
    injectGetXMPPConfigUseCase(instance, getXMPPConfigUseCaseProvider.get());
    injectXmppConnectionMonitor(instance, xmppConnectionMonitorProvider.get());
    injectConnectionService(instance, connectionServiceProvider.get());
    injectWaitForNetworkWithBackoffUseCase(instance, waitForNetworkWithBackoffUseCaseProvider.get());
    injectMessageSendingWorkerStarter(instance, messageSendingWorkerStarterProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectChatEventUseCase(instance, chatEventUseCaseProvider.get());
    injectFetchRedDotUseCase(instance, fetchRedDotUseCaseProvider.get());
    injectUpdateMessageMarkAsReadUseCase(instance, updateMessageMarkAsReadUseCaseProvider.get());
    injectStoreIncomingMessageUseCase(instance, storeIncomingMessageUseCaseProvider.get());
    injectProcessIncomingMessageUseCase(instance, processIncomingMessageUseCaseProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectClock(instance, clockProvider.get());
    injectPerformanceTracking(instance, performanceTrackingProvider.get());
    // The final step; once it returns, all twenty-one fields have been assigned.
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  /**
   * Writes the field directly and does no null check, so passing null leaves the service's
   * preferences field null.
   */
  public static void injectPreferences(XMPPSessionService instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Same pattern as the other setters: one field assignment that replaces any earlier value.
   */
  public static void injectAppPreferences(XMPPSessionService instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * Assigns the ChatActions field.
   */
  public static void injectChatActions(XMPPSessionService instance, ChatActions chatActions) {
    instance.chatActions = chatActions;
  }

  public static void injectMessageRepository(XMPPSessionService instance,
      MessageRepository messageRepository) {
    instance.messageRepository = messageRepository;
  }

  public static void injectInboxRepository(XMPPSessionService instance,
      InboxRepository inboxRepository) {
    instance.inboxRepository = inboxRepository;
  }

  public static void injectGetXMPPConfigUseCase(XMPPSessionService instance,
      GetXMPPConfigUseCase getXMPPConfigUseCase) {
    instance.getXMPPConfigUseCase = getXMPPConfigUseCase;
  }

  /**
   * The field is typed as the XMPPConnectionMonitorType interface, so any implementation bound to
   * that type can be injected here.
   */
  public static void injectXmppConnectionMonitor(XMPPSessionService instance,
      XMPPConnectionMonitorType xmppConnectionMonitor) {
    instance.xmppConnectionMonitor = xmppConnectionMonitor;
  }

  /**
   * The setter's name says connectionService, and the field it writes is also named
   * connectionService, but both hold a ConnectivityService.
   */
  public static void injectConnectionService(XMPPSessionService instance,
      ConnectivityService connectionService) {
    instance.connectionService = connectionService;
  }

  /**
   * Assigns the WaitForNetworkWithBackoffUseCase field. Any backoff behavior lives in that class,
   * not here.
   */
  public static void injectWaitForNetworkWithBackoffUseCase(XMPPSessionService instance,
      WaitForNetworkWithBackoffUseCase waitForNetworkWithBackoffUseCase) {
    instance.waitForNetworkWithBackoffUseCase = waitForNetworkWithBackoffUseCase;
  }

  /**
   * Stores only the Starter. Nothing here starts a worker.
   */
  public static void injectMessageSendingWorkerStarter(XMPPSessionService instance,
      MessageSendingWorker.Starter messageSendingWorkerStarter) {
    instance.messageSendingWorkerStarter = messageSendingWorkerStarter;
  }

  /**
   * Replaces the service's schedulerProvider field with the SchedulerProvider that was passed in.
   */
  public static void injectSchedulerProvider(XMPPSessionService instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * Writes whichever dispatcher the caller passes in. A test could call this directly to give the
   * service a different dispatcher without building the full injector.
   */
  public static void injectIoDispatcher(XMPPSessionService instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  /**
   * The field is named chatEventUseCase, while the type is HandleChatEventUseCase. The setter
   * keeps the field's name.
   */
  public static void injectChatEventUseCase(XMPPSessionService instance,
      HandleChatEventUseCase chatEventUseCase) {
    instance.chatEventUseCase = chatEventUseCase;
  }

  /**
   * Assigns the FetchRedDotUseCase field.
   */
  public static void injectFetchRedDotUseCase(XMPPSessionService instance,
      FetchRedDotUseCase fetchRedDotUseCase) {
    instance.fetchRedDotUseCase = fetchRedDotUseCase;
  }

  /**
   * Assigns the UpdateMessageMarkAsReadUseCase field.
   */
  public static void injectUpdateMessageMarkAsReadUseCase(XMPPSessionService instance,
      UpdateMessageMarkAsReadUseCase updateMessageMarkAsReadUseCase) {
    instance.updateMessageMarkAsReadUseCase = updateMessageMarkAsReadUseCase;
  }

  /**
   * Assigns the use case for storing incoming messages. The use case for processing them is a
   * separate field set by the next setter.
   */
  public static void injectStoreIncomingMessageUseCase(XMPPSessionService instance,
      StoreIncomingMessageUseCase storeIncomingMessageUseCase) {
    instance.storeIncomingMessageUseCase = storeIncomingMessageUseCase;
  }

  /**
   * Assigns the ProcessIncomingMessageUseCase field. Nothing in this injector links it to the
   * store use case above.
   */
  public static void injectProcessIncomingMessageUseCase(XMPPSessionService instance,
      ProcessIncomingMessageUseCase processIncomingMessageUseCase) {
    instance.processIncomingMessageUseCase = processIncomingMessageUseCase;
  }

  /**
   * Assigns the FeatureFlags field. Reading any flag happens in the service, not at injection.
   */
  public static void injectFeatureFlags(XMPPSessionService instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  /**
   * Injecting Clock as a field lets a caller swap in another Clock through this setter.
   */
  public static void injectClock(XMPPSessionService instance, Clock clock) {
    instance.clock = clock;
  }

  /**
   * Assigns the PerformanceTrackingServiceType field, which is an interface type, like the
   * connection monitor.
   */
  public static void injectPerformanceTracking(XMPPSessionService instance,
      PerformanceTrackingServiceType performanceTracking) {
    instance.performanceTracking = performanceTracking;
  }

  /**
   * The last setter that injectMembers calls, assigning the ConfigRepository field.
   */
  public static void injectConfigRepository(XMPPSessionService instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}

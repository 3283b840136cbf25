package ch.beekeeper.features.chat.dagger.components;

import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType;
import ch.beekeeper.clients.shared.sdk.components.profiles.platform.ObserveProfilesUseCase;
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType;
import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.dagger.ChatViewModelProviderFactory;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatActivitySubcomponent;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatFragmentSubcomponent;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatServiceSubcomponent;
import ch.beekeeper.features.chat.dagger.modules.MultiplatformProvidersModule_ProvideXmppConnectionMonitorFactory;
import ch.beekeeper.features.chat.initialization.ChatSharingTargetRegistrator;
import ch.beekeeper.features.chat.initialization.ChatSharingTargetRegistrator_MembersInjector;
import ch.beekeeper.features.chat.initialization.TabRegistrator;
import ch.beekeeper.features.chat.initialization.TabRegistrator_MembersInjector;
import ch.beekeeper.features.chat.routing.RoutingInitializer;
import ch.beekeeper.features.chat.routing.RoutingInitializer_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.CustomKeyboard;
import ch.beekeeper.features.chat.ui.chat.views.CustomKeyboard_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.MessageBarView;
import ch.beekeeper.features.chat.ui.chat.views.MessageBarView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.MessageBubbleView;
import ch.beekeeper.features.chat.ui.chat.views.MessageBubbleView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingPlayButton;
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingPlayButton_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingView;
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.ProgressBar;
import ch.beekeeper.features.chat.ui.chat.views.ProgressBar_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.RepliedMessageView;
import ch.beekeeper.features.chat.ui.chat.views.RepliedMessageView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.html.EnterLinkView;
import ch.beekeeper.features.chat.ui.chat.views.html.EnterLinkView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.html.PreviewLinkView;
import ch.beekeeper.features.chat.ui.chat.views.html.PreviewLinkView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.html.RtfComposerView;
import ch.beekeeper.features.chat.ui.chat.views.html.RtfComposerView_MembersInjector;
import ch.beekeeper.features.chat.workers.sending.usecases.MessageSendingSchedulerUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.MessageSendingSchedulerUseCase_StartMessageSendingWorker_MembersInjector;
import ch.beekeeper.features.chat.xmpp.ChatsSyncTrigger;
import ch.beekeeper.features.chat.xmpp.XMPPInitializer;
import ch.beekeeper.features.chat.xmpp.XMPPInitializer_MembersInjector;
import ch.beekeeper.features.chat.xmpp.XMPPServiceManager;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.domains.config.UserRepository;
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.encryption.TokenEncrypter;
import ch.beekeeper.sdk.core.utils.html.tags.SupportedHtmlTags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.SwitchAccountUseCase;
import ch.beekeeper.sdk.ui.dagger.components.UIComponent;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadsUseCase;
import ch.beekeeper.sdk.ui.utils.PermissionChecker;
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatComponent {

  /**
   * Component implementation backed by a UIComponent. Chat-specific bindings come from the
   * Provider fields. Every other dependency is fetched from uIComponent on each request and
   * checked for null.
   */
  private static final class ChatComponentImpl implements ChatComponent {
    /**
     * The subcomponents built below receive this reference so that they resolve bindings through
     * the same Provider fields and the same uIComponent rather than through copies.
     */
    private final ChatComponentImpl chatComponentImpl = this;

    /**
     * Source of all shared SDK dependencies. Every value read from it goes through
     * checkNotNullFromComponent, so a null from the parent fails here with a NullPointerException
     * instead of later inside a view.
     */
    private final UIComponent uIComponent;

    /**
     * These Provider fields are not final and have no initializer. They must be assigned before
     * any accessor or inject method runs, or get() throws a NullPointerException.
     */
    private Provider<ChatAnalytics> chatAnalyticsProvider;

    private Provider<ChatViewModelProviderFactory> chatViewModelProviderFactoryProvider;

    private Provider<XMPPServiceManager> xMPPServiceManagerProvider;

    private Provider<ChatsSyncTrigger> chatsSyncTriggerProvider;

    private Provider<SupportedHtmlTags> provideSupportedHtmlTagsProvider;

    @Override
    public ChatViewModelProviderFactory chatViewModelProviderFactory() {
      return chatViewModelProviderFactoryProvider.get();
    }

    @Override
    public XMPPConnectionMonitorType xmppConnectionMonitor() {
      return MultiplatformProvidersModule_ProvideXmppConnectionMonitorFactory.provideXmppConnectionMonitor(Preconditions.checkNotNullFromComponent(uIComponent.beekeeperSdk()));
    }

    @Override
    public void inject(CustomKeyboard customKeyboard) {
      injectCustomKeyboard(customKeyboard);
    }

    @Override
    public void inject(MessageBarView messageBarView) {
      injectMessageBarView(messageBarView);
    }

    @Override
    public void inject(MessageBubbleView messageBubbleView) {
      injectMessageBubbleView(messageBubbleView);
    }

    @Override
    public void inject(RepliedMessageView repliedMessageView) {
      injectRepliedMessageView(repliedMessageView);
    }

    @Override
    public void inject(RtfComposerView rtfComposerView) {
      injectRtfComposerView(rtfComposerView);
    }

    @Override
    public void inject(EnterLinkView enterLinkView) {
      injectEnterLinkView(enterLinkView);
    }

    @Override
    public void inject(PreviewLinkView previewLinkView) {
      injectPreviewLinkView(previewLinkView);
    }

    @Override
    public void inject(MessageVoiceRecordingPlayButton messageVoiceRecordingPlayButton) {
      injectMessageVoiceRecordingPlayButton(messageVoiceRecordingPlayButton);
    }

    @Override
    public void inject(MessageVoiceRecordingView messageVoiceRecordingView) {
      injectMessageVoiceRecordingView(messageVoiceRecordingView);
    }

    @Override
    public void inject(ProgressBar progressBar) {
      injectProgressBar(progressBar);
    }

    @Override
    public void inject(RoutingInitializer routingInitializer) {
      injectRoutingInitializer(routingInitializer);
    }

    @Override
    public void inject(
        MessageSendingSchedulerUseCase.StartMessageSendingWorker startMessageSendingWorker) {
      injectStartMessageSendingWorker(startMessageSendingWorker);
    }

    @Override
    public void inject(ChatSharingTargetRegistrator chatSharingTargetRegistrator) {
      injectChatSharingTargetRegistrator(chatSharingTargetRegistrator);
    }

    @Override
    public void inject(TabRegistrator tabRegistrator) {
      injectTabRegistrator(tabRegistrator);
    }

    @Override
    public void inject(XMPPInitializer xmppInitializer) {
      injectXMPPInitializer(xmppInitializer);
    }

    @Override
    public ChatActivitySubcomponent getChatActivitySubcomponent() {
      return new ChatActivitySubcomponentImpl(chatComponentImpl);
    }

    @Override
    public ChatFragmentSubcomponent getChatFragmentSubcomponent() {
      return new ChatFragmentSubcomponentImpl(chatComponentImpl);
    }

    @Override
    public ChatServiceSubcomponent getChatServiceSubcomponent() {
      return new ChatServiceSubcomponentImpl(chatComponentImpl);
    }

    /**
     * Views that only need colors receive the parent's beekeeperColors(), so they all share
     * whatever instance uIComponent hands out.
     */
    private CustomKeyboard injectCustomKeyboard(CustomKeyboard instance) {
      CustomKeyboard_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      return instance;
    }

    /**
     * Members are set in the listed order: scheduler, colors, then the supported HTML tags. If any
     * parent value is null, injection stops part-way with the earlier fields already set.
     */
    private MessageBarView injectMessageBarView(MessageBarView instance) {
      MessageBarView_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
      MessageBarView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      // The supported tags come from this component's own binding, not from uIComponent.
      MessageBarView_MembersInjector.injectSupportedTags(instance, provideSupportedHtmlTagsProvider.get());
      return instance;
    }

    private MessageBubbleView injectMessageBubbleView(MessageBubbleView instance) {
      MessageBubbleView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      return instance;
    }

    private RepliedMessageView injectRepliedMessageView(RepliedMessageView instance) {
      RepliedMessageView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      return instance;
    }

    private RtfComposerView injectRtfComposerView(RtfComposerView instance) {
      RtfComposerView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      return instance;
    }

    private EnterLinkView injectEnterLinkView(EnterLinkView instance) {
      EnterLinkView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      return instance;
    }

    private PreviewLinkView injectPreviewLinkView(PreviewLinkView instance) {
      PreviewLinkView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      return instance;
    }

    private MessageVoiceRecordingPlayButton injectMessageVoiceRecordingPlayButton(
        MessageVoiceRecordingPlayButton instance) {
      MessageVoiceRecordingPlayButton_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      return instance;
    }

    private MessageVoiceRecordingView injectMessageVoiceRecordingView(
        MessageVoiceRecordingView instance) {
      MessageVoiceRecordingView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      return instance;
    }

    private ProgressBar injectProgressBar(ProgressBar instance) {
      ProgressBar_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
      return instance;
    }

    /**
     * The router is taken from the parent. A null router aborts injection with a
     * NullPointerException.
     */
    private RoutingInitializer injectRoutingInitializer(RoutingInitializer instance) {
      RoutingInitializer_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperRouter()));
      return instance;
    }

    /**
     * This returns the same instance it was given, so the method can be chained. The worker
     * starter is requested afresh for each injected instance.
     */
    private MessageSendingSchedulerUseCase.StartMessageSendingWorker injectStartMessageSendingWorker(
        MessageSendingSchedulerUseCase.StartMessageSendingWorker instance) {
      MessageSendingSchedulerUseCase_StartMessageSendingWorker_MembersInjector.injectWorkerStarter(instance, starter());
      return instance;
    }

    private ChatSharingTargetRegistrator injectChatSharingTargetRegistrator(
        ChatSharingTargetRegistrator instance) {
      ChatSharingTargetRegistrator_MembersInjector.injectSharingTargetProvider(instance, Preconditions.checkNotNullFromComponent(uIComponent.sharingTargetProvider()));
      return instance;
    }

    /**
     * The three members come from three sources: the home tab provider from the parent, analytics
     * from this component's provider, and the red-dot use case from shouldShowRedDotUseCase(). A
     * failure in a later one leaves the earlier ones already injected.
     */
    private TabRegistrator injectTabRegistrator(TabRegistrator instance) {
      TabRegistrator_MembersInjector.injectHomeTabProvider(instance, Preconditions.checkNotNullFromComponent(uIComponent.homeTabProvider()));
      TabRegistrator_MembersInjector.injectChatAnalytics(instance, chatAnalyticsProvider.get());
      TabRegistrator_MembersInjector.injectShouldShowRedDotUseCase(instance, shouldShowRedDotUseCase());
      return instance;
    }

    /**
     * The service manager is injected before the sync trigger. Both come from this component's
     * providers, so their sharing depends on how those providers were bound.
     */
    private XMPPInitializer injectXMPPInitializer(XMPPInitializer instance) {
      XMPPInitializer_MembersInjector.injectXmppServiceManager(instance, xMPPServiceManagerProvider.get());
      XMPPInitializer_MembersInjector.injectChatsSyncTrigger(instance, chatsSyncTriggerProvider.get());
      return instance;
    }

    /**
     * Adapts a UIComponent getter to a Provider. This and the adapters below do no caching: each
     * get() asks the parent again and rejects a null result.
     */
    private static final class WorkUtilProvider implements Provider<WorkUtil> {
      private final UIComponent uIComponent;

      /**
       * Holding the UIComponent rather than the value defers the lookup until get(). This lets the
       * provider be created before the parent's value is needed.
       */
      WorkUtilProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public WorkUtil get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.workUtil());
      }
    }

    private static final class UserRepositoryProvider implements Provider<UserRepository> {
      private final UIComponent uIComponent;

      UserRepositoryProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.userRepository());
      }
    }

    private static final class UserPreferencesProvider implements Provider<UserPreferences> {
      private final UIComponent uIComponent;

      UserPreferencesProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public UserPreferences get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.userPreferences());
      }
    }

    private static final class TokenEncrypterProvider implements Provider<TokenEncrypter> {
      private final UIComponent uIComponent;

      TokenEncrypterProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public TokenEncrypter get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.tokenEncrypter());
      }
    }

    private static final class SwitchAccountUseCaseProvider implements Provider<SwitchAccountUseCase> {
      private final UIComponent uIComponent;

      SwitchAccountUseCaseProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public SwitchAccountUseCase get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.switchAccountUseCase());
      }
    }

    private static final class SharingAnalyticsProvider implements Provider<SharingAnalytics> {
      private final UIComponent uIComponent;

      SharingAnalyticsProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public SharingAnalytics get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.sharingAnalytics());
      }
    }

    /**
     * The provider name differs from the type: it supplies a UserSession read from
     * sessionManager().
     */
    private static final class SessionManagerProvider implements Provider<UserSession> {
      private final UIComponent uIComponent;

      SessionManagerProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public UserSession get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.sessionManager());
      }
    }

    /**
     * This supplies the same SchedulerProvider that injectMessageBarView reads directly from
     * uIComponent.
     */
    private static final class SchedulerProviderProvider implements Provider<SchedulerProvider> {
      private final UIComponent uIComponent;

      SchedulerProviderProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public SchedulerProvider get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider());
      }
    }

    private static final class ResourceUtilsProvider implements Provider<ResourceUtils> {
      private final UIComponent uIComponent;

      ResourceUtilsProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public ResourceUtils get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.resourceUtils());
      }
    }

    private static final class ProfileRepositoryProvider implements Provider<ProfileRepository> {
      private final UIComponent uIComponent;

      ProfileRepositoryProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public ProfileRepository get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.profileRepository());
      }
    }

    private static final class PermissionCheckerProvider implements Provider<PermissionChecker> {
      private final UIComponent uIComponent;

      PermissionCheckerProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public PermissionChecker get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.permissionChecker());
      }
    }

    private static final class PerformanceTrackingServiceProvider
        implements Provider<PerformanceTrackingServiceType> {
      private final UIComponent uIComponent;

      PerformanceTrackingServiceProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public PerformanceTrackingServiceType get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.performanceTrackingService());
      }
    }

    /**
     * The provider and parent getter are named "Observer…" while the type is
     * ObserveProfilesUseCase. Renaming either side must keep the getter name on UIComponent in
     * step.
     */
    private static final class ObserverProfilesUseCaseProvider implements Provider<ObserveProfilesUseCase> {
      private final UIComponent uIComponent;

      ObserverProfilesUseCaseProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public ObserveProfilesUseCase get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.observerProfilesUseCase());
      }
    }

    private static final class ObserveFileDownloadsUseCaseProvider
        implements Provider<ObserveFileDownloadsUseCase> {
      private final UIComponent uIComponent;

      ObserveFileDownloadsUseCaseProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public ObserveFileDownloadsUseCase get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.observeFileDownloadsUseCase());
      }
    }

    /**
     * Like the others, a null from the parent throws on get(), not when this provider is
     * constructed.
     */
    private static final class MarkFileForDeletionForFreemiumAccountProvider
        implements Provider<MarkFileForDeletionForFreemiumAccount> {
      private final UIComponent uIComponent;

      MarkFileForDeletionForFreemiumAccountProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public MarkFileForDeletionForFreemiumAccount get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.markFileForDeletionForFreemiumAccount());
      }
    }

    private static final class LogOutAccountUseCaseProvider implements Provider<LogOutAccountUseCase> {
      private final UIComponent uIComponent;

      LogOutAccountUseCaseProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public LogOutAccountUseCase get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.logOutAccountUseCase());
      }
    }
  }
}

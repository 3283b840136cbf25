package ch.beekeeper.sdk.ui.dagger.components;
import ch.beekeeper.sdk.core.analytics.domains.OnboardingAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics;
import ch.beekeeper.sdk.core.dagger.components.CoreComponent;
import ch.beekeeper.sdk.ui.adapters.CommentAdapter;
import ch.beekeeper.sdk.ui.adapters.CommentAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.LabelSuggestionAdapter;
import ch.beekeeper.sdk.ui.adapters.LabelSuggestionAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.controllers.BaseController;
import ch.beekeeper.sdk.ui.controllers.BaseController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.CommentController;
import ch.beekeeper.sdk.ui.controllers.CommentController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.PostController;
import ch.beekeeper.sdk.ui.controllers.PostController_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar;
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.AvatarView;
import ch.beekeeper.sdk.ui.customviews.AvatarView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.BaseMentionEditText;
import ch.beekeeper.sdk.ui.customviews.BaseMentionEditText_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.BottomNavigationTab;
import ch.beekeeper.sdk.ui.customviews.BottomNavigationTab_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.CircularButton;
import ch.beekeeper.sdk.ui.customviews.CircularButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.EmojiTextView;
import ch.beekeeper.sdk.ui.customviews.EmojiTextView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.FileAttachmentView;
import ch.beekeeper.sdk.ui.customviews.FileAttachmentView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.FileView;
import ch.beekeeper.sdk.ui.customviews.FileView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.FilterHeader;
import ch.beekeeper.sdk.ui.customviews.FilterHeader_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.GlideImageView;
import ch.beekeeper.sdk.ui.customviews.GlideImageView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.IconButton;
import ch.beekeeper.sdk.ui.customviews.IconButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.Illustration;
import ch.beekeeper.sdk.ui.customviews.Illustration_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.LinkView;
import ch.beekeeper.sdk.ui.customviews.LinkView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.LoadingButton;
import ch.beekeeper.sdk.ui.customviews.LoadingButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.MaterialInputView;
import ch.beekeeper.sdk.ui.customviews.MaterialInputView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.MaterialTextInputView;
import ch.beekeeper.sdk.ui.customviews.MediumCardView;
import ch.beekeeper.sdk.ui.customviews.MediumCardView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.MediumView;
import ch.beekeeper.sdk.ui.customviews.MediumView_MembersInjector;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIBroadcastReceiverSubcomponent;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIFragmentSubcomponent;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIServiceSubcomponent;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIWorkerSubcomponent;
import ch.beekeeper.sdk.ui.dialogs.PostActionListDialog;
import ch.beekeeper.sdk.ui.dialogs.PostActionListDialog_MembersInjector;
import ch.beekeeper.sdk.ui.domains.more.views.NavigationExtensionView;
import ch.beekeeper.sdk.ui.domains.more.views.NavigationExtensionView_MembersInjector;
import ch.beekeeper.sdk.ui.initialization.BeekeeperSdkInitializer;
import ch.beekeeper.sdk.ui.initialization.BeekeeperSdkInitializer_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView;
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonView;
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonView_MembersInjector;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter;
import ch.beekeeper.sdk.ui.utils.AppUpgradeHandler;
import ch.beekeeper.sdk.ui.utils.AppUpgradeHandler_MembersInjector;
import ch.beekeeper.sdk.ui.utils.DataLoader;
import ch.beekeeper.sdk.ui.utils.DataLoader_MembersInjector;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils_MembersInjector;
import ch.beekeeper.sdk.ui.utils.LinkHandler;
import ch.beekeeper.sdk.ui.utils.LinkHandler_MembersInjector;
import ch.beekeeper.sdk.ui.utils.OnboardingManager;
import ch.beekeeper.sdk.ui.utils.OnboardingManager_MembersInjector;
import ch.beekeeper.sdk.ui.utils.OnboardingUtils;
import ch.beekeeper.sdk.ui.utils.OnboardingUtils_MembersInjector;
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler;
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the UI-level Dagger component implementation. The UI graph depends on a CoreComponent:
 * every core-owned binding is fetched from it on each injection rather than built here.
 */
public final class DaggerUIComponent {

  /**
   * Implements UIComponent by delegating core bindings to coreComponent and serving colors, router
   * and error handler through its own providers. The three provider fields must be assigned before
   * any inject method runs, or the first .get() throws a NullPointerException.
   */
  private static final class UIComponentImpl implements UIComponent {
    private Provider<BeekeeperColors> beekeeperColorsProvider;

    private Provider<BeekeeperRouter> beekeeperRouterProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    /**
     * Self reference handed to each subcomponent so that it can reach this component's providers
     * and coreComponent.
     */
    private final UIComponentImpl uIComponentImpl = this;

    private final CoreComponent coreComponent;

    /**
     * Each call returns a fresh subcomponent instance. Callers that need shared state across
     * subcomponents must keep the instance they received instead of calling again.
     */
    @Override
    public UIBroadcastReceiverSubcomponent getUiBroadcastReceiverSubcomponent() {
      return new UIBroadcastReceiverSubcomponentImpl(uIComponentImpl);
    }

    @Override
    public UIFragmentSubcomponent getUiFragmentSubcomponent() {
      return new UIFragmentSubcomponentImpl(uIComponentImpl);
    }

    @Override
    public UIServiceSubcomponent getUiServiceSubcomponent() {
      return new UIServiceSubcomponentImpl(uIComponentImpl);
    }

    @Override
    public UIWorkerSubcomponent getUiWorkerSubcomponent() {
      return new UIWorkerSubcomponentImpl(uIComponentImpl);
    }

    /**
     * Field-injects an existing AppUpgradeHandler and returns the same instance.
     * checkNotNullFromComponent throws a NullPointerException if the core component returns null
     * for a binding, so a missing core binding fails at injection time rather than at first use.
     */
    private AppUpgradeHandler injectAppUpgradeHandler(AppUpgradeHandler handler) {
      AppUpgradeHandler_MembersInjector.injectPreferences(handler, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
      AppUpgradeHandler_MembersInjector.injectConfig(handler, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperConfig()));
      // The permission checker comes from a local factory method, not from coreComponent, so a new
      // checker may be built on each injection.
      AppUpgradeHandler_MembersInjector.injectPermissionChecker(handler, permissionChecker());
      return handler;
    }

    private BeekeeperSdkInitializer injectBeekeeperSdkInitializer(BeekeeperSdkInitializer initializer) {
      BeekeeperSdkInitializer_MembersInjector.injectBeekeeperSdk(initializer, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
      return initializer;
    }

    private FileAttachmentView injectFileAttachmentView(FileAttachmentView view) {
      FileAttachmentView_MembersInjector.injectColors(view, beekeeperColorsProvider.get());
      return view;
    }

    private AvatarView injectAvatarView(AvatarView view) {
      AvatarView_MembersInjector.injectUserSession(view, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
      AvatarView_MembersInjector.injectColors(view, beekeeperColorsProvider.get());
      return view;
    }

    private AvatarToolbar injectAvatarToolbar(AvatarToolbar toolbar) {
      AvatarToolbar_MembersInjector.injectUserSession(toolbar, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
      return toolbar;
    }

    /**
     * The five base bindings here are repeated verbatim in injectCommentController and
     * injectPostController, because members injection does not go through this method for
     * subclasses. Adding a field to BaseController means updating all three methods.
     */
    private BaseController injectBaseController(BaseController controller) {
      BaseController_MembersInjector.injectRealmFactory(controller, Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFactory()));
      BaseController_MembersInjector.injectClient(controller, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
      BaseController_MembersInjector.injectApiManager(controller, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
      BaseController_MembersInjector.injectConnectivityService(controller, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
      BaseController_MembersInjector.injectAccountRealmTransactionHandler(controller, accountRealmTransactionHandler());
      return controller;
    }

    /**
     * Applies the BaseController bindings first and the subclass field after them. Order matters
     * only if a setter reads a base field.
     */
    private CommentController injectCommentController(CommentController controller) {
      BaseController_MembersInjector.injectRealmFactory(controller, Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFactory()));
      BaseController_MembersInjector.injectClient(controller, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
      BaseController_MembersInjector.injectApiManager(controller, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
      BaseController_MembersInjector.injectConnectivityService(controller, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
      BaseController_MembersInjector.injectAccountRealmTransactionHandler(controller, accountRealmTransactionHandler());
      // Builds a new StreamsAnalytics for every injection, so no analytics state is shared between
      // controllers, adapters or dialogs.
      CommentController_MembersInjector.injectStreamsAnalytics(controller, new StreamsAnalytics());
      return controller;
    }

    /**
     * PostController takes the full base set plus its own use cases and repository. Every value
     * comes either from coreComponent or from a local factory call, so no two PostControllers
     * share a use case instance unless the core component returns shared ones.
     */
    private PostController injectPostController(PostController controller) {
      BaseController_MembersInjector.injectRealmFactory(controller, Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFactory()));
      BaseController_MembersInjector.injectClient(controller, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
      BaseController_MembersInjector.injectApiManager(controller, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
      BaseController_MembersInjector.injectConnectivityService(controller, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
      BaseController_MembersInjector.injectAccountRealmTransactionHandler(controller, accountRealmTransactionHandler());
      PostController_MembersInjector.injectFetchPostUseCaseType(controller, fetchPostUseCaseType());
      PostController_MembersInjector.injectIoDispatcher(controller, Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
      PostController_MembersInjector.injectUserSession(controller, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
      PostController_MembersInjector.injectPostRepository(controller, postRepository());
      PostController_MembersInjector.injectReactToPostUseCaseType(controller, reactToPostUseCaseType());
      // The unreact use case is injected through injectUnreactToPostUseCase, but it is built by
      // unreactToPostUseCaseType(). The setter name and the factory name differ, so a search on
      // one name will not find the other.
      PostController_MembersInjector.injectUnreactToPostUseCase(controller, unreactToPostUseCaseType());
      PostController_MembersInjector.injectUserPreferences(controller, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
      PostController_MembersInjector.injectFeatureFlags(controller, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
      PostController_MembersInjector.injectClock(controller, Preconditions.checkNotNullFromComponent(coreComponent.clock()));
      return controller;
    }

    private BaseMentionEditText injectBaseMentionEditText(BaseMentionEditText text) {
      BaseMentionEditText_MembersInjector.injectColors(text, beekeeperColorsProvider.get());
      return text;
    }

    private BottomNavigationTab injectBottomNavigationTab(BottomNavigationTab tab) {
      BottomNavigationTab_MembersInjector.injectColors(tab, beekeeperColorsProvider.get());
      BottomNavigationTab_MembersInjector.injectSchedulerProvider(tab, Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider()));
      return tab;
    }

    private CircularButton injectCircularButton(CircularButton button) {
      CircularButton_MembersInjector.injectColors(button, beekeeperColorsProvider.get());
      return button;
    }

    /**
     * Colors and the error handler come from this component's providers. Feature flags and
     * language utils come from coreComponent. StreamsAnalytics is created fresh for each adapter.
     */
    private CommentAdapter injectCommentAdapter(CommentAdapter adapter) {
      CommentAdapter_MembersInjector.injectColors(adapter, beekeeperColorsProvider.get());
      CommentAdapter_MembersInjector.injectFeatureFlags(adapter, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
      CommentAdapter_MembersInjector.injectErrorHandler(adapter, errorHandlerProvider.get());
      CommentAdapter_MembersInjector.injectStreamsAnalytics(adapter, new StreamsAnalytics());
      CommentAdapter_MembersInjector.injectLanguageUtils(adapter, Preconditions.checkNotNullFromComponent(coreComponent.languageUtils()));
      return adapter;
    }

    /**
     * The connectivity service is injected under the name "network". A search for
     * connectivityService will not find this usage.
     */
    private DataLoader injectDataLoader(DataLoader loader) {
      DataLoader_MembersInjector.injectNetwork(loader, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
      DataLoader_MembersInjector.injectMainScope(loader, Preconditions.checkNotNullFromComponent(coreComponent.appMainScope()));
      return loader;
    }

    private DotView injectDotView(DotView view) {
      DotView_MembersInjector.injectColors(view, beekeeperColorsProvider.get());
      return view;
    }

    // Fully qualified: the core module has a class of the same simple name.
    private ch.beekeeper.sdk.ui.utils.FileDownloadUtils injectFileDownloadUtils(ch.beekeeper.sdk.ui.utils.FileDownloadUtils utils) {
      FileDownloadUtils_MembersInjector.injectRealmFactory(utils, Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFactory()));
      // Injects the core-module FileDownloadUtils into the UI-module class of the same simple
      // name.
      FileDownloadUtils_MembersInjector.injectFileDownloadUtils(utils, Preconditions.checkNotNullFromComponent(coreComponent.fileDownloadUtils()));
      FileDownloadUtils_MembersInjector.injectFileDownloadUIUtils(utils, fileDownloadUIUtils());
      FileDownloadUtils_MembersInjector.injectFileDownloadWorkerStarter(utils, starter2());
      FileDownloadUtils_MembersInjector.injectAccountRealmTransactionHandler(utils, accountRealmTransactionHandler());
      return utils;
    }

    private FileView injectFileView(FileView view) {
      FileView_MembersInjector.injectFeatureFlags(view, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
      return view;
    }

    private FilterHeader injectFilterHeader(FilterHeader header) {
      FilterHeader_MembersInjector.injectColors(header, beekeeperColorsProvider.get());
      return header;
    }

    private GlideImageView injectGlideImageView(GlideImageView view) {
      GlideImageView_MembersInjector.injectUserSession(view, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
      return view;
    }

    private EmojiTextView injectEmojiTextView(EmojiTextView view) {
      EmojiTextView_MembersInjector.injectEmojiUtils(view, emojiUtils());
      return view;
    }

    private IconButton injectIconButton(IconButton button) {
      IconButton_MembersInjector.injectUserSession(button, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
      return button;
    }

    private Illustration injectIllustration(Illustration illustration) {
      Illustration_MembersInjector.injectColors(illustration, beekeeperColorsProvider.get());
      return illustration;
    }

    /**
     * Reads the not-authenticated handler and the account lookup use case from local factory
     * methods, and user preferences from coreComponent.
     */
    private IntentHandler injectIntentHandler(IntentHandler handler) {
      IntentHandler_MembersInjector.injectNotAuthenticatedIntentHandler(handler, notAuthenticatedIntentHandler());
      IntentHandler_MembersInjector.injectGetAccountByUserIdUseCase(handler, getAccountByUserIdUseCase());
      IntentHandler_MembersInjector.injectUserPreferences(handler, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
      return handler;
    }

    private KeypadButtonView injectKeypadButtonView(KeypadButtonView view) {
      KeypadButtonView_MembersInjector.injectColors(view, beekeeperColorsProvider.get());
      return view;
    }

    private LabelSuggestionAdapter injectLabelSuggestionAdapter(LabelSuggestionAdapter adapter) {
      LabelSuggestionAdapter_MembersInjector.injectStreamRepository(adapter, Preconditions.checkNotNullFromComponent(coreComponent.streamRepository()));
      return adapter;
    }

    private LinkHandler injectLinkHandler(LinkHandler handler) {
      LinkHandler_MembersInjector.injectRouter(handler, beekeeperRouterProvider.get());
      LinkHandler_MembersInjector.injectFeatureFlags(handler, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
      LinkHandler_MembersInjector.injectUserSession(handler, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
      return handler;
    }

    private LinkView injectLinkView(LinkView view) {
      LinkView_MembersInjector.injectColors(view, beekeeperColorsProvider.get());
      LinkView_MembersInjector.injectUserSession(view, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
      return view;
    }

    private LoadingButton injectLoadingButton(LoadingButton button) {
      LoadingButton_MembersInjector.injectColors(button, beekeeperColorsProvider.get());
      return button;
    }

    private MaterialInputView injectMaterialInputView(MaterialInputView view) {
      MaterialInputView_MembersInjector.injectColors(view, beekeeperColorsProvider.get());
      return view;
    }

    /**
     * MaterialTextInputView has no injector of its own. It reuses
     * MaterialInputView_MembersInjector, so a member added only to MaterialTextInputView will not
     * be injected here.
     */
    private MaterialTextInputView injectMaterialTextInputView(MaterialTextInputView view) {
      MaterialInputView_MembersInjector.injectColors(view, beekeeperColorsProvider.get());
      return view;
    }

    private MediumCardView injectMediumCardView(MediumCardView view) {
      MediumCardView_MembersInjector.injectPreferences(view, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
      return view;
    }

    private MediumView injectMediumView(MediumView view) {
      MediumView_MembersInjector.injectUserSession(view, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
      return view;
    }

    /**
     * Injects the user session through IconButton_MembersInjector, so NavigationExtensionView
     * takes that field from IconButton. The field must be set here alongside the view's own
     * feature flags.
     */
    private NavigationExtensionView injectNavigationExtensionView(NavigationExtensionView view) {
      IconButton_MembersInjector.injectUserSession(view, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
      NavigationExtensionView_MembersInjector.injectFeatureFlags(view, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
      return view;
    }

    /**
     * OnboardingManager and OnboardingUtils each receive a new OnboardingAnalytics per injection.
     * Both read app preferences, not user preferences.
     */
    private OnboardingManager injectOnboardingManager(OnboardingManager manager) {
      OnboardingManager_MembersInjector.injectOnboardingAnalytics(manager, new OnboardingAnalytics());
      OnboardingManager_MembersInjector.injectAppPreferences(manager, Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()));
      OnboardingManager_MembersInjector.injectColors(manager, beekeeperColorsProvider.get());
      return manager;
    }

    private OnboardingUtils injectOnboardingUtils(OnboardingUtils utils) {
      OnboardingUtils_MembersInjector.injectOnboardingAnalytics(utils, new OnboardingAnalytics());
      OnboardingUtils_MembersInjector.injectAppPreferences(utils, Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()));
      OnboardingUtils_MembersInjector.injectFeatureFlags(utils, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
      OnboardingUtils_MembersInjector.injectLanguageUtils(utils, Preconditions.checkNotNullFromComponent(coreComponent.languageUtils()));
      return utils;
    }

    /**
     * The dialog gets the error handler from the component provider, and its repository from
     * postRepository(), the same factory PostController uses.
     */
    private PostActionListDialog injectPostActionListDialog(PostActionListDialog dialog) {
      PostActionListDialog_MembersInjector.injectStreamsAnalytics(dialog, new StreamsAnalytics());
      PostActionListDialog_MembersInjector.injectUserSession(dialog, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
      PostActionListDialog_MembersInjector.injectErrorHandler(dialog, errorHandlerProvider.get());
      PostActionListDialog_MembersInjector.injectFeatureFlags(dialog, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
      PostActionListDialog_MembersInjector.injectPostRepository(dialog, postRepository());
      PostActionListDialog_MembersInjector.injectConnectivityService(dialog, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
      return dialog;
    }
  }
}

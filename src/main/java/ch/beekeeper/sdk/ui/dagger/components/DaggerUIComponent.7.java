package ch.beekeeper.sdk.ui.dagger.components;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.AccountResetServicesUseCaseType;
import ch.beekeeper.sdk.core.analytics.domains.AccountViewAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.MoreAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.NavigationExtensionsAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.NotificationsAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics_Factory;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.dagger.components.CoreComponent;
import ch.beekeeper.sdk.core.domains.auth.AuthServiceProvider;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadUseCase_Factory;
import ch.beekeeper.sdk.core.domains.files.workers.FileUploadExecutor;
import ch.beekeeper.sdk.core.domains.files.workers.FileUploadManager_Starter_Factory;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository_Factory;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.AccountManagerProvider;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.compressors.VideoCompressor_Factory;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.ui.authentication.usecases.AccountExitCleanUpUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.DeleteAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.DeleteAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.DeleteCurrentAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.DeleteCurrentAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.ExtractCredentialsBundleFromAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.FindPreviousLoggedInAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.FindPreviousLoggedInAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.GetAccountByUserIdUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.GetAccountSessionDetailsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.InitAnalyticsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountConfigurationsUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.SetLastLoggedInAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.SwitchAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.TrackAccountSwitchUseCase_Factory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideDuplicatePostUseCaseTypeFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideFetchCommentSuggestionsUseCaseTypeFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideGetNotificationDotUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideGetPostReactionsUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideGetStreamsForPostDuplicationUseCaseTypeFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideGetStreamsForPostingIntoMultipleUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideGetHelpAndSupportSectionUseCaseFactory;
import ch.beekeeper.sdk.ui.domains.account.AccountViewModel;
import ch.beekeeper.sdk.ui.domains.account.AccountViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter;
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter_Factory;
import ch.beekeeper.sdk.ui.domains.home.OfflineHomeViewModel;
import ch.beekeeper.sdk.ui.domains.home.OfflineHomeViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.information.usecases.BeekeeperPrivacyPolicyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.BeekeeperPrivacyPolicyNameUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyNameUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyPrivacyPolicyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyPrivacyPolicyNameUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.information.usecases.VersionNameUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.information.viewmodels.InformationViewModel;
import ch.beekeeper.sdk.ui.domains.information.viewmodels.InformationViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.more.adapters.ObserveFilteredMoreItemsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.more.usecases.ClickNavigationExtensionUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.ClickNavigationExtensionUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.more.usecases.GetMoreAdapterItemsUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.GetMoreAdapterItemsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.more.usecases.UpdateNavigationExtensionsIfNeededUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.more.viewmodels.MoreViewModel;
import ch.beekeeper.sdk.ui.domains.more.viewmodels.MoreViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.FetchNotificationsUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.FetchNotificationsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.MarkAllNotificationsAsReadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ResetNotificationCountUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel;
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ClearFilteredProfilesUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ClearFilteredProfilesUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ObserveProfilesUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowInviteButtonUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.viewmodels.UserDirectoryViewModel;
import ch.beekeeper.sdk.ui.domains.profiles.viewmodels.UserDirectoryViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.comments.usecases.CreateCommentUseCase;
import ch.beekeeper.sdk.ui.domains.streams.comments.usecases.CreateCommentUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels.CommentEditorViewModel;
import ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels.CommentEditorViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.polls.viewmodels.PollEditorViewModel;
import ch.beekeeper.sdk.ui.domains.streams.polls.viewmodels.PollEditorViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewmodels.StreamPostViewModel;
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewmodels.StreamPostViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.duplicate.PostDuplicateViewModel;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.duplicate.PostDuplicateViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.posttomultiple.SelectMultipleStreamsViewModel;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.posttomultiple.SelectMultipleStreamsViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.PostReactionsViewModel;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.PostReactionsViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.AddMediaToPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.AddMediaToPostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.CreateOrUpdatePostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.CreateOrUpdatePostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.DeletePostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.DeletePostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetErrorSavingPostDialogUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetFailedMediaDialogUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetFreemiumUploadQuotaReachedDialogUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetMediumTooBigDialogUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetMediumTooBigDialogUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetOrCreatePostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetOrCreatePostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetPostUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetPostUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetRemoveMediumDialogUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.PreProcessVideoBeforeUploadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveFileUploadFromPostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveMediumFromPostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveTooBigMediaFromPostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RetryUploadingFileUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.SavePostUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamsUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.IsStreamAdminUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostEditorViewModel;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostEditorViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.ChangeStreamSubscriptionUseCase;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.ChangeStreamSubscriptionUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.UpdateStreamIfNeededUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels.StreamDetailsViewModel;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels.StreamDetailsViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.support.BeekeeperSupportProvider;
import ch.beekeeper.sdk.ui.domains.support.BeekeeperSupportProvider_Factory;
import ch.beekeeper.sdk.ui.domains.support.HelpAndSupportViewModel;
import ch.beekeeper.sdk.ui.domains.support.HelpAndSupportViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;
import ch.beekeeper.sdk.ui.domains.videos.usecases.RestoreVideoPositionUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.videos.usecases.StoreVideoPositionUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.videos.viewmodels.VideoViewModel;
import ch.beekeeper.sdk.ui.domains.videos.viewmodels.VideoViewModel_Factory;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.CreatePinCodeViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.CreatePinCodeViewModel_Factory;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.EnableBiometricsViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.EnableBiometricsViewModel_Factory;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.ForgotPinCodeViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.ForgotPinCodeViewModel_Factory;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeSettingsViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeSettingsViewModel_Factory;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeViewModel_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.usecases.GetUsersWithNotificationsUseCase;
import ch.beekeeper.sdk.ui.pushnotifications.usecases.GetUsersWithNotificationsUseCase_Factory;
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider_Factory;
import ch.beekeeper.sdk.ui.usecases.dialog.GetDiscardWarningDialogUseCase_Factory;
import ch.beekeeper.sdk.ui.usecases.dialog.GetReplaceImageDialogUseCase_Factory;
import ch.beekeeper.sdk.ui.utils.support.SupportEmailComposer_Factory;
import ch.beekeeper.sdk.ui.viewmodels.ProfileEditorViewModel;
import ch.beekeeper.sdk.ui.viewmodels.ProfileEditorViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerUIComponent {

    private static final class UIComponentImpl implements UIComponent {
        private Provider<AccountExitCleanUpUseCase> accountExitCleanUpUseCaseProvider;
        private Provider<AccountManagerProvider> accountManagerProvider;
        private Provider<AccountResetServicesUseCaseType> accountResetServicesUseCaseProvider;
        private Provider<AccountViewModel> accountViewModelProvider;
        private Provider<AddMediaToPostDraftUseCase> addMediaToPostDraftUseCaseProvider;
        private Provider<AppLockController> appLockControllerProvider;
        private Provider<AppPreferences> appPreferencesProvider;
        private Provider<Application> applicationProvider;
        private Provider<AuthServiceProvider> authServiceProvider;
        private Provider<BeekeeperConfig> beekeeperConfigProvider;
        private Provider<BeekeeperPrivacyPolicyNameUseCase> beekeeperPrivacyPolicyNameUseCaseProvider;
        private Provider<BeekeeperSdk> beekeeperSdkProvider;
        private Provider<BeekeeperSupportProvider> beekeeperSupportProvider;
        private Provider<ChangeStreamSubscriptionUseCase> changeStreamSubscriptionUseCaseProvider;
        private Provider<ClearFilteredProfilesUseCase> clearFilteredProfilesUseCaseProvider;
        private Provider<ClickNavigationExtensionUseCase> clickNavigationExtensionUseCaseProvider;
        private Provider<ClientConfigObserver> clientConfigObserverProvider;
        private Provider<Clock> clockProvider;
        private Provider<CommentEditorViewModel> commentEditorViewModelProvider;
        private Provider<CommentRepository> commentRepositoryProvider;
        private Provider<CompanyNameUseCase> companyNameUseCaseProvider;
        private Provider<CompanyPrivacyPolicyNameUseCase> companyPrivacyPolicyNameUseCaseProvider;
        private Provider<ConnectivityService> connectivityServiceProvider;
        private Provider<Context> contextProvider;
        private Provider<CreateCommentUseCase> createCommentUseCaseProvider;
        private Provider<CreateOrUpdatePostDraftUseCase> createOrUpdatePostDraftUseCaseProvider;
        private Provider<CreatePinCodeViewModel> createPinCodeViewModelProvider;
        private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;
        private Provider<DeleteCurrentAccountUseCase> deleteCurrentAccountUseCaseProvider;
        private Provider<DeletePostDraftUseCase> deletePostDraftUseCaseProvider;
        private Provider<EnableBiometricsViewModel> enableBiometricsViewModelProvider;
        private Provider<ExtractCredentialsBundleFromAccountUseCase> 
                extractCredentialsBundleFromAccountUseCaseProvider;
        private Provider<FeatureFlags> featureFlagsProvider;
        private Provider<FetchNavigationExtensionsUseCase> fetchNavigationExtensionsUseCaseProvider;
        private Provider<FetchNotificationsUseCase> fetchNotificationsUseCaseProvider;
        private Provider<FileRepository> fileRepositoryProvider;
        private Provider<FileUploadExecutor> fileUploadExecutorProvider;
        private Provider<FileUploadStarter> fileUploadStarterProvider;
        private Provider<FileUploadUseCase> fileUploadUseCaseProvider;
        private Provider<FileUtils> fileUtilsProvider;
        private Provider<FindPreviousLoggedInAccountUseCase> findPreviousLoggedInAccountUseCaseProvider;
        private Provider<ForgotPinCodeViewModel> forgotPinCodeViewModelProvider;
        private Provider<GetAccountByUserIdUseCase> getAccountByUserIdUseCaseProvider;
        private Provider<GetAccountSessionDetailsUseCase> getAccountSessionDetailsUseCaseProvider;
        private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
        private Provider<GetCurrentUserUseCaseType> getCurrentUserUseCaseProvider2;
        private Provider<GetFileUploadUseCase> getFileUploadUseCaseProvider;
        private Provider<GetMediumTooBigDialogUseCase> getMediumTooBigDialogUseCaseProvider;
        private Provider<GetMoreAdapterItemsUseCase> getMoreAdapterItemsUseCaseProvider;
        private Provider<GetOrCreatePostDraftUseCase> getOrCreatePostDraftUseCaseProvider;
        private Provider<GetPostUseCase> getPostUseCaseProvider;
        private Provider<GetStreamUseCase> getStreamUseCaseProvider;
        private Provider<GetStreamsUseCase> getStreamsUseCaseProvider;
        private Provider<GetUsersWithNotificationsUseCase> getUsersWithNotificationsUseCaseProvider;
        private Provider<HelpAndSupportViewModel> helpAndSupportViewModelProvider;
        private Provider<InformationViewModel> informationViewModelProvider;
        private Provider<InitAnalyticsUseCase> initAnalyticsUseCaseProvider;
        private Provider<CoroutineDispatcher> ioDispatcherProvider;
                
        /**
         * Wires the second batch of providers for this component from the core component and the
         * application. Statement order matters here. Each create(...) call and each constructor
         * captures the current value of a provider field, not the field itself. So any field read
         * here must already be assigned, either earlier in this method or before this method runs.
         * Otherwise a null is captured, and the failure shows up only when that object is first
         * requested.
         */
        private void initialize2(final CoreComponent coreComponentParam, final Application applicationParam) {
            // DoubleCheck memoizes the wrapped factory, so every consumer of this component shares
            // one SharingTargetProvider instance. The other providers assigned in this method are
            // not wrapped, so they build a new object on each get().
            this.sharingTargetProvider = 
                    DoubleCheck.provider(
                            SharingTargetProvider_Factory.create(featureFlagsProvider));
            // The wrapper classes built from coreComponentParam forward each get() to the core
            // component. Scoping and lifetime of these objects therefore follow the core
            // component's rules, not this one's.
            this.commentRepositoryProvider = new CommentRepositoryProvider(coreComponentParam);
            this.fileRepositoryProvider = new FileRepositoryProvider(coreComponentParam);
            this.fileUploadExecutorProvider = new FileUploadExecutorProvider(coreComponentParam);
            // The result goes into starterProvider2. The fileUploadStarterProvider assignment
            // below must come after this line, because it captures starterProvider2. The executor
            // was assigned on the line just above for the same reason.
            this.starterProvider2 = 
                    FileUploadManager_Starter_Factory.create(jobServiceUtilProvider, workUtilProvider, fileUploadExecutorProvider);
            // Built from the Android context and the upload starter. Every provider below that
            // reads fileUploadStarterProvider must follow this assignment: the upload,
            // draft-media, retry, delete-draft and support wiring.
            this.fileUploadStarterProvider = 
                    FileUploadStarter_Factory.create(
                            contextProvider, starterProvider2);
            // This is the shared upload entry point for the comment editor, the profile editor,
            // the stream post view and adding media to post drafts. It must be assigned before all
            // of those.
            this.fileUploadUseCaseProvider = 
                    FileUploadUseCase_Factory.create(
                            contextProvider, fileRepositoryProvider, fileUploadStarterProvider);
            // Read by the comment editor, the profile editor and the stream post view models, so
            // it is assigned ahead of them.
            this.observeFileUploadUseCaseProvider = 
                    ObserveFileUploadUseCase_Factory.create(fileRepositoryProvider);
            // The same provider is later passed to the comment editor, to removing media from a
            // draft, and to the stream post view. It must therefore be assigned before the first
            // of those, which is the comment editor right below.
            this.markFileForDeletionForFreemiumAccountProvider = 
                    new MarkFileForDeletionForFreemiumAccountProvider(coreComponentParam);
            // Factories such as StreamsAnalytics_Factory.create() are called inline here and are
            // not stored in a field. Each call site gets its own factory object.
            this.commentEditorViewModelProvider = 
                    CommentEditorViewModel_Factory.create(
                            applicationProvider, 
                            schedulerProvider, 
                            connectivityServiceProvider, 
                            commentRepositoryProvider, 
                            StreamsAnalytics_Factory.create(), 
                            GetDiscardWarningDialogUseCase_Factory.create(), 
                            GetReplaceImageDialogUseCase_Factory.create(), 
                            fileUploadUseCaseProvider, 
                            provideResourceUtilsProvider, 
                            observeFileUploadUseCaseProvider, 
                            markFileForDeletionForFreemiumAccountProvider);
            this.createPinCodeViewModelProvider = 
                    CreatePinCodeViewModel_Factory.create(
                            applicationProvider, 
                            clientConfigObserverProvider, 
                            appLockControllerProvider, 
                            PinCodeAnalytics_Factory.create());
            this.enableBiometricsViewModelProvider = 
                    EnableBiometricsViewModel_Factory.create(
                            applicationProvider, appLockControllerProvider);
            // This reads loadLastLoggedInAccountUseCaseProvider, accountManagerProvider and
            // ioDispatcherProvider, none of which are assigned in this method. They must be set
            // before this method is called.
            this.deleteCurrentAccountUseCaseProvider = 
                    DeleteCurrentAccountUseCase_Factory.create(
                            loadLastLoggedInAccountUseCaseProvider, accountManagerProvider, ioDispatcherProvider);
            // Assigned before switchAccountUseCaseProvider, which captures it as its first
            // argument.
            this.setLastLoggedInAccountUseCaseProvider = 
                    SetLastLoggedInAccountUseCase_Factory.create(
                            accountManagerProvider, 
                            tokenEncrypterProvider, 
                            extractCredentialsBundleFromAccountUseCaseProvider,
                            clockProvider,
                            contextProvider, 
                            ioDispatcherProvider);
            // Must be assigned before trackAccountSwitchUseCaseProvider, which captures it.
            this.findPreviousLoggedInAccountUseCaseProvider = 
                    FindPreviousLoggedInAccountUseCase_Factory.create(
                            accountManagerProvider, 
                            migrateLegacyLoggedInAccountsUseCaseProvider, 
                            extractCredentialsBundleFromAccountUseCaseProvider, 
                            contextProvider, 
                            ioDispatcherProvider);
            // Needs loadAllAccountsDetailsUseCaseProvider, loadLastLoggedInAccountUseCaseProvider
            // and the previous-account lookup. It must be assigned before the account-switch use
            // case.
            this.trackAccountSwitchUseCaseProvider = 
                    TrackAccountSwitchUseCase_Factory.create(
                            loadAllAccountsDetailsUseCaseProvider, 
                            loadLastLoggedInAccountUseCaseProvider, 
                            findPreviousLoggedInAccountUseCaseProvider, 
                            appPreferencesProvider, 
                            UserSessionAnalytics_Factory.create(), 
                            singleThreadDispatcherProvider);
            // Assigned before both switchAccountUseCaseProvider and logOutAccountUseCaseProvider,
            // because each of them captures it.
            this.accountResetServicesUseCaseProvider = 
                    new AccountResetServicesUseCaseProvider(coreComponentParam);
            // The account-switch use case combines the steps of setting the last account, exit
            // clean-up, session details, switch tracking, storing the client config, analytics
            // init and the service reset. It must be assigned before logout and the account view
            // model, since both capture it.
            this.switchAccountUseCaseProvider = 
                    SwitchAccountUseCase_Factory.create(
                            setLastLoggedInAccountUseCaseProvider, 
                            accountExitCleanUpUseCaseProvider, 
                            getAccountSessionDetailsUseCaseProvider, 
                            trackAccountSwitchUseCaseProvider, 
                            storeClientConfigUseCaseProvider, 
                            initAnalyticsUseCaseProvider, 
                            accountResetServicesUseCaseProvider, 
                            sessionManagerProvider, 
                            performanceTrackingServiceProvider, 
                            ioDispatcherProvider);
            // Must be assigned before the logout use case on the next line, which captures it.
            this.authServiceProvider = new AuthServiceProviderProvider(coreComponentParam);
            // Logout depends on both deleteCurrentAccountUseCaseProvider and
            // switchAccountUseCaseProvider. Both must already be assigned above, and the
            // forgot-PIN view model below needs this assignment first.
            this.logOutAccountUseCaseProvider = 
                    LogOutAccountUseCase_Factory.create(
                            UserSessionAnalytics_Factory.create(), 
                            appPreferencesProvider, 
                            deleteCurrentAccountUseCaseProvider, 
                            accountExitCleanUpUseCaseProvider, 
                            loadLastLoggedInAccountUseCaseProvider, 
                            switchAccountUseCaseProvider, 
                            loadAllAccountsDetailsUseCaseProvider, 
                            accountResetServicesUseCaseProvider, 
                            authServiceProvider, 
                            sessionManagerProvider, 
                            ioDispatcherProvider);
            // Captures logOutAccountUseCaseProvider, so this must stay below the logout wiring.
            this.forgotPinCodeViewModelProvider = 
                    ForgotPinCodeViewModel_Factory.create(
                            applicationProvider, 
                            appLockControllerProvider, 
                            logOutAccountUseCaseProvider, 
                            mainDispatcherProvider);
            this.pinCodeSettingsViewModelProvider = 
                    PinCodeSettingsViewModel_Factory.create(
                            applicationProvider, 
                            clientConfigObserverProvider, 
                            appLockControllerProvider);
            // The PIN screen reads getCurrentUserUseCaseProvider, which is the use case of this UI
            // module. It is not getCurrentUserUseCaseProvider2, the multiplatform one, which is
            // only assigned near the end of this method.
            this.pinCodeViewModelProvider = 
                    PinCodeViewModel_Factory.create(
                            applicationProvider, 
                            clientConfigObserverProvider, 
                            getCurrentUserUseCaseProvider, 
                            userPreferencesProvider, 
                            appLockControllerProvider);
            this.profileEditorViewModelProvider = 
                    ProfileEditorViewModel_Factory.create(
                            applicationProvider, 
                            fileUploadUseCaseProvider, 
                            observeFileUploadUseCaseProvider);
            // The privacy-policy and company-name use cases are assigned before
            // InformationViewModel because it captures all of them. companyNameUseCaseProvider is
            // also captured by the company privacy-policy use case.
            this.beekeeperPrivacyPolicyNameUseCaseProvider = 
                    BeekeeperPrivacyPolicyNameUseCase_Factory.create(featureFlagsProvider);
            this.companyNameUseCaseProvider = 
                    CompanyNameUseCase_Factory.create(userPreferencesProvider);
            this.companyPrivacyPolicyNameUseCaseProvider = 
                    CompanyPrivacyPolicyNameUseCase_Factory.create(
                            featureFlagsProvider, companyNameUseCaseProvider);
            this.versionNameUseCaseProvider = 
                    VersionNameUseCase_Factory.create(beekeeperConfigProvider);
            // The two privacy-policy name providers are passed in this order: the fixed one first,
            // then the company one. Swapping them would still compile, because each argument has
            // its own distinct type in the factory signature.
            this.informationViewModelProvider = 
                    InformationViewModel_Factory.create(
                            applicationProvider, beekeeperPrivacyPolicyNameUseCaseProvider,
                            companyPrivacyPolicyNameUseCaseProvider, 
                            companyNameUseCaseProvider, 
                            versionNameUseCaseProvider);
            // One repository provider is shared by the more-items, click, update-if-needed and
            // fetch navigation-extension use cases. It must be assigned before all four.
            this.navigationExtensionRepositoryProvider = 
                    new NavigationExtensionRepositoryProvider(coreComponentParam);
            // Builds the help-and-support section from client config and feature flags. It must be
            // assigned before getMoreAdapterItemsUseCaseProvider, which captures it.
            this.provideGetHelpAndSupportSectionUseCaseProvider = 
                    UIModule_ProvideGetHelpAndSupportSectionUseCaseFactory.create(
                            clientConfigObserverProvider, featureFlagsProvider);
            // The item list for the more screen draws on feature flags, the current user,
            // navigation extensions and the help section. The filtered-items use case on the next
            // assignment captures this one.
            this.getMoreAdapterItemsUseCaseProvider = 
                    GetMoreAdapterItemsUseCase_Factory.create(
                            contextProvider, featureFlagsProvider, getCurrentUserUseCaseProvider, 
                            navigationExtensionRepositoryProvider, 
                            provideGetHelpAndSupportSectionUseCaseProvider, 
                            schedulerProvider);
            this.observeFilteredMoreItemsUseCaseProvider = 
                    ObserveFilteredMoreItemsUseCase_Factory.create(
                            contextProvider, getMoreAdapterItemsUseCaseProvider);
            this.clickNavigationExtensionUseCaseProvider = 
                    ClickNavigationExtensionUseCase_Factory.create(
                            navigationExtensionRepositoryProvider, NavigationExtensionsAnalytics_Factory.create());
            this.updateNavigationExtensionsIfNeededUseCaseProvider = 
                    UpdateNavigationExtensionsIfNeededUseCase_Factory.create(
                            navigationExtensionRepositoryProvider, connectivityServiceProvider);
            this.fetchNavigationExtensionsUseCaseProvider = 
                    FetchNavigationExtensionsUseCase_Factory.create(navigationExtensionRepositoryProvider);
            this.supportEmailComposerProvider = 
                    SupportEmailComposer_Factory.create(userPreferencesProvider, clockProvider);
            // MoreAnalytics and UserSessionAnalytics factories are created inline. Every
            // dependency listed here must already be assigned above: the filtered items, the
            // click/update/fetch use cases and the support email composer.
            this.moreViewModelProvider = 
                    MoreViewModel_Factory.create(
                            applicationProvider, 
                            featureFlagsProvider, 
                            observeFilteredMoreItemsUseCaseProvider, 
                            clickNavigationExtensionUseCaseProvider, 
                            updateNavigationExtensionsIfNeededUseCaseProvider, 
                            fetchNavigationExtensionsUseCaseProvider, 
                            userPreferencesProvider, 
                            MoreAnalytics_Factory.create(), 
                            UserSessionAnalytics_Factory.create(), 
                            sessionManagerProvider, 
                            supportEmailComposerProvider);
            // Deletes an account found by user id. This is distinct from
            // deleteCurrentAccountUseCaseProvider, which works from the last logged-in account.
            this.deleteAccountUseCaseProvider = 
                    DeleteAccountUseCase_Factory.create(
                            getAccountByUserIdUseCaseProvider, accountManagerProvider, ioDispatcherProvider);
            // Must be assigned before the notification-dot provider, which captures it together
            // with the SDK provider.
            this.loadAllAccountConfigurationsUseCaseProvider = 
                    LoadAllAccountConfigurationsUseCase_Factory.create(
                            loadAllAccountsDetailsUseCaseProvider, 
                            ioDispatcherProvider);
            // The notification-dot use case comes from the multiplatform SDK. It is fed with the
            // configurations of all accounts, so the account list can show a dot per user.
            this.provideGetNotificationDotUseCaseProvider = 
                    MultiplatformProvidersModule_ProvideGetNotificationDotUseCaseFactory.create(
                            beekeeperSdkProvider, loadAllAccountConfigurationsUseCaseProvider);
            // Assigned before accountViewModelProvider, which captures it.
            this.getUsersWithNotificationsUseCaseProvider = 
                    GetUsersWithNotificationsUseCase_Factory.create(
                            ioDispatcherProvider, provideGetNotificationDotUseCaseProvider);
            // The account screen needs the switch, delete and users-with-notifications use cases
            // already assigned. All three are wired above for that reason.
            this.accountViewModelProvider = 
                    AccountViewModel_Factory.create(
                            applicationProvider, 
                            loadAllAccountsDetailsUseCaseProvider, 
                            getCurrentUserUseCaseProvider, 
                            userPreferencesProvider, 
                            switchAccountUseCaseProvider, 
                            deleteAccountUseCaseProvider, 
                            connectivityServiceProvider, 
                            getUsersWithNotificationsUseCaseProvider, AccountViewAnalytics_Factory.create(), 
                            UserSessionAnalytics_Factory.create(), 
                            sessionManagerProvider);
            // One notification repository provider is shared by the notification view model and
            // its fetch and mark-all-read use cases.
            this.notificationRepositoryProvider = new NotificationRepositoryProvider(coreComponentParam);
            this.fetchNotificationsUseCaseProvider = 
                    FetchNotificationsUseCase_Factory.create(notificationRepositoryProvider);
            this.markAllNotificationsAsReadUseCaseProvider = 
                    MarkAllNotificationsAsReadUseCase_Factory.create(notificationRepositoryProvider);
            // The status repository backs only the notification-count reset in this method.
            this.statusRepositoryProvider = new StatusRepositoryProvider(coreComponentParam);
            this.resetNotificationCountUseCaseProvider = 
                    ResetNotificationCountUseCase_Factory.create(statusRepositoryProvider);
            this.notificationsViewModelProvider = 
                    NotificationsViewModel_Factory.create(
                            applicationProvider, 
                            notificationRepositoryProvider, 
                            fetchNotificationsUseCaseProvider, 
                            markAllNotificationsAsReadUseCaseProvider, 
                            resetNotificationCountUseCaseProvider, 
                            NotificationsAnalytics_Factory.create());
            this.pollEditorViewModelProvider = 
                    PollEditorViewModel_Factory.create(
                            applicationProvider, GetDiscardWarningDialogUseCase_Factory.create());
            // Reads postRepositoryProvider, which is not assigned in this method. It must be set
            // before this method runs.
            this.getPostUseCaseProvider = GetPostUseCase_Factory.create(postRepositoryProvider);
            // The draft repository combines the post-draft and medium-wrapper DAOs. Both DAO
            // providers must be assigned first.
            this.postDraftDAOProvider = new PostDraftDAOProvider(coreComponentParam);
            this.mediumWrapperDAOProvider = new MediumWrapperDAOProvider(coreComponentParam);
            this.postDraftRepositoryProvider = 
                    PostDraftRepository_Factory.create(
                            postDraftDAOProvider, mediumWrapperDAOProvider);
            // Needs both the draft repository and getPostUseCaseProvider.
            this.getOrCreatePostDraftUseCaseProvider = 
                    GetOrCreatePostDraftUseCase_Factory.create(
                            postDraftRepositoryProvider, getPostUseCaseProvider);
            this.createOrUpdatePostDraftUseCaseProvider = 
                    CreateOrUpdatePostDraftUseCase_Factory.create(postDraftRepositoryProvider);
            // Must precede addMediaToPostDraftUseCaseProvider, the post editor and the support
            // provider, which all capture it.
            this.fileUtilsProvider = new FileUtilsProvider(coreComponentParam);
            this.getFileUploadUseCaseProvider = GetFileUploadUseCase_Factory.create(fileRepositoryProvider);
            // The video compressor is only reached through the pre-processing use case on the next
            // assignment.
            this.videoCompressorProvider = VideoCompressor_Factory.create(contextProvider);
            // Video pre-processing needs getFileUploadUseCaseProvider, the repository, the upload
            // starter and the compressor, all assigned above. The add-media use case captures it,
            // so it must come first.
            this.preProcessVideoBeforeUploadUseCaseProvider = 
                    PreProcessVideoBeforeUploadUseCase_Factory.create(
                            getFileUploadUseCaseProvider, 
                            fileRepositoryProvider, 
                            fileUploadStarterProvider,
                            videoCompressorProvider);
            // Adding media touches the session, the draft repository, uploads, file utilities,
            // resources, the starter and video pre-processing. Each of these must be assigned
            // before this line.
            this.addMediaToPostDraftUseCaseProvider = 
                    AddMediaToPostDraftUseCase_Factory.create(
                            sessionManagerProvider, 
                            postDraftRepositoryProvider, 
                            fileUploadUseCaseProvider, 
                            fileUtilsProvider, 
                            provideResourceUtilsProvider, 
                            fileUploadStarterProvider, 
                            preProcessVideoBeforeUploadUseCaseProvider);
            // Shares markFileForDeletionForFreemiumAccountProvider with the comment paths, and
            // runs on the IO dispatcher provider.
            this.removeMediumFromPostDraftUseCaseProvider = 
                    RemoveMediumFromPostDraftUseCase_Factory.create(
                            postDraftRepositoryProvider, 
                            markFileForDeletionForFreemiumAccountProvider, 
                            ioDispatcherProvider);
            this.removeFileUploadFromPostDraftUseCaseProvider = 
                    RemoveFileUploadFromPostDraftUseCase_Factory.create(
                            postDraftRepositoryProvider, fileUploadStarterProvider);
            this.removeTooBigMediaFromPostDraftUseCaseProvider = 
                    RemoveTooBigMediaFromPostDraftUseCase_Factory.create(postDraftRepositoryProvider);
            this.retryUploadingFileUseCaseProvider = 
                    RetryUploadingFileUseCase_Factory.create(
                            fileRepositoryProvider, fileUploadStarterProvider);
            this.getMediumTooBigDialogUseCaseProvider = 
                    GetMediumTooBigDialogUseCase_Factory.create(contextProvider);
            this.deletePostDraftUseCaseProvider = 
                    DeletePostDraftUseCase_Factory.create(
                            postDraftRepositoryProvider, fileRepositoryProvider, fileUploadStarterProvider);
            // Captures postRepositoryProvider, the same provider GetPostUseCase reads, so both use
            // one source of posts.
            this.savePostUseCaseProvider = 
                    SavePostUseCase_Factory.create(
                            postRepositoryProvider, featureFlagsProvider, schedulerProvider, StreamsAnalytics_Factory.create());
            // The stream repository is shared by the single-stream, stream-list, subscription and
            // update-if-needed use cases, and by StreamDetailsViewModel.
            this.streamRepositoryProvider = new StreamRepositoryProvider(coreComponentParam);
            this.getStreamUseCaseProvider = GetStreamUseCase_Factory.create(streamRepositoryProvider);
            // The admin check combines a single-stream lookup with the current user. Both must be
            // assigned before this line.
            this.isStreamAdminUseCaseProvider = 
                    IsStreamAdminUseCase_Factory.create(getStreamUseCaseProvider, getCurrentUserUseCaseProvider);
            this.getStreamsUseCaseProvider = GetStreamsUseCase_Factory.create(streamRepositoryProvider);
            // This is the widest dependency list in the method. Every provider field passed here
            // must already be assigned, including the draft, media, dialog, save, stream and
            // starter providers above. sharingAnalyticsProvider and profile-independent fields
            // such as schedulerProvider and userPreferencesProvider come from outside this method.
            this.postEditorViewModelProvider = 
                    PostEditorViewModel_Factory.create(
                            applicationProvider, 
                            featureFlagsProvider, 
                            connectivityServiceProvider, 
                            GetDiscardWarningDialogUseCase_Factory.create(), 
                            getPostUseCaseProvider, 
                            getOrCreatePostDraftUseCaseProvider, 
                            createOrUpdatePostDraftUseCaseProvider, 
                            addMediaToPostDraftUseCaseProvider, 
                            removeMediumFromPostDraftUseCaseProvider, 
                            removeFileUploadFromPostDraftUseCaseProvider, 
                            removeTooBigMediaFromPostDraftUseCaseProvider, 
                            retryUploadingFileUseCaseProvider, 
                            GetRemoveMediumDialogUseCase_Factory.create(), 
                            GetFailedMediaDialogUseCase_Factory.create(), 
                            GetErrorSavingPostDialogUseCase_Factory.create(),
                            getMediumTooBigDialogUseCaseProvider, 
                            GetFreemiumUploadQuotaReachedDialogUseCase_Factory.create(), 
                            deletePostDraftUseCaseProvider, 
                            savePostUseCaseProvider, 
                            isStreamAdminUseCaseProvider, 
                            getStreamUseCaseProvider, 
                            schedulerProvider, 
                            userPreferencesProvider, 
                            fileUtilsProvider, 
                            sharingAnalyticsProvider, 
                            StreamsAnalytics_Factory.create(), 
                            fileUploadStarterProvider, 
                            getStreamsUseCaseProvider, 
                            getCurrentUserUseCaseProvider);
            this.changeStreamSubscriptionUseCaseProvider = 
                    ChangeStreamSubscriptionUseCase_Factory.create(streamRepositoryProvider);
            this.updateStreamIfNeededUseCaseProvider = 
                    UpdateStreamIfNeededUseCase_Factory.create(
                            streamRepositoryProvider, connectivityServiceProvider);
            this.streamDetailsViewModelProvider = 
                    StreamDetailsViewModel_Factory.create(
                            applicationProvider, 
                            streamRepositoryProvider, 
                            changeStreamSubscriptionUseCaseProvider, 
                            updateStreamIfNeededUseCaseProvider);
            // Three profile use cases share profileRepositoryProvider, which is not assigned in
            // this method.
            this.observeProfilesUseCaseProvider = ObserveProfilesUseCase_Factory.create(profileRepositoryProvider);
            this.profilePaginatorFactoryProvider = ProfilePaginatorFactory_Factory.create(profileRepositoryProvider);
            this.clearFilteredProfilesUseCaseProvider = 
                    ClearFilteredProfilesUseCase_Factory.create(profileRepositoryProvider);
            this.showInviteButtonUseCaseProvider = 
                    ShowInviteButtonUseCase_Factory.create(getCurrentUserUseCaseProvider, featureFlagsProvider);
            this.userDirectoryViewModelProvider = 
                    UserDirectoryViewModel_Factory.create(
                            applicationProvider, 
                            observeProfilesUseCaseProvider, 
                            ProfileListItemsMapper_Factory.create(), 
                            profilePaginatorFactoryProvider, 
                            clearFilteredProfilesUseCaseProvider, 
                            showInviteButtonUseCaseProvider);
            // The restore and store video-position use cases share this repository. Positions
            // stored through one can therefore be read by the other.
            this.videoRepositoryProvider = new VideoRepositoryProvider(coreComponentParam);
            this.restoreVideoPositionUseCaseProvider = 
                    RestoreVideoPositionUseCase_Factory.create(videoRepositoryProvider);
            this.storeVideoPositionUseCaseProvider = 
                    StoreVideoPositionUseCase_Factory.create(videoRepositoryProvider);
            this.videoViewModelProvider = 
                    VideoViewModel_Factory.create(
                            applicationProvider, connectivityServiceProvider, restoreVideoPositionUseCaseProvider, storeVideoPositionUseCaseProvider);
            // Assigned before HelpAndSupportViewModel, which captures it.
            this.beekeeperSupportProvider = 
                    BeekeeperSupportProvider_Factory.create(
                            contextProvider, 
                            fileUtilsProvider, 
                            sessionManagerProvider, 
                            clientConfigObserverProvider, 
                            ioDispatcherProvider);
            this.helpAndSupportViewModelProvider = 
                    HelpAndSupportViewModel_Factory.create(
                            mainDispatcherProvider, beekeeperSupportProvider);
            // The duplicate-post, posting-into-multiple-streams, reactions and comment-suggestion
            // use cases all come from the multiplatform SDK provider. Each is wired just before
            // the view model that captures it.
            this.provideGetStreamsForPostDuplicationUseCaseTypeProvider = 
                    MultiplatformProvidersModule_ProvideGetStreamsForPostDuplicationUseCaseTypeFactory.create(
                            beekeeperSdkProvider);
            this.provideDuplicatePostUseCaseTypeProvider = 
                    MultiplatformProvidersModule_ProvideDuplicatePostUseCaseTypeFactory.create(
                            beekeeperSdkProvider);
            this.postDuplicateViewModelProvider = 
                    PostDuplicateViewModel_Factory.create(
                            provideGetStreamsForPostDuplicationUseCaseTypeProvider, 
                            provideDuplicatePostUseCaseTypeProvider, 
                            mainDispatcherProvider);
            this.provideGetStreamsForPostingIntoMultipleUseCaseProvider = 
                    MultiplatformProvidersModule_ProvideGetStreamsForPostingIntoMultipleUseCaseFactory.create(
                            beekeeperSdkProvider);
            this.selectMultipleStreamsViewModelProvider = 
                    SelectMultipleStreamsViewModel_Factory.create(
                            provideGetStreamsForPostingIntoMultipleUseCaseProvider, 
                            mainDispatcherProvider);
            this.provideGetPostReactionsUseCaseProvider = 
                    MultiplatformProvidersModule_ProvideGetPostReactionsUseCaseFactory.create(
                            beekeeperSdkProvider);
            this.postReactionsViewModelProvider = 
                    PostReactionsViewModel_Factory.create(
                            provideGetPostReactionsUseCaseProvider, mainDispatcherProvider);
            // This is the multiplatform GetCurrentUserUseCaseType. It is kept apart from
            // getCurrentUserUseCaseProvider, and only OfflineHomeViewModel reads it in this
            // method.
            this.getCurrentUserUseCaseProvider2 = new GetCurrentUserUseCaseProvider(coreComponentParam);
            this.offlineHomeViewModelProvider = 
                    OfflineHomeViewModel_Factory.create(
                            getCurrentUserUseCaseProvider2, featureFlagsProvider, connectivityServiceProvider, mainDispatcherProvider);
            // Must be assigned before streamPostViewModelProvider, together with
            // createCommentUseCaseProvider.
            this.provideFetchCommentSuggestionsUseCaseTypeProvider = 
                    MultiplatformProvidersModule_ProvideFetchCommentSuggestionsUseCaseTypeFactory.create(
                            beekeeperSdkProvider);
            this.createCommentUseCaseProvider = 
                    CreateCommentUseCase_Factory.create(
                            commentRepositoryProvider, StreamsAnalytics_Factory.create());
            // Uses the same upload, observe-upload and freemium-deletion providers as the comment
            // editor, so uploads from both screens go through one repository.
            this.streamPostViewModelProvider = 
                    StreamPostViewModel_Factory.create(
                            applicationProvider, 
                            commentRepositoryProvider, 
                            fileUploadUseCaseProvider, 
                            provideResourceUtilsProvider, 
                            markFileForDeletionForFreemiumAccountProvider, 
                            observeFileUploadUseCaseProvider, 
                            connectivityServiceProvider, 
                            featureFlagsProvider, 
                            schedulerProvider, 
                            provideFetchCommentSuggestionsUseCaseTypeProvider, 
                            createCommentUseCaseProvider, 
                            GetReplaceImageDialogUseCase_Factory.create());
            // Each value is a Provider, not a ViewModel, so a map lookup builds nothing by itself.
            // A fresh ViewModel is created only when the caller invokes get() on the looked-up
            // provider. The raw (Provider) casts are needed because each field is typed to its
            // concrete ViewModel, while the map's value type is Provider<ViewModel>. The 22 passed
            // to builder is the expected entry count and matches the 22 put calls below. When a
            // ViewModel is added or removed, change that number and the put list together. Each
            // key must appear only once.
            this.mapOfClassOfAndProviderOfViewModelProvider = 
                    MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(22)
                            .put(CommentEditorViewModel.class, (Provider) commentEditorViewModelProvider)
                            .put(CreatePinCodeViewModel.class, (Provider) createPinCodeViewModelProvider)
                            .put(EnableBiometricsViewModel.class, (Provider) enableBiometricsViewModelProvider)
                            .put(ForgotPinCodeViewModel.class, (Provider) forgotPinCodeViewModelProvider)
                            .put(PinCodeSettingsViewModel.class, (Provider) pinCodeSettingsViewModelProvider)
                            .put(PinCodeViewModel.class, (Provider) pinCodeViewModelProvider)
                            .put(ProfileEditorViewModel.class, (Provider) profileEditorViewModelProvider)
                            .put(InformationViewModel.class, (Provider) informationViewModelProvider)
                            .put(MoreViewModel.class, (Provider) moreViewModelProvider)
                            .put(AccountViewModel.class, (Provider) accountViewModelProvider)
                            .put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider)
                            .put(PollEditorViewModel.class, (Provider) pollEditorViewModelProvider)
                            .put(PostEditorViewModel.class, (Provider) postEditorViewModelProvider)
                            .put(StreamDetailsViewModel.class, (Provider) streamDetailsViewModelProvider)
                            .put(UserDirectoryViewModel.class, (Provider) userDirectoryViewModelProvider)
                            .put(VideoViewModel.class, (Provider) videoViewModelProvider)
                            .put(HelpAndSupportViewModel.class, (Provider) helpAndSupportViewModelProvider)
                            .put(PostDuplicateViewModel.class, (Provider) postDuplicateViewModelProvider)
                            .put(SelectMultipleStreamsViewModel.class, (Provider) selectMultipleStreamsViewModelProvider)
                            .put(PostReactionsViewModel.class, (Provider) postReactionsViewModelProvider)
                            .put(OfflineHomeViewModel.class, (Provider) offlineHomeViewModelProvider)
                            .put(StreamPostViewModel.class, (Provider) streamPostViewModelProvider)
                            .build();
        }
    }
}

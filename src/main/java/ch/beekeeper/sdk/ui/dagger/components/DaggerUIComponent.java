package ch.beekeeper.sdk.ui.dagger.components;

import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.bridge.usecase.IsWhitelistedBridgeUriUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallIdUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallServiceConfigurationType;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallTokenUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetPublicImageUrlUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.database.usecase.CleanUpDatabaseForLoggedOutUserUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.database.usecase.CleanUpDatabaseForSwitchedUserUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.more.support.usecase.GetHelpAndSupportSectionUseCase;
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.GetNotificationDotsUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.ShouldShowNotificationDotUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveManifestSyncErrorUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveOfflineDataUpdatesErrorUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType;
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.AccountResetServicesUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PurgeOfflineManifestsDataUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SyncManifestUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SyncOfflineDataUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.DuplicatePostUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.GetStreamsForPostDuplicationUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchCommentSuggestionsUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchPostUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.MarkPostAsReadUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.ReactToPostUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.SyncAndTrackReadPostsUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.UnreactToPostUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.usecase.GetStreamsForPostingIntoMultipleUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.usecases.GetPostReactionsUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.streams.sync.service.StreamsSyncServiceType;
import ch.beekeeper.clients.shared.sdk.components.updates.VersionUpgradeActionsExecutorType;
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType;
import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.PendoWrapper;
import ch.beekeeper.sdk.core.analytics.domains.AccountViewAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.HomeScreenAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.MiscAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.MoreAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.NavigationAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.NavigationExtensionsAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.NotificationsAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.OnboardingAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.ProfilesAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.QrScannerAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.SettingsAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.StreamPickerAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics_Factory;
import ch.beekeeper.sdk.core.authentication.PeriodicClientConfigUpdater;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.dagger.components.CoreComponent;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.DraftsDatabase;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager;
import ch.beekeeper.sdk.core.database.filemanager.AppRealmFileManager;
import ch.beekeeper.sdk.core.database.usecases.DeleteUnusedRealmFilesUseCase;
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactRepository;
import ch.beekeeper.sdk.core.domains.auth.AuthServiceProvider;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.config.UserRepository;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchClientConfigUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchClientConfigUseCase_Factory;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchPublicTenantConfigUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.GetClientConfigFromCacheUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.GetClientConfigFromCacheUseCase_Factory;
import ch.beekeeper.sdk.core.domains.config.usecases.StoreClientConfigUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.StoreClientConfigUseCase_Factory;
import ch.beekeeper.sdk.core.domains.featureflags.FeatureFlagsChangeObserver;
import ch.beekeeper.sdk.core.domains.files.FileDAO;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadUseCase_Factory;
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker_Starter_Factory;
import ch.beekeeper.sdk.core.domains.files.workers.FileUploadExecutor;
import ch.beekeeper.sdk.core.domains.files.workers.FileUploadManager;
import ch.beekeeper.sdk.core.domains.files.workers.FileUploadManager_Starter_Factory;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository;
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository;
import ch.beekeeper.sdk.core.domains.offline.OfflineDataSyncExecutor;
import ch.beekeeper.sdk.core.domains.offline.OfflineManifestSyncExecutor;
import ch.beekeeper.sdk.core.domains.profiles.BlockedProfileIdsProvider;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.domains.prompts.PromptRepository;
import ch.beekeeper.sdk.core.domains.push.notifications.PushNotificationServiceProvider;
import ch.beekeeper.sdk.core.domains.status.StatusRepository;
import ch.beekeeper.sdk.core.domains.streams.StreamRepository;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.BlockedPostIdsProvider;
import ch.beekeeper.sdk.core.domains.streams.posts.PostDAO;
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository_Factory;
import ch.beekeeper.sdk.core.domains.streams.posts.PostServiceProvider;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.MediumWrapperDAO;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftDAO;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository_Factory;
import ch.beekeeper.sdk.core.domains.streams.posts.usecases.CleanTemporaryPostReactionsUseCase;
import ch.beekeeper.sdk.core.domains.streams.posts.usecases.CleanTemporaryPostReactionsUseCase_Factory;
import ch.beekeeper.sdk.core.domains.streams.sync.FetchAndStoreStreamsUseCase;
import ch.beekeeper.sdk.core.domains.videos.VideoRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.network.DataFetchRetrier;
import ch.beekeeper.sdk.core.network.DataFetchRetrier_Factory;
import ch.beekeeper.sdk.core.network.NetworkConfigUpdater;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.pushnotifications.SystemNotificationsCreator;
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateFilters;
import ch.beekeeper.sdk.core.utils.AccountManagerProvider;
import ch.beekeeper.sdk.core.utils.CacheFileManager;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.LanguageUtils;
import ch.beekeeper.sdk.core.utils.compressors.VideoCompressor;
import ch.beekeeper.sdk.core.utils.compressors.VideoCompressor_Factory;
import ch.beekeeper.sdk.core.utils.encryption.TokenEncrypter;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.core.utils.workers.JobServiceUtil;
import ch.beekeeper.sdk.core.utils.workers.JobServiceUtil_Factory;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;
import ch.beekeeper.sdk.ui.activities.ActivityAuthManagerFactory;
import ch.beekeeper.sdk.ui.activities.ActivityAuthManagerFactory_Impl;
import ch.beekeeper.sdk.ui.activities.ActivityAuthManager_Factory;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.AnnouncementActivity;
import ch.beekeeper.sdk.ui.activities.AttachmentActivity;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.ComposerMediumActivity;
import ch.beekeeper.sdk.ui.activities.FileConfirmationActivity;
import ch.beekeeper.sdk.ui.activities.HomeActivity;
import ch.beekeeper.sdk.ui.activities.HomeActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.ImagesActivity;
import ch.beekeeper.sdk.ui.activities.ImagesActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity;
import ch.beekeeper.sdk.ui.activities.InviteUserActivity;
import ch.beekeeper.sdk.ui.activities.MissingProfileActivity;
import ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity;
import ch.beekeeper.sdk.ui.activities.OnboardingVideoActivity;
import ch.beekeeper.sdk.ui.activities.OnboardingVideoActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.ProfileActivity;
import ch.beekeeper.sdk.ui.activities.ProfileActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.ProfileEditorActivity;
import ch.beekeeper.sdk.ui.activities.ProfileEditorActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.QrOnboardingActivity;
import ch.beekeeper.sdk.ui.activities.QrReaderActivity;
import ch.beekeeper.sdk.ui.activities.QrReaderActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.SettingsActivity;
import ch.beekeeper.sdk.ui.activities.SettingsActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.SplashActivity;
import ch.beekeeper.sdk.ui.activities.SplashActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.StreamActivity;
import ch.beekeeper.sdk.ui.activities.StreamCommentLikesActivity;
import ch.beekeeper.sdk.ui.activities.StreamPostLikesActivity;
import ch.beekeeper.sdk.ui.activities.StreamSelectorActivity;
import ch.beekeeper.sdk.ui.activities.TrampolineActivity;
import ch.beekeeper.sdk.ui.activities.TrampolineActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity;
import ch.beekeeper.sdk.ui.adapters.BaseMentionSuggestionAdapter;
import ch.beekeeper.sdk.ui.adapters.CommentAdapter;
import ch.beekeeper.sdk.ui.adapters.CommentAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.EditableLabelAdapter;
import ch.beekeeper.sdk.ui.adapters.LabelSuggestionAdapter;
import ch.beekeeper.sdk.ui.adapters.LabelSuggestionAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.PostAdapter;
import ch.beekeeper.sdk.ui.adapters.PostAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.ProfileAdapter;
import ch.beekeeper.sdk.ui.adapters.ProfileAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter;
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.analytics.PushNotificationsAnalytics;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics_Factory;
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity;
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity_MembersInjector;
import ch.beekeeper.sdk.ui.authentication.usecases.AccountExitCleanUpUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.AccountExitCleanUpUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.CanAllowSkippingSSOLoginUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.CleanAccountNotificationsAndChannelsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.CleanAccountNotificationsAndChannelsUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.DeleteAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.DeleteAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.DeleteCurrentAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.DeleteCurrentAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.ExtractCredentialsBundleFromAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.ExtractCredentialsBundleFromAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.FindPreviousLoggedInAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.FindPreviousLoggedInAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.GetAccountByUserIdUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.GetAccountByUserIdUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.GetAccountSessionDetailsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.GetAccountSessionDetailsUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.GetLoginConfirmationPromptMessageUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.InitAnalyticsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.InitAnalyticsUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountConfigurationsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountConfigurationsUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadLastLoggedInAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadLastLoggedInAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.MigrateCustomAppAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.MigrateCustomAppAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.MigrateLegacyLoggedInAccountsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.MigrateLegacyLoggedInAccountsUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.RequestNewCredentialsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.RequestNewCredentialsUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.SetLastLoggedInAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.SetLastLoggedInAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.StoreAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.StoreAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.SwitchAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.SwitchAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.TrackAccountSwitchUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.TrackAccountSwitchUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.TrackAppResumedUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.TrackAppResumedUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.TrackMultiLoginAccountAddedUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.TrackMultiLoginAppLoadedUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.TrackMultiLoginAppLoadedUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.UpdateAccountCredentialsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.UpdateAccountCredentialsUseCase_Factory;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.config.BeekeeperColors_Factory;
import ch.beekeeper.sdk.ui.controllers.BaseController;
import ch.beekeeper.sdk.ui.controllers.BaseController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.CommentController;
import ch.beekeeper.sdk.ui.controllers.CommentController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.PostController;
import ch.beekeeper.sdk.ui.controllers.PostController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.ProfileController;
import ch.beekeeper.sdk.ui.controllers.ProfileController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.StreamController;
import ch.beekeeper.sdk.ui.controllers.StreamController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.TranslationController;
import ch.beekeeper.sdk.ui.controllers.TranslationController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.UserController;
import ch.beekeeper.sdk.ui.controllers.UserController_MembersInjector;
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
import ch.beekeeper.sdk.ui.customviews.PhotoThumbnailView;
import ch.beekeeper.sdk.ui.customviews.PhotoThumbnailView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.PostView;
import ch.beekeeper.sdk.ui.customviews.PostView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView;
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.SwitchIconButton;
import ch.beekeeper.sdk.ui.customviews.SwitchIconButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedButton;
import ch.beekeeper.sdk.ui.customviews.ThemedButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar;
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton;
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedProgressSpinner;
import ch.beekeeper.sdk.ui.customviews.ThemedProgressSpinner_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedSearchView;
import ch.beekeeper.sdk.ui.customviews.ThemedSearchView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar;
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedSwitch;
import ch.beekeeper.sdk.ui.customviews.ThemedSwitch_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.TruncatingTextView;
import ch.beekeeper.sdk.ui.customviews.TruncatingTextView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingPlayButton;
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingPlayButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.WebView;
import ch.beekeeper.sdk.ui.customviews.WebView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.toolbar.ToolbarRoundedCornersView;
import ch.beekeeper.sdk.ui.customviews.toolbar.ToolbarRoundedCornersView_MembersInjector;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIActivitySubcomponent;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIBroadcastReceiverSubcomponent;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIFragmentSubcomponent;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIServiceSubcomponent;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIWorkerSubcomponent;
import ch.beekeeper.sdk.ui.dagger.factories.HelpAndSupportUrlFactory;
import ch.beekeeper.sdk.ui.dagger.factories.HelpAndSupportUrlFactory_Impl;
import ch.beekeeper.sdk.ui.dagger.factories.UIViewModelProviderFactory;
import ch.beekeeper.sdk.ui.dagger.factories.UIViewModelProviderFactory_Factory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideCleanUpDatabaseForLoggedOutUserUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideCleanUpDatabaseForSwitchedUserUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideDuplicatePostUseCaseTypeFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideFetchCommentSuggestionsUseCaseTypeFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideGetCallIdUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideGetCallServiceConfigurationUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideGetCallTokenUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideGetNotificationDotUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideGetPostReactionsUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideGetPostUseCaseTypeFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideGetPublicImageUrlUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideGetStreamsForPostDuplicationUseCaseTypeFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideGetStreamsForPostingIntoMultipleUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideIsWhitelistedBridgeUriUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideMarkPostAsReadUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideReactToPostUseCaseTypeFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideShouldShowNotificationsDotUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideStreamsSyncServiceTypeFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideSyncAndTrackReadPostsUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideUnreactToPostReactionUseCaseTypeFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideAppLockStorageFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideAudioPlayerFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideDeviceBiometricsFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideDeviceUtilsFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideGetHelpAndSupportSectionUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideGetOfflineSyncErrorDialogUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideHomeTabProviderFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideNavigationLifecycleTrackerFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideObserveProfilesUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideOfflineSyncDialogObserverUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideResourceUtilsFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideSyncManifestUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideViewModelProviderFactoryFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvidesSyncOfflineDataUseCaseTypeFactory;
import ch.beekeeper.sdk.ui.dialogs.PostActionListDialog;
import ch.beekeeper.sdk.ui.dialogs.PostActionListDialog_MembersInjector;
import ch.beekeeper.sdk.ui.domains.account.AccountActivity;
import ch.beekeeper.sdk.ui.domains.account.AccountFragment;
import ch.beekeeper.sdk.ui.domains.account.AccountViewModel;
import ch.beekeeper.sdk.ui.domains.account.AccountViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.artifacts.ArtifactActivity;
import ch.beekeeper.sdk.ui.domains.artifacts.ArtifactActivity_MembersInjector;
import ch.beekeeper.sdk.ui.domains.files.usecases.DeleteDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.DeleteDownloadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadsUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloaderFactory;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloaderFactory_Impl;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloader_Factory;
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter;
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter_Factory;
import ch.beekeeper.sdk.ui.domains.home.OfflineHomeViewModel;
import ch.beekeeper.sdk.ui.domains.home.OfflineHomeViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.information.InformationActivity;
import ch.beekeeper.sdk.ui.domains.information.usecases.BeekeeperPrivacyPolicyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.BeekeeperPrivacyPolicyNameUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyNameUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyPrivacyPolicyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyPrivacyPolicyNameUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.information.usecases.VersionNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.VersionNameUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.information.viewmodels.InformationViewModel;
import ch.beekeeper.sdk.ui.domains.information.viewmodels.InformationViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.more.MoreFragment;
import ch.beekeeper.sdk.ui.domains.more.adapters.ObserveFilteredMoreItemsUseCase;
import ch.beekeeper.sdk.ui.domains.more.adapters.ObserveFilteredMoreItemsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.more.usecases.ClickNavigationExtensionUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.ClickNavigationExtensionUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.more.usecases.GetMoreAdapterItemsUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.GetMoreAdapterItemsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.more.usecases.UpdateNavigationExtensionsIfNeededUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.UpdateNavigationExtensionsIfNeededUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.more.viewmodels.MoreViewModel;
import ch.beekeeper.sdk.ui.domains.more.viewmodels.MoreViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.more.views.NavigationExtensionView;
import ch.beekeeper.sdk.ui.domains.more.views.NavigationExtensionView_MembersInjector;
import ch.beekeeper.sdk.ui.domains.more.workers.NavigationExtensionSyncWorker;
import ch.beekeeper.sdk.ui.domains.more.workers.NavigationExtensionSyncWorker_MembersInjector;
import ch.beekeeper.sdk.ui.domains.notifications.NotificationsFragment;
import ch.beekeeper.sdk.ui.domains.notifications.adapters.NotificationAdapter;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.FetchNotificationsUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.FetchNotificationsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.MarkAllNotificationsAsReadUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.MarkAllNotificationsAsReadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ResetNotificationCountUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ResetNotificationCountUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel;
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncInitiator;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncInitiator_Factory;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncManager;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncManager_Factory;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncStarter;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncStarter_Factory;
import ch.beekeeper.sdk.ui.domains.offline.ServiceWorkerInstaller;
import ch.beekeeper.sdk.ui.domains.offline.ServiceWorkerInstaller_Factory;
import ch.beekeeper.sdk.ui.domains.offline.workers.PeriodicOfflineModeWorker;
import ch.beekeeper.sdk.ui.domains.offline.workers.PeriodicOfflineModeWorker_MembersInjector;
import ch.beekeeper.sdk.ui.domains.offline.workers.PeriodicOfflineModeWorker_Starter_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.UserDirectoryActivity;
import ch.beekeeper.sdk.ui.domains.profiles.UserDirectoryFragment;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ClearFilteredProfilesUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ClearFilteredProfilesUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ObserveProfilesUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ObserveProfilesUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowInviteButtonUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowInviteButtonUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.viewmodels.UserDirectoryViewModel;
import ch.beekeeper.sdk.ui.domains.profiles.viewmodels.UserDirectoryViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.prompts.UrlPromptActivity;
import ch.beekeeper.sdk.ui.domains.prompts.usecases.AddPromptEventUseCase;
import ch.beekeeper.sdk.ui.domains.prompts.usecases.FetchPromptsUseCase;
import ch.beekeeper.sdk.ui.domains.prompts.utils.PromptHandler;
import ch.beekeeper.sdk.ui.domains.settings.NotificationSettingsActivity;
import ch.beekeeper.sdk.ui.domains.settings.NotificationSettingsActivity_MembersInjector;
import ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorActivity;
import ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorFragment;
import ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorFragment_MembersInjector;
import ch.beekeeper.sdk.ui.domains.streams.comments.usecases.ClearCommentDraftFileUseCase;
import ch.beekeeper.sdk.ui.domains.streams.comments.usecases.CreateCommentUseCase;
import ch.beekeeper.sdk.ui.domains.streams.comments.usecases.CreateCommentUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels.CommentEditorViewModel;
import ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels.CommentEditorViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.polls.PollEditorActivity;
import ch.beekeeper.sdk.ui.domains.streams.polls.PollEditorFragment;
import ch.beekeeper.sdk.ui.domains.streams.polls.viewmodels.PollEditorViewModel;
import ch.beekeeper.sdk.ui.domains.streams.polls.viewmodels.PollEditorViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity;
import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity_MembersInjector;
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewmodels.StreamPostViewModel;
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewmodels.StreamPostViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.duplicate.DuplicatePostStreamSelectorFragment;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.duplicate.DuplicatePostStreamSelectorFragment_MembersInjector;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.duplicate.PostDuplicateViewModel;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.duplicate.PostDuplicateViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.posttomultiple.SelectMultipleStreamsFragment;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.posttomultiple.SelectMultipleStreamsFragment_MembersInjector;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.posttomultiple.SelectMultipleStreamsViewModel;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.posttomultiple.SelectMultipleStreamsViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.PostReactionsFragment;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.PostReactionsFragment_MembersInjector;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.PostReactionsViewModel;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.PostReactionsViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorFragment;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorFragment_MembersInjector;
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
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.ObserveTemporaryPostReactionUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.PreProcessVideoBeforeUploadUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.PreProcessVideoBeforeUploadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.ReactToPostUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveFileUploadFromPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveFileUploadFromPostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveMediumFromPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveMediumFromPostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveTemporaryPostReactionUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveTooBigMediaFromPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveTooBigMediaFromPostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RetryUploadingFileUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RetryUploadingFileUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.SavePostUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.SavePostUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.SaveTemporaryPostReactionUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.UnreactToPostUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.UpdatePostReadStatusUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamsUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.IsStreamAdminUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.IsStreamAdminUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostEditorViewModel;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostEditorViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsFragment;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.ChangeStreamSubscriptionUseCase;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.ChangeStreamSubscriptionUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.UpdateStreamIfNeededUseCase;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.UpdateStreamIfNeededUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels.StreamDetailsViewModel;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels.StreamDetailsViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.utils.PostReactionQueue;
import ch.beekeeper.sdk.ui.domains.streams.utils.PostReactionQueue_Factory;
import ch.beekeeper.sdk.ui.domains.support.BeekeeperSupportProvider;
import ch.beekeeper.sdk.ui.domains.support.BeekeeperSupportProvider_Factory;
import ch.beekeeper.sdk.ui.domains.support.HelpAndSupportActivity;
import ch.beekeeper.sdk.ui.domains.support.HelpAndSupportFragment;
import ch.beekeeper.sdk.ui.domains.support.HelpAndSupportFragment_MembersInjector;
import ch.beekeeper.sdk.ui.domains.support.HelpAndSupportViewModel;
import ch.beekeeper.sdk.ui.domains.support.HelpAndSupportViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetTenantFQDNUseCase;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetTenantFQDNUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.videocall.VideoCallActivity;
import ch.beekeeper.sdk.ui.domains.videocall.VideoCallActivity_MembersInjector;
import ch.beekeeper.sdk.ui.domains.videocall.VideoCallManager;
import ch.beekeeper.sdk.ui.domains.videocall.VideoCallManager_Factory;
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity;
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity_MembersInjector;
import ch.beekeeper.sdk.ui.domains.videos.usecases.RestoreVideoPositionUseCase;
import ch.beekeeper.sdk.ui.domains.videos.usecases.RestoreVideoPositionUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.videos.usecases.StoreVideoPositionUseCase;
import ch.beekeeper.sdk.ui.domains.videos.usecases.StoreVideoPositionUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.videos.viewmodels.VideoViewModel;
import ch.beekeeper.sdk.ui.domains.videos.viewmodels.VideoViewModel_Factory;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.BaseProfilesFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ComposerMediumFragment;
import ch.beekeeper.sdk.ui.fragments.ConnectivityFragment;
import ch.beekeeper.sdk.ui.fragments.ConnectivityFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.FileConfirmationFragment;
import ch.beekeeper.sdk.ui.fragments.FileConfirmationFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment;
import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ImageFragment;
import ch.beekeeper.sdk.ui.fragments.ImageFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.InternalBrowserFragment;
import ch.beekeeper.sdk.ui.fragments.InviteUserFragment;
import ch.beekeeper.sdk.ui.fragments.InviteUserSuccessFragment;
import ch.beekeeper.sdk.ui.fragments.LoadingContentFragment;
import ch.beekeeper.sdk.ui.fragments.MovePostStreamSelectorFragment;
import ch.beekeeper.sdk.ui.fragments.MovePostStreamSelectorFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.OnboardingStartFragment;
import ch.beekeeper.sdk.ui.fragments.PushNotificationAvailabilityFragment;
import ch.beekeeper.sdk.ui.fragments.PushNotificationAvailabilityFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.QrOnboardingFragment;
import ch.beekeeper.sdk.ui.fragments.StreamCommentLikesFragment;
import ch.beekeeper.sdk.ui.fragments.StreamFragment;
import ch.beekeeper.sdk.ui.fragments.StreamFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.StreamPostLikesFragment;
import ch.beekeeper.sdk.ui.fragments.StreamSelectorFragment;
import ch.beekeeper.sdk.ui.fragments.StreamSelectorFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.StreamWrapperFragment;
import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment;
import ch.beekeeper.sdk.ui.fragments.UrlPromptFragment;
import ch.beekeeper.sdk.ui.fragments.UrlPromptFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.UserSelectorFragment;
import ch.beekeeper.sdk.ui.fragments.WebViewFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.bottomsheet.BaseFullScreenBottomSheetDialogFragment_MembersInjector;
import ch.beekeeper.sdk.ui.initialization.BeekeeperSdkInitializer;
import ch.beekeeper.sdk.ui.initialization.BeekeeperSdkInitializer_MembersInjector;
import ch.beekeeper.sdk.ui.initialization.SharingTargetRegistrator;
import ch.beekeeper.sdk.ui.initialization.SharingTargetRegistrator_MembersInjector;
import ch.beekeeper.sdk.ui.initialization.TabRegistrator;
import ch.beekeeper.sdk.ui.initialization.TabRegistrator_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.pincode.AppLockController_Factory;
import ch.beekeeper.sdk.ui.pincode.AppLockRouter;
import ch.beekeeper.sdk.ui.pincode.AppLockRouter_Factory;
import ch.beekeeper.sdk.ui.pincode.AppLockStorage;
import ch.beekeeper.sdk.ui.pincode.AppLockStorageImpl;
import ch.beekeeper.sdk.ui.pincode.DeviceBiometrics;
import ch.beekeeper.sdk.ui.pincode.ui.activities.ChangePinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.EnableBiometricsActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.EnableBiometricsActivity_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeSettingsActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeSettingsActivity_MembersInjector;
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
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView;
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonView;
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonView_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.DynamicShortcutsHandler;
import ch.beekeeper.sdk.ui.pushnotifications.DynamicShortcutsHandler_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.NotificationPermissionPreferenceEditor;
import ch.beekeeper.sdk.ui.pushnotifications.NotificationPermissionPreferenceEditor_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.NotificationPermissionRepository;
import ch.beekeeper.sdk.ui.pushnotifications.NotificationPermissionRepository_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationAvailabilityChecker;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationAvailabilityChecker_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationChannels;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationChannels_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationCleaner;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationCleaner_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHelper;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHelper_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPayloadHandler;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPublisher;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPublisher_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationStorage;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationStorage_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationTokenManager;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationTokenManager_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.UpdateNotificationPublisherQueue;
import ch.beekeeper.sdk.ui.pushnotifications.UpdateNotificationPublisherQueue_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.usecases.GetNotificationSubTextUseCase_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.usecases.GetUsersWithNotificationsUseCase;
import ch.beekeeper.sdk.ui.pushnotifications.usecases.GetUsersWithNotificationsUseCase_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.usecases.TrackPushNotificationClickedUseCase;
import ch.beekeeper.sdk.ui.pushnotifications.usecases.TrackPushNotificationReceivedUseCase;
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider;
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider_Factory;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter_Factory;
import ch.beekeeper.sdk.ui.urls.HelpAndSupportUrl_Factory;
import ch.beekeeper.sdk.ui.urls.RoutingInitializer;
import ch.beekeeper.sdk.ui.urls.RoutingInitializer_MembersInjector;
import ch.beekeeper.sdk.ui.urls.StreamUrl;
import ch.beekeeper.sdk.ui.urls.StreamUrl_MembersInjector;
import ch.beekeeper.sdk.ui.usecases.dialog.GetDiscardWarningDialogUseCase_Factory;
import ch.beekeeper.sdk.ui.usecases.dialog.GetOfflineSyncErrorDialogUseCaseType;
import ch.beekeeper.sdk.ui.usecases.dialog.GetReplaceImageDialogUseCase_Factory;
import ch.beekeeper.sdk.ui.usecases.dialog.OfflineSyncDialogObserverUseCaseType;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.AppStateHelper_Factory;
import ch.beekeeper.sdk.ui.utils.AppUpgradeHandler;
import ch.beekeeper.sdk.ui.utils.AppUpgradeHandler_MembersInjector;
import ch.beekeeper.sdk.ui.utils.DataLoader;
import ch.beekeeper.sdk.ui.utils.DataLoader_MembersInjector;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.ErrorHandler_Factory;
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils_MembersInjector;
import ch.beekeeper.sdk.ui.utils.LinkHandler;
import ch.beekeeper.sdk.ui.utils.LinkHandler_MembersInjector;
import ch.beekeeper.sdk.ui.utils.OnboardingManager;
import ch.beekeeper.sdk.ui.utils.OnboardingManager_MembersInjector;
import ch.beekeeper.sdk.ui.utils.OnboardingUtils;
import ch.beekeeper.sdk.ui.utils.OnboardingUtils_MembersInjector;
import ch.beekeeper.sdk.ui.utils.PermissionChecker;
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer;
import ch.beekeeper.sdk.ui.utils.audio.AudioRecorderFactory;
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider;
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors;
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils;
import ch.beekeeper.sdk.ui.utils.emoji.EmojiLocationsFinder;
import ch.beekeeper.sdk.ui.utils.emoji.EmojiUtils;
import ch.beekeeper.sdk.ui.utils.initialization.BackgroundAppInitializer;
import ch.beekeeper.sdk.ui.utils.initialization.BackgroundAppInitializer_Factory;
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler;
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler_MembersInjector;
import ch.beekeeper.sdk.ui.utils.intent.NotAuthenticatedIntentHandler;
import ch.beekeeper.sdk.ui.utils.intent.NotAuthenticatedIntentHandler_Factory;
import ch.beekeeper.sdk.ui.utils.navigation.NavigationLifecycleTrackerType;
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;
import ch.beekeeper.sdk.ui.utils.support.SupportEmailComposer;
import ch.beekeeper.sdk.ui.utils.support.SupportEmailComposer_Factory;
import ch.beekeeper.sdk.ui.viewmodels.ProfileEditorViewModel;
import ch.beekeeper.sdk.ui.viewmodels.ProfileEditorViewModel_Factory;
import ch.beekeeper.sdk.ui.webviews.WaitForBridgeInjectUseCase;
import ch.beekeeper.sdk.ui.webviews.actions.BridgeActionsResolver;
import ch.beekeeper.sdk.ui.webviews.actions.SyncManifestActionInitializer;
import ch.beekeeper.sdk.ui.webviews.actions.SyncOfflineDataActionInitializer;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger component implementation for UIComponent. It is not constructed directly; the only entry
 * point is builder(). Each subcomponent below keeps a reference to the parent UIComponentImpl and
 * pulls every shared binding from it, so subcomponents never own the scoped providers themselves.
 */
public final class DaggerUIComponent {
  private DaggerUIComponent() {
  }

  /**
   * Returns the Builder, which must be given its required modules and dependencies before build().
   * The private constructor keeps this class from being instantiated, so builder() is the only way
   * in.
   */
  public static UIComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Member injection for WorkManager workers. The worker instances are created by the platform,
   * not by Dagger, so fields are set after construction through inject(). Nothing is cached here;
   * each call reads the parent's providers again.
   */
  private static final class UIWorkerSubcomponentImpl implements UIWorkerSubcomponent {
    /**
     * Self reference kept in the same form as the other subcomponents. It is not read within this
     * class.
     */
    private final UIWorkerSubcomponentImpl uIWorkerSubcomponentImpl = this;

    private final UIComponentImpl uIComponentImpl;

    private UIWorkerSubcomponentImpl(UIComponentImpl uIComponentImpl) {
      this.uIComponentImpl = uIComponentImpl;
    }

    @Override
    public void inject(PeriodicOfflineModeWorker worker) {
      injectPeriodicOfflineModeWorker(worker);
    }

    /**
     * Sets the three fields on the worker and returns the same instance. The first value comes
     * from a provider held by the parent, so its scoping is decided there. The other two come from
     * coreComponent and pass through checkNotNullFromComponent, which throws if the core component
     * returns null instead of injecting null into the worker.
     */
    private PeriodicOfflineModeWorker injectPeriodicOfflineModeWorker(
        PeriodicOfflineModeWorker instance) {
      PeriodicOfflineModeWorker_MembersInjector.injectOfflineModeSyncInitiator(instance, uIComponentImpl.offlineModeSyncInitiatorProvider.get());
      PeriodicOfflineModeWorker_MembersInjector.injectOfflineManifestSyncExecutor(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.offlineManifestSyncExecutor()));
      PeriodicOfflineModeWorker_MembersInjector.injectOfflineDataSyncExecutor(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.offlineDataSyncExecutor()));
      return instance;
    }
  }

  /**
   * Member injection for PushNotificationService and NavigationExtensionSyncWorker. Helper objects
   * such as the payload handler and the tracking use case are built fresh on every inject() call.
   * Two injected services therefore never share one of these instances.
   */
  private static final class UIServiceSubcomponentImpl implements UIServiceSubcomponent {
    private final UIServiceSubcomponentImpl uIServiceSubcomponentImpl = this;

    private final UIComponentImpl uIComponentImpl;

    private UIServiceSubcomponentImpl(UIComponentImpl uIComponentImpl) {
      this.uIComponentImpl = uIComponentImpl;
    }

    /**
     * Builds a new handler on each call. The session manager is checked for null at build time, so
     * a missing core binding fails here rather than later while a push is being handled.
     */
    private PushNotificationPayloadHandler pushNotificationPayloadHandler() {
      return new PushNotificationPayloadHandler(uIComponentImpl.pushNotificationHandlerProvider.get(), uIComponentImpl.accountRealmTransactionHandler(), Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
    }

    /**
     * Each call gets a new PushNotificationsAnalytics, created with no dependencies. The clock and
     * the IO dispatcher come from coreComponent, so tests can replace them there.
     */
    private TrackPushNotificationReceivedUseCase trackPushNotificationReceivedUseCase() {
      return new TrackPushNotificationReceivedUseCase(uIComponentImpl.loadAllAccountsDetailsUseCase(), Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.appPreferences()), new PushNotificationsAnalytics(), Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clock()), Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.ioDispatcher()));
    }

    @Override
    public void inject(PushNotificationService service) {
      injectPushNotificationService(service);
    }

    @Override
    public void inject(NavigationExtensionSyncWorker worker) {
      injectNavigationExtensionSyncWorker(worker);
    }

    /**
     * Fills the service fields one setter at a time, in this order. The payload handler and the
     * tracking use case are new objects. The session manager and feature flags come from
     * coreComponent and are null-checked. If one of the core getters returns null, the service is
     * left partly injected when the exception is thrown.
     */
    private PushNotificationService injectPushNotificationService(PushNotificationService instance) {
      PushNotificationService_MembersInjector.injectPushNotificationPayloadHandler(instance, pushNotificationPayloadHandler());
      PushNotificationService_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      PushNotificationService_MembersInjector.injectPushNotificationTokenManager(instance, uIComponentImpl.pushNotificationTokenManager());
      PushNotificationService_MembersInjector.injectTrackPushNotificationReceived(instance, trackPushNotificationReceivedUseCase());
      PushNotificationService_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      PushNotificationService_MembersInjector.injectIoScope(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.appIoScope()));
      return instance;
    }

    /**
     * Both use cases are built by the parent component on each call. This worker takes no values
     * from coreComponent directly.
     */
    private NavigationExtensionSyncWorker injectNavigationExtensionSyncWorker(
        NavigationExtensionSyncWorker instance) {
      NavigationExtensionSyncWorker_MembersInjector.injectUpdateNavigationExtensionsIfNeededUseCase(instance, uIComponentImpl.updateNavigationExtensionsIfNeededUseCase());
      NavigationExtensionSyncWorker_MembersInjector.injectFetchNavigationExtensionsUseCase(instance, uIComponentImpl.fetchNavigationExtensionsUseCase());
      return instance;
    }
  }

  /**
   * Member injection for fragments. Most inject methods first set the shared BaseFragment fields,
   * then any fields specific to that fragment. Helper factories in this class build a new object
   * on every call and do not cache it.
   */
  private static final class UIFragmentSubcomponentImpl implements UIFragmentSubcomponent {
    private final UIFragmentSubcomponentImpl uIFragmentSubcomponentImpl = this;
    /**
     * All shared dependencies are reached through this parent component reference. The
     * subcomponent itself builds only the bridge resolver, the wait-for-inject use case and the
     * home screen analytics.
     */
    private final UIComponentImpl uIComponentImpl;

    private UIFragmentSubcomponentImpl(UIComponentImpl uIComponentImpl) {
      this.uIComponentImpl = uIComponentImpl;
    }

    /**
     * The use-case type for manifest sync comes from a factory method on the parent. The
     * offline-data type below comes from a provider field instead, so the two may differ in
     * scoping.
     */
    private SyncManifestActionInitializer syncManifestActionInitializer() {
      return new SyncManifestActionInitializer(uIComponentImpl.syncManifestUseCaseType());
    }

    private SyncOfflineDataActionInitializer syncOfflineDataActionInitializer() {
      return new SyncOfflineDataActionInitializer(uIComponentImpl.providesSyncOfflineDataUseCaseTypeProvider.get());
    }

    /**
     * Builds a new resolver with both initializers on each call. Whichever action initializers are
     * passed in here are the only ones this resolver receives.
     */
    private BridgeActionsResolver bridgeActionsResolver() {
      return new BridgeActionsResolver(syncManifestActionInitializer(), syncOfflineDataActionInitializer());
    }

    private WaitForBridgeInjectUseCase waitForBridgeInjectUseCase() {
      return new WaitForBridgeInjectUseCase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()), Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.performanceTrackingService()), Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.ioDispatcher()));
    }

    private HomeScreenAnalytics homeScreenAnalytics() {
      return new HomeScreenAnalytics(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()), Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
    }

    /**
     * Blocked profile and blocked post ids are each read through a new provider built from
     * appPreferences and featureFlags. No instance is shared between fragments.
     */
    private BlockedProfileIdsProvider blockedProfileIdsProvider() {
      return new BlockedProfileIdsProvider(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.appPreferences()), Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
    }

    private BlockedPostIdsProvider blockedPostIdsProvider() {
      return new BlockedPostIdsProvider(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.appPreferences()), Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
    }

    private UpdatePostReadStatusUseCase updatePostReadStatusUseCase() {
      return new UpdatePostReadStatusUseCase(uIComponentImpl.postRepository(), Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.ioDispatcher()));
    }

    /**
     * A new PromptRepository is created per call. Each AddPromptEventUseCase therefore holds its
     * own repository, wrapping the core prompt service provider.
     */
    private PromptRepository promptRepository() {
      return new PromptRepository(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.promptServiceProvider()));
    }

    private AddPromptEventUseCase addPromptEventUseCase() {
      return new AddPromptEventUseCase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.ioDispatcher()), promptRepository());
    }

    @Override
    public void inject(CommentEditorFragment fragment) {
      injectCommentEditorFragment(fragment);
    }

    @Override
    public void inject(ComposerMediumFragment fragment) {
      injectComposerMediumFragment(fragment);
    }

    @Override
    public void inject(ConnectivityFragment fragment) {
      injectConnectivityFragment(fragment);
    }

    @Override
    public void inject(FileConfirmationFragment fragment) {
      injectFileConfirmationFragment(fragment);
    }

    @Override
    public void inject(HomeScreenFragment fragment) {
      injectHomeScreenFragment(fragment);
    }

    @Override
    public void inject(ImageFragment fragment) {
      injectImageFragment(fragment);
    }

    @Override
    public void inject(InternalBrowserFragment fragment) {
      injectInternalBrowserFragment(fragment);
    }

    @Override
    public void inject(InviteUserFragment fragment) {
      injectInviteUserFragment(fragment);
    }

    @Override
    public void inject(InviteUserSuccessFragment fragment) {
      injectInviteUserSuccessFragment(fragment);
    }

    @Override
    public void inject(LoadingContentFragment fragment) {
      injectLoadingContentFragment(fragment);
    }

    @Override
    public void inject(MoreFragment fragment) {
      injectMoreFragment(fragment);
    }

    @Override
    public void inject(MovePostStreamSelectorFragment fragment) {
      injectMovePostStreamSelectorFragment(fragment);
    }

    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    @Override
    public void inject(OnboardingStartFragment fragment) {
      injectOnboardingStartFragment(fragment);
    }

    @Override
    public void inject(PollEditorFragment fragment) {
      injectPollEditorFragment(fragment);
    }

    @Override
    public void inject(PostEditorFragment fragment) {
      injectPostEditorFragment(fragment);
    }

    @Override
    public void inject(QrOnboardingFragment fragment) {
      injectQrOnboardingFragment(fragment);
    }

    @Override
    public void inject(SelectMultipleStreamsFragment fragment) {
      injectSelectMultipleStreamsFragment(fragment);
    }

    @Override
    public void inject(StreamCommentLikesFragment fragment) {
      injectStreamCommentLikesFragment(fragment);
    }

    @Override
    public void inject(StreamDetailsFragment fragment) {
      injectStreamDetailsFragment(fragment);
    }

    @Override
    public void inject(StreamFragment fragment) {
      injectStreamFragment(fragment);
    }

    @Override
    public void inject(StreamPostLikesFragment fragment) {
      injectStreamPostLikesFragment(fragment);
    }

    @Override
    public void inject(StreamSelectorFragment fragment) {
      injectStreamSelectorFragment(fragment);
    }

    @Override
    public void inject(StreamsTabFragment fragment) {
      injectStreamsTabFragment(fragment);
    }

    @Override
    public void inject(StreamWrapperFragment fragment) {
      injectStreamWrapperFragment(fragment);
    }

    @Override
    public void inject(UserDirectoryFragment fragment) {
      injectUserDirectoryFragment(fragment);
    }

    @Override
    public void inject(UserSelectorFragment fragment) {
      injectUserSelectorFragment(fragment);
    }

    @Override
    public void inject(UrlPromptFragment fragment) {
      injectUrlPromptFragment(fragment);
    }

    @Override
    public void inject(AccountFragment fragment) {
      injectAccountFragment(fragment);
    }

    @Override
    public void inject(PushNotificationAvailabilityFragment fragment) {
      injectPushNotificationAvailabilityFragment(fragment);
    }

    @Override
    public void inject(HelpAndSupportFragment fragment) {
      injectHelpAndSupportFragment(fragment);
    }

    @Override
    public void inject(DuplicatePostStreamSelectorFragment fragment) {
      injectDuplicatePostStreamSelectorFragment(fragment);
    }

    @Override
    public void inject(PostReactionsFragment fragment) {
      injectPostReactionsFragment(fragment);
    }

    /**
     * Sets the eight BaseFragment fields, then the fragment-specific profile service. Every
     * fragment that extends BaseFragment repeats these eight lines in this order. Colors, the
     * error handler and the ViewModel factory come from parent providers. The preferences, flags,
     * network and session come from null-checked core getters.
     */
    private CommentEditorFragment injectCommentEditorFragment(CommentEditorFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      CommentEditorFragment_MembersInjector.injectProfileService(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.profileServiceProvider()));
      return instance;
    }

    /**
     * Sets only the BaseFragment fields; this fragment declares no injected fields of its own.
     */
    private ComposerMediumFragment injectComposerMediumFragment(ComposerMediumFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Does not use BaseFragment_MembersInjector, so none of the base fields such as colors or the
     * error handler are set here. Only its own four fields are injected. The download starter
     * comes from the parent method starter2.
     */
    private ConnectivityFragment injectConnectivityFragment(ConnectivityFragment instance) {
      ConnectivityFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      ConnectivityFragment_MembersInjector.injectAppLifecycleObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.appLifecycleObserver()));
      ConnectivityFragment_MembersInjector.injectFileDownloadWorkerStarter(instance, uIComponentImpl.starter2());
      ConnectivityFragment_MembersInjector.injectFileUploadStarter(instance, uIComponentImpl.fileUploadStarter());
      return instance;
    }

    /**
     * Sets the BaseFragment fields, then the permission checker, which the parent builds anew on
     * each call.
     */
    private FileConfirmationFragment injectFileConfirmationFragment(FileConfirmationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      FileConfirmationFragment_MembersInjector.injectPermissionChecker(instance, uIComponentImpl.permissionChecker());
      return instance;
    }

    /**
     * HomeScreenFragment gets the full BaseFragment set, then the WebViewFragment set, then its
     * own analytics and notification-dot use case. It is the only method here that adds fields on
     * top of the WebViewFragment members.
     */
    private HomeScreenFragment injectHomeScreenFragment(HomeScreenFragment instance) {
      // Provider-backed values such as colors, the error handler and the view model factory are
      // read with get() on each injection. Whether two fragments share one object depends on the
      // provider's binding, not on this method.
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      // checkNotNullFromComponent throws a NullPointerException if the core component returns
      // null, so injection fails at this line. A fragment is never left with a null preferences
      // field after this call.
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      // Toolbar colors come from a method on the parent component, not from a provider field. Any
      // caching or construction rule lives in that method.
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // WebViewFragment members are set after every BaseFragment member, so superclass fields come
      // first, as they do for the other web-based fragments. Moving these lines above the
      // BaseFragment block changes only the order of assignment, but keeping superclass-first
      // makes the three web-based methods easy to compare.
      WebViewFragment_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      // The connectivity service is fetched a second time for the WebViewFragment field, in
      // addition to the network field set above. Both fields get whatever coreComponent returns on
      // each call. The shown code does not establish whether the two values are the same object.
      WebViewFragment_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      WebViewFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      WebViewFragment_MembersInjector.injectBridgeActionProcessor(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.provideBridgeActionProcessor()));
      // The whitelist check comes from the parent UIComponentImpl, while the bridge resolver and
      // the wait-for-inject use case below are built by this subcomponent. Moving a binding
      // between the two changes which of these call sites must be edited.
      WebViewFragment_MembersInjector.injectIsWhitelistedBridgeUriUseCase(instance, uIComponentImpl.isWhitelistedBridgeUriUseCaseType());
      // bridgeActionsResolver() and waitForBridgeInjectUseCase() are methods of this subcomponent
      // and are called once for each injected fragment. They are not read from a field.
      WebViewFragment_MembersInjector.injectBridgeActionsResolver(instance, bridgeActionsResolver());
      WebViewFragment_MembersInjector.injectWaitForBridgeInjectUseCase(instance, waitForBridgeInjectUseCase());
      // Home screen analytics is built by this subcomponent for each injection. The
      // notification-dot use case on the next line comes from the parent component.
      HomeScreenFragment_MembersInjector.injectHomeScreenAnalytics(instance, homeScreenAnalytics());
      HomeScreenFragment_MembersInjector.injectShouldShowNotificationDotUseCaseType(instance, uIComponentImpl.shouldShowNotificationDotUseCaseType());
      return instance;
    }

    /**
     * ImageFragment receives only the user session and no BaseFragment members, so code in it
     * cannot rely on colors, preferences or the error handler being set.
     */
    private ImageFragment injectImageFragment(ImageFragment instance) {
      ImageFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      return instance;
    }

    /**
     * InternalBrowserFragment receives exactly the BaseFragment and WebViewFragment members, in
     * the same order as HomeScreenFragment, without the home screen extras. When a WebViewFragment
     * field is added, both methods need the new line.
     */
    private InternalBrowserFragment injectInternalBrowserFragment(InternalBrowserFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      WebViewFragment_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      WebViewFragment_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      WebViewFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      WebViewFragment_MembersInjector.injectBridgeActionProcessor(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.provideBridgeActionProcessor()));
      WebViewFragment_MembersInjector.injectIsWhitelistedBridgeUriUseCase(instance, uIComponentImpl.isWhitelistedBridgeUriUseCaseType());
      WebViewFragment_MembersInjector.injectBridgeActionsResolver(instance, bridgeActionsResolver());
      WebViewFragment_MembersInjector.injectWaitForBridgeInjectUseCase(instance, waitForBridgeInjectUseCase());
      return instance;
    }

    /**
     * This method and the ones that follow, up to QrOnboardingFragment, inject only the eight
     * BaseFragment members. A field added to BaseFragment needs a matching line in each of them,
     * and in the web-based methods too.
     */
    private InviteUserFragment injectInviteUserFragment(InviteUserFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    private InviteUserSuccessFragment injectInviteUserSuccessFragment(
        InviteUserSuccessFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    private LoadingContentFragment injectLoadingContentFragment(LoadingContentFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    private MoreFragment injectMoreFragment(MoreFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    private MovePostStreamSelectorFragment injectMovePostStreamSelectorFragment(
        MovePostStreamSelectorFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // A new StreamsAnalytics is built on every injection rather than taken from a provider, so
      // each MovePostStreamSelectorFragment gets its own instance and nothing is shared between
      // two open selectors.
      MovePostStreamSelectorFragment_MembersInjector.injectStreamsAnalytics(instance, new StreamsAnalytics());
      return instance;
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    private OnboardingStartFragment injectOnboardingStartFragment(OnboardingStartFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    private PollEditorFragment injectPollEditorFragment(PollEditorFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    private PostEditorFragment injectPostEditorFragment(PostEditorFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // The profile service is the only member PostEditorFragment adds beyond BaseFragment. Like
      // the other core values, it is null-checked and throws if the core component returns null.
      PostEditorFragment_MembersInjector.injectProfileService(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.profileServiceProvider()));
      return instance;
    }

    private QrOnboardingFragment injectQrOnboardingFragment(QrOnboardingFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    private SelectMultipleStreamsFragment injectSelectMultipleStreamsFragment(
        SelectMultipleStreamsFragment instance) {
      // This fragment is not a BaseFragment, so it gets only the colors field from its
      // bottom-sheet base and none of the preferences, feature flags, network, error handler or
      // toolbar colors that the other fragments receive. Code in it must not expect those members.
      BaseFullScreenBottomSheetDialogFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      // The user session goes into this fragment's own field through its injector, and the null
      // check applies in the same way as elsewhere.
      SelectMultipleStreamsFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      // The same view model factory provider as in BaseFragment is used here, but it goes into
      // this fragment's own field, because the BaseFragment injector does not apply to this type.
      SelectMultipleStreamsFragment_MembersInjector.injectFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * Fills the base fragment fields and then the blocked profile ids provider. The base fields
     * come first, in the same order as the other base fragments.
     */
    private StreamCommentLikesFragment injectStreamCommentLikesFragment(
        StreamCommentLikesFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      // checkNotNullFromComponent throws NullPointerException if the core component returns null.
      // This means a missing core binding fails at injection time rather than later inside the
      // fragment.
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // This is set through the BaseProfilesFragment injector, so the field belongs to the
      // profiles base class. Every fragment built on that class needs it, including the comment
      // likes, post likes and user selector fragments.
      BaseProfilesFragment_MembersInjector.injectBlockedProfileIdsProvider(instance, blockedProfileIdsProvider());
      return instance;
    }

    /**
     * Injects only the BaseFragment fields. Unlike the stream list fragment, it receives no
     * analytics or read-status collaborators.
     */
    private StreamDetailsFragment injectStreamDetailsFragment(StreamDetailsFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * This is the widest stream injection. It sets the base fields, then analytics, the blocking
     * filters, push handling, the reaction queue, the IO dispatcher and the read-tracking use
     * cases.
     */
    private StreamFragment injectStreamFragment(StreamFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // A new StreamsAnalytics is created on every injection. Each fragment instance gets its own
      // object rather than a shared one.
      StreamFragment_MembersInjector.injectStreamsAnalytics(instance, new StreamsAnalytics());
      // StreamFragment declares its own blocked profile ids field, separate from
      // BaseProfilesFragment. For that reason it is set here through StreamFragment's injector.
      StreamFragment_MembersInjector.injectBlockedProfileIdsProvider(instance, blockedProfileIdsProvider());
      StreamFragment_MembersInjector.injectBlockedPostIdsProvider(instance, blockedPostIdsProvider());
      StreamFragment_MembersInjector.injectPushNotificationHandler(instance, uIComponentImpl.pushNotificationHandlerProvider.get());
      // The reaction queue comes from the parent's provider, so whether fragments share it depends
      // on how that binding is scoped in the parent.
      StreamFragment_MembersInjector.injectPostReactionQueue(instance, uIComponentImpl.postReactionQueueProvider.get());
      // The dispatcher comes from the core component and is null-checked like the other core
      // bindings.
      StreamFragment_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.ioDispatcher()));
      StreamFragment_MembersInjector.injectMarkPostAsRead(instance, uIComponentImpl.markPostAsReadUseCaseType());
      StreamFragment_MembersInjector.injectSyncAndTrackReadPosts(instance, uIComponentImpl.syncAndTrackReadPostsUseCaseType());
      // Built by a local factory method on this subcomponent, not by the parent. This differs from
      // the two read-tracking use cases just above it.
      StreamFragment_MembersInjector.injectUpdatePostReadStatusUseCase(instance, updatePostReadStatusUseCase());
      return instance;
    }

    /**
     * Takes the same base and profiles fields as the comment likes fragment.
     */
    private StreamPostLikesFragment injectStreamPostLikesFragment(StreamPostLikesFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      BaseProfilesFragment_MembersInjector.injectBlockedProfileIdsProvider(instance, blockedProfileIdsProvider());
      return instance;
    }

    /**
     * Sets the base fields plus a stream picker analytics object, which is created anew for each
     * injection.
     */
    private StreamSelectorFragment injectStreamSelectorFragment(StreamSelectorFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // A fresh StreamPickerAnalytics instance is created for each fragment.
      StreamSelectorFragment_MembersInjector.injectStreamPickerAnalytics(instance, new StreamPickerAnalytics());
      return instance;
    }

    /**
     * Injects only the BaseFragment fields.
     */
    private StreamsTabFragment injectStreamsTabFragment(StreamsTabFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Injects only the BaseFragment fields.
     */
    private StreamWrapperFragment injectStreamWrapperFragment(StreamWrapperFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Injects only the BaseFragment fields. Despite its profile-oriented name, it gets no blocked
     * profile ids provider here.
     */
    private UserDirectoryFragment injectUserDirectoryFragment(UserDirectoryFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Takes the base fields plus the profiles-level blocked profile ids provider.
     */
    private UserSelectorFragment injectUserSelectorFragment(UserSelectorFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      BaseProfilesFragment_MembersInjector.injectBlockedProfileIdsProvider(instance, blockedProfileIdsProvider());
      return instance;
    }

    /**
     * UrlPromptFragment receives the WebViewFragment fields in addition to the base fields, which
     * places it in the web view hierarchy. Its own prompt event use case is set last, after its
     * superclasses are populated.
     */
    private UrlPromptFragment injectUrlPromptFragment(UrlPromptFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // The WebViewFragment fields start here, after all BaseFragment fields. Keeping this
      // ordering mirrors the class hierarchy from superclass down to subclass.
      WebViewFragment_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.beekeeperConfig()));
      // This writes the same connectivity service binding as injectNetwork above, but into the
      // separate WebViewFragment field.
      WebViewFragment_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.connectivityService()));
      WebViewFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.analytics()));
      WebViewFragment_MembersInjector.injectBridgeActionProcessor(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.provideBridgeActionProcessor()));
      // The bridge URI check comes from the parent component. The two bridge collaborators after
      // it are built locally on this subcomponent.
      WebViewFragment_MembersInjector.injectIsWhitelistedBridgeUriUseCase(instance, uIComponentImpl.isWhitelistedBridgeUriUseCaseType());
      WebViewFragment_MembersInjector.injectBridgeActionsResolver(instance, bridgeActionsResolver());
      WebViewFragment_MembersInjector.injectWaitForBridgeInjectUseCase(instance, waitForBridgeInjectUseCase());
      UrlPromptFragment_MembersInjector.injectAddPromptEventUseCase(instance, addPromptEventUseCase());
      return instance;
    }

    /**
     * Injects only the BaseFragment fields.
     */
    private AccountFragment injectAccountFragment(AccountFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * This fragment does not use BaseFragment injection. It receives only colors and the
     * notification permission repository, and no preferences, session or view model factory.
     */
    private PushNotificationAvailabilityFragment injectPushNotificationAvailabilityFragment(
        PushNotificationAvailabilityFragment instance) {
      // Colors are set through this fragment's own injector rather than
      // BaseFragment_MembersInjector.
      PushNotificationAvailabilityFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      PushNotificationAvailabilityFragment_MembersInjector.injectNotificationPermissionRepository(instance, uIComponentImpl.notificationPermissionRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets the base fields, then file utilities taken from the core component.
     */
    private HelpAndSupportFragment injectHelpAndSupportFragment(HelpAndSupportFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // A null from the core component's file utilities throws here, so injection stops before the
      // fragment is returned.
      HelpAndSupportFragment_MembersInjector.injectFileUtils(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.fileUtils()));
      return instance;
    }

    /**
     * This is a bottom sheet fragment, so its colors go through the full-screen bottom sheet base
     * injector. It takes no BaseFragment fields.
     */
    private DuplicatePostStreamSelectorFragment injectDuplicatePostStreamSelectorFragment(
        DuplicatePostStreamSelectorFragment instance) {
      BaseFullScreenBottomSheetDialogFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      // The session and view model factory are set through this fragment's own injector. They are
      // the same bindings the BaseFragment path uses, written under different member names.
      DuplicatePostStreamSelectorFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          uIComponentImpl.coreComponent.sessionManager()));
      DuplicatePostStreamSelectorFragment_MembersInjector.injectGetPostUseCase(instance, uIComponentImpl.getPostUseCase());
      // The same view model factory provider as BaseFragment.injectViewModelFactory, injected
      // under the name "factory".
      DuplicatePostStreamSelectorFragment_MembersInjector.injectFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * Fills fields on an already constructed fragment and returns that same instance. The values
     * are therefore not yet available inside the fragment's constructor, only after this call. The
     * base bottom-sheet field (colors) is set before the PostReactionsFragment fields. Any new
     * field declared on the base class must also be injected here, or it stays unset for this
     * fragment.
     */
    private PostReactionsFragment injectPostReactionsFragment(PostReactionsFragment instance) {
      BaseFullScreenBottomSheetDialogFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      // The session manager comes from the core component on each injection rather than from a
      // cached provider field. checkNotNullFromComponent throws a NullPointerException if the core
      // component returns null, so the fragment never receives a null session.
      PostReactionsFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      // The factory builds view models from the class-keyed provider map, so a fragment can only
      // obtain view models that have an entry in that map.
      PostReactionsFragment_MembersInjector.injectFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Holds one provider per binding in the UI graph. The fields are not final because they are
   * assigned after construction. A provider that wraps another can only be built once the one it
   * depends on is assigned, so the assignment order follows the dependency order.
   */
  private static final class UIComponentImpl implements UIComponent {
    private Provider<BeekeeperSdk> beekeeperSdkProvider;

    /**
     * Set from the Application passed to initialize, not from the core component, so it holds
     * exactly that instance on every get().
     */
    private Provider<Application> applicationProvider;
    private Provider<FeatureFlags> featureFlagsProvider;

    private Provider<PendoWrapper> pendoWrapperProvider;
    private Provider<ClientConfigObserver> clientConfigObserverProvider;

    /**
     * Application-wide scope for IO work. It is distinct from appMainScopeProvider, and code that
     * touches views must use the main scope instead.
     */
    private Provider<CoroutineScope> appIoScopeProvider;

    private Provider<FeatureFlagsChangeObserver> featureFlagsChangeObserverProvider;
    private Provider<FileUtils> fileUtilsProvider;
    private Provider<ConnectivityService> connectivityServiceProvider;
    private Provider<FileRepository> fileRepositoryProvider;
    private Provider<Clock> clockProvider;

    /**
     * Supplies the UI-module GetCurrentUserUseCase. getCurrentUserUseCaseProvider2 is a separate
     * binding for the shared-SDK GetCurrentUserUseCaseType. The two are not interchangeable,
     * because consumers ask for one type or the other.
     */
    private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
    private Provider<FileUploadExecutor> fileUploadExecutorProvider;

    /**
     * IO dispatcher. It shares its type with mainDispatcherProvider, so the two are told apart
     * only by their binding and must not be swapped.
     */
    private Provider<CoroutineDispatcher> ioDispatcherProvider;
    private Provider<AuthServiceProvider> authServiceProvider;

    private Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider;

    /**
     * Main-thread dispatcher, the counterpart of ioDispatcherProvider, with the same declared
     * type.
     */
    private Provider<CoroutineDispatcher> mainDispatcherProvider;

    private Provider<CoroutineScope> appMainScopeProvider;

    private Provider<MediumWrapperDAO> mediumWrapperDAOProvider;

    private Provider<NetworkConfigUpdater> networkConfigUpdaterProvider;

    private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

    private Provider<BeekeeperClient> beekeeperClientProvider;

    private Provider<GetClientConfigFromCacheUseCase> getClientConfigFromCacheUseCaseProvider;

    /**
     * Realm factory for app-level storage. accountRealmFactoryProvider has the same type but opens
     * per-account storage, so swapping the two would read and write the wrong database.
     */
    private Provider<RealmFactory> appRealmFactoryProvider;

    /**
     * Core configuration. The custom-app migration takes it twice, once for each of its two config
     * parameters.
     */
    private Provider<BeekeeperConfig> beekeeperConfigProvider;

    private Provider<AccountRealmFileManager> accountRealmFileManagerProvider;
    /**
     * Delegates to the core component on every get(). Whether the Context is shared is decided
     * there, not here.
     */
    private Provider<Context> contextProvider;

    /**
     * Comes from the core component, which keeps any sharing rules for this performance service.
     */
    private Provider<PerformanceTrackingServiceType>
        performanceTrackingServiceProvider;

    private Provider<JobServiceUtil> jobServiceUtilProvider;

    private Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider;

    /**
     * Per-account Realm factory, the counterpart of appRealmFactoryProvider, with the same
     * declared type.
     */
    private Provider<RealmFactory> accountRealmFactoryProvider;

    private Provider<NotificationRepository> notificationRepositoryProvider;
    private Provider<AccountManagerProvider> accountManagerProvider;

    private Provider<ObserveOfflineDataUpdatesErrorUseCaseType> observeOfflineDataUpdatesErrorUseCaseProvider;

    private Provider<FileDownloadUtils> fileDownloadUtilsProvider;

    private Provider<OfflineSyncErrorHandlerType> offlineSyncErrorHandlerProvider;

    private Provider<ObserveManifestSyncErrorUseCaseType> observeManifestSyncErrorUseCaseProvider;

    private Provider<ConfigRepository> configRepositoryProvider;

    private Provider<FetchClientConfigUseCase> fetchClientConfigUseCaseProvider;

    private Provider<Analytics> analyticsProvider;

    /**
     * Retrier typed over a set of strings. Its type argument is part of the binding key, so a
     * retrier with any other type argument resolves to a different binding.
     */
    private Provider<DataFetchRetrier<Set<String>>> dataFetchRetrierProvider;

    private Provider<CleanTemporaryPostReactionsUseCase>
        cleanTemporaryPostReactionsUseCaseProvider;
    /**
     * The provider fields are not final and are not set in this class body. They must be
     * assigned before any inject method runs, or the first get() on them throws a
     * NullPointerException.
     */
    private Provider<AppStateHelper> appStateHelperProvider;
    private Provider<GetOrCreatePostDraftUseCase> getOrCreatePostDraftUseCaseProvider;
    private Provider<CommentRepository> commentRepositoryProvider;

    private Provider<IsStreamAdminUseCase> isStreamAdminUseCaseProvider;

    private Provider<OfflineDataSyncExecutor> offlineDataSyncExecutorProvider;

    private Provider<OfflineManifestSyncExecutor> offlineManifestSyncExecutorProvider;

    private Provider<OfflineModeSyncInitiator> offlineModeSyncInitiatorProvider;

    /**
     * Scoped. It runs on the shared IO scope, and a single instance keeps its start-up work in one
     * place.
     */
    private Provider<BackgroundAppInitializer> backgroundAppInitializerProvider;
    private Provider<AccountResetServicesUseCaseType> accountResetServicesUseCaseProvider;
    private Provider<BeekeeperSupportProvider> beekeeperSupportProvider;
    private Provider<FetchNotificationsUseCase> fetchNotificationsUseCaseProvider;
    private Provider<InitAnalyticsUseCase> initAnalyticsUseCaseProvider;

    private Provider<NotificationPermissionPreferenceEditor>
        notificationPermissionPreferenceEditorProvider;

    private Provider<NotificationPermissionRepository>
        notificationPermissionRepositoryProvider;

    private Provider<ErrorHandler> errorHandlerProvider;
    private Provider<GetUsersWithNotificationsUseCase> getUsersWithNotificationsUseCaseProvider;

    private Provider<DynamicShortcutsHandler> dynamicShortcutsHandlerProvider;
    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<GetAccountSessionDetailsUseCase>
        getAccountSessionDetailsUseCaseProvider;

    /**
     * Scoped: the pin-code lock state must be one object, because the router, account clean-up and
     * analytics setup all read it.
     */
    private Provider<AppLockController> appLockControllerProvider;
    private Provider<DeleteCurrentAccountUseCase> deleteCurrentAccountUseCaseProvider;

    /**
     * Second current-user provider, keyed on the shared-SDK interface type. See
     * getCurrentUserUseCaseProvider for the UI-module class.
     */
    private Provider<GetCurrentUserUseCaseType> getCurrentUserUseCaseProvider2;

    private Provider<NotAuthenticatedIntentHandler> notAuthenticatedIntentHandlerProvider;

    /**
     * View model providers keyed by class. Each lookup yields a Provider, so whether a view model
     * is new or reused depends on the binding behind that entry. A view model absent from this map
     * cannot be produced by the injected factory.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
    private Provider<FileUploadStarter> fileUploadStarterProvider;

    /**
     * Scoped, so only one manager observes feature-flag changes and schedules offline sync. A
     * second instance would register a second observer.
     */
    private Provider<OfflineModeSyncManager> offlineModeSyncManagerProvider;
    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<BeekeeperRouter> beekeeperRouterProvider;
    private Provider<ExtractCredentialsBundleFromAccountUseCase> 
            extractCredentialsBundleFromAccountUseCaseProvider;
    private Provider<AccountExitCleanUpUseCase> accountExitCleanUpUseCaseProvider;
    private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

    /**
     * Scoped, so every caller shares one session loader and one single-thread dispatcher for
     * session work.
     */
    private Provider<LoadUserSessionUseCase> loadUserSessionUseCaseProvider;

    private Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider;
    private Provider<GetFileUploadUseCase> getFileUploadUseCaseProvider;

    private Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider;
    private Provider<FileUploadUseCase> fileUploadUseCaseProvider;

    private Provider<AppLockRouter> appLockRouterProvider;

    private Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider;
    private Provider<FindPreviousLoggedInAccountUseCase> findPreviousLoggedInAccountUseCaseProvider;

    private Provider<MigrateCustomAppAccountUseCase>
        migrateCustomAppAccountUseCaseProvider;

    private Provider<MigrateLegacyLoggedInAccountsUseCase>
        migrateLegacyLoggedInAccountsUseCaseProvider;

    private Provider<CleanAccountNotificationsAndChannelsUseCase>
        cleanAccountNotificationsAndChannelsUseCaseProvider;

    private Provider<LoadAllAccountConfigurationsUseCase> loadAllAccountConfigurationsUseCaseProvider;

    private Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider;
    private Provider<ChangeStreamSubscriptionUseCase> changeStreamSubscriptionUseCaseProvider;

    /**
     * Held as the concrete factory type rather than as a Provider.
     * helpAndSupportUrlFactoryProvider is the provider that other bindings consume.
     */
    private HelpAndSupportUrl_Factory helpAndSupportUrlProvider;

    private Provider<HelpAndSupportUrlFactory> helpAndSupportUrlFactoryProvider;

    /**
     * Unscoped, so each consumer that asks for it gets its own instance built from the same three
     * inputs.
     */
    private Provider<GetAccountByUserIdUseCase> getAccountByUserIdUseCaseProvider;
    private Provider<HelpAndSupportViewModel> helpAndSupportViewModelProvider;

    private Provider<GetTenantFQDNUseCase> getTenantFQDNUseCaseProvider;
    private Provider<InformationViewModel> informationViewModelProvider;
    private Provider<BeekeeperPrivacyPolicyNameUseCase> beekeeperPrivacyPolicyNameUseCaseProvider;
    private Provider<CompanyPrivacyPolicyNameUseCase> companyPrivacyPolicyNameUseCaseProvider;
    private Provider<CompanyNameUseCase> companyNameUseCaseProvider;

    private Provider<PinCodeSettingsViewModel> pinCodeSettingsViewModelProvider;
    private Provider<CreatePinCodeViewModel> createPinCodeViewModelProvider;
    private Provider<EnableBiometricsViewModel> enableBiometricsViewModelProvider;
    private Provider<ForgotPinCodeViewModel> forgotPinCodeViewModelProvider;
    private Provider<GetPostUseCase> getPostUseCaseProvider;
    private Provider<AddMediaToPostDraftUseCase> addMediaToPostDraftUseCaseProvider;
    private Provider<CreateOrUpdatePostDraftUseCase> createOrUpdatePostDraftUseCaseProvider;
    private Provider<GetStreamsUseCase> getStreamsUseCaseProvider;
    private Provider<GetStreamUseCase> getStreamUseCaseProvider;
    private Provider<DeletePostDraftUseCase> deletePostDraftUseCaseProvider;
    private Provider<GetMediumTooBigDialogUseCase> getMediumTooBigDialogUseCaseProvider;
    private Provider<CreateCommentUseCase> createCommentUseCaseProvider;
    private Provider<CommentEditorViewModel> commentEditorViewModelProvider;

    private Provider<ObserveFilteredMoreItemsUseCase> observeFilteredMoreItemsUseCaseProvider;

    /**
     * Colors injected into every full-screen bottom-sheet fragment through the base-class
     * injector. A change to this binding affects all of those fragments, not only
     * PostReactionsFragment.
     */
    private Provider<BeekeeperColors> beekeeperColorsProvider;

    private Provider<OfflineModeSyncStarter> offlineModeSyncStarterProvider;

    private Provider<OfflineHomeViewModel> offlineHomeViewModelProvider;

    private Provider<MarkAllNotificationsAsReadUseCase> markAllNotificationsAsReadUseCaseProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;
    private Provider<FetchNavigationExtensionsUseCase> fetchNavigationExtensionsUseCaseProvider;
    private Provider<ClickNavigationExtensionUseCase> clickNavigationExtensionUseCaseProvider;
    private Provider<GetMoreAdapterItemsUseCase> getMoreAdapterItemsUseCaseProvider;

    private Provider<MoreViewModel> moreViewModelProvider;

    private Provider<PinCodeViewModel> pinCodeViewModelProvider;

    private Provider<ObserveProfilesUseCase> observeProfilesUseCaseProvider;
    private Provider<ClearFilteredProfilesUseCase> clearFilteredProfilesUseCaseProvider;

    private Provider<PushNotificationCleaner> pushNotificationCleanerProvider;

    private Provider<VideoCallManager> videoCallManagerProvider;

    private Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider;

    private Provider<PushNotificationStorage> pushNotificationStorageProvider;

    private Provider<PollEditorViewModel> pollEditorViewModelProvider;

    private Provider<PostDraftDAO> postDraftDAOProvider;

    private Provider<PostDraftRepository> postDraftRepositoryProvider;

    private Provider<PostDuplicateViewModel> postDuplicateViewModelProvider;

    private Provider<PostEditorViewModel> postEditorViewModelProvider;

    private Provider<PostReactionsViewModel> postReactionsViewModelProvider;

    private Provider<PreProcessVideoBeforeUploadUseCase> preProcessVideoBeforeUploadUseCaseProvider;

    private Provider<ProfileEditorViewModel> profileEditorViewModelProvider;

    private Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider;

    private Provider<AppLockStorage> provideAppLockStorageProvider;

    private Provider<CleanUpDatabaseForLoggedOutUserUseCaseType> provideCleanUpDatabaseForLoggedOutUserUseCaseProvider;

    private Provider<CleanUpDatabaseForSwitchedUserUseCaseType> provideCleanUpDatabaseForSwitchedUserUseCaseProvider;

    private Provider<DeviceBiometrics> provideDeviceBiometricsProvider;

    private Provider<DuplicatePostUseCaseType> provideDuplicatePostUseCaseTypeProvider;

    private Provider<FetchCommentSuggestionsUseCaseType> provideFetchCommentSuggestionsUseCaseTypeProvider;

    private Provider<GetCallServiceConfigurationType> provideGetCallServiceConfigurationUseCaseProvider;

    private Provider<GetCallTokenUseCaseType> provideGetCallTokenUseCaseProvider;

    private Provider<GetHelpAndSupportSectionUseCase> provideGetHelpAndSupportSectionUseCaseProvider;

    private Provider<GetNotificationDotsUseCaseType> provideGetNotificationDotUseCaseProvider;

    private Provider<GetPostReactionsUseCaseType> provideGetPostReactionsUseCaseProvider;

    private Provider<GetStreamsForPostDuplicationUseCaseType> provideGetStreamsForPostDuplicationUseCaseTypeProvider;

    private Provider<GetStreamsForPostingIntoMultipleUseCaseType> provideGetStreamsForPostingIntoMultipleUseCaseProvider;

    private Provider<StreamsSyncServiceType> provideStreamsSyncServiceTypeProvider;

    private Provider<PurgeOfflineManifestsDataUseCaseType> purgeOfflineManifestsDataUseCaseProvider;

    private Provider<PushNotificationChannels> pushNotificationChannelsProvider;

    private Provider<PushNotificationPublisher> pushNotificationPublisherProvider;

    private Provider<PushNotificationTokenManager> pushNotificationTokenManagerProvider;

    private Provider<PushNotificationServiceProvider> pushNotificationsServiceProvider;

    private Provider<RemoveFileUploadFromPostDraftUseCase> removeFileUploadFromPostDraftUseCaseProvider;

    private Provider<RemoveMediumFromPostDraftUseCase> removeMediumFromPostDraftUseCaseProvider;

    private Provider<RemoveTooBigMediaFromPostDraftUseCase> removeTooBigMediaFromPostDraftUseCaseProvider;

    private Provider<RequestNewCredentialsUseCase> requestNewCredentialsUseCaseProvider;

    private Provider<ResetNotificationCountUseCase> resetNotificationCountUseCaseProvider;

    private Provider<RestoreVideoPositionUseCase> restoreVideoPositionUseCaseProvider;

    private Provider<RetryUploadingFileUseCase> retryUploadingFileUseCaseProvider;

    private Provider<SavePostUseCase> savePostUseCaseProvider;

    private Provider<SelectMultipleStreamsViewModel> selectMultipleStreamsViewModelProvider;

    private Provider<UserSession> sessionManagerProvider;

    private Provider<SetLastLoggedInAccountUseCase> setLastLoggedInAccountUseCaseProvider;

    private Provider<ShowInviteButtonUseCase> showInviteButtonUseCaseProvider;

    private Provider<CoroutineDispatcher> singleThreadDispatcherProvider;

    private Provider<PeriodicOfflineModeWorker.Starter> starterProvider;

    private Provider<FileUploadManager.Starter> starterProvider2;

    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<StoreClientConfigUseCase> storeClientConfigUseCaseProvider;

    private Provider<StoreVideoPositionUseCase> storeVideoPositionUseCaseProvider;

    private Provider<StreamDetailsViewModel> streamDetailsViewModelProvider;

    private Provider<StreamPostViewModel> streamPostViewModelProvider;

    private Provider<StreamRepository> streamRepositoryProvider;

    private Provider<SwitchAccountUseCase> switchAccountUseCaseProvider;

    private Provider<TokenEncrypter> tokenEncrypterProvider;

    private Provider<TrackAccountSwitchUseCase> trackAccountSwitchUseCaseProvider;

    private Provider<TrackAppResumedUseCase> trackAppResumedUseCaseProvider;

    private Provider<TrackMultiLoginAppLoadedUseCase> trackMultiLoginAppLoadedUseCaseProvider;

    private Provider<UpdateAccountCredentialsUseCase> updateAccountCredentialsUseCaseProvider;

    private Provider<UpdateNavigationExtensionsIfNeededUseCase> updateNavigationExtensionsIfNeededUseCaseProvider;

    private Provider<UpdateNotificationPublisherQueue> updateNotificationPublisherQueueProvider;

    private Provider<UpdateStreamIfNeededUseCase> updateStreamIfNeededUseCaseProvider;

    private Provider<UserDirectoryViewModel> userDirectoryViewModelProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<VersionNameUseCase> versionNameUseCaseProvider;

    private Provider<VersionUpgradeActionsExecutorType> versionUpgradeActionsExecutorProvider;

    private Provider<VideoCompressor> videoCompressorProvider;

    private Provider<VideoRepository> videoRepositoryProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    /**
     * Every value taken from this component is wrapped in Preconditions.checkNotNullFromComponent.
     * A null returned by CoreComponent therefore fails right away with a NullPointerException,
     * instead of being passed into a constructor.
     */
    private final CoreComponent coreComponent;

    /**
     * The shared multiplatform use cases are all obtained from the same
     * coreComponent.beekeeperSdk() instance. Each call asks the SDK again, so no use case is
     * cached here.
     */
    private CleanUpDatabaseForLoggedOutUserUseCaseType
        cleanUpDatabaseForLoggedOutUserUseCaseType() {
      return MultiplatformProvidersModule_ProvideCleanUpDatabaseForLoggedOutUserUseCaseFactory.provideCleanUpDatabaseForLoggedOutUserUseCase(
          Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    private CleanUpDatabaseForSwitchedUserUseCaseType
        cleanUpDatabaseForSwitchedUserUseCaseType() {
      return MultiplatformProvidersModule_ProvideCleanUpDatabaseForSwitchedUserUseCaseFactory.provideCleanUpDatabaseForSwitchedUserUseCase(
          Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    /**
     * Builds the cleanup run when an account is exited. It calls
     * cleanAccountNotificationsAndChannelsUseCase() and loadAllAccountsDetailsUseCase() to build
     * new instances, so it does not share them with other graphs.
     */
    private AccountExitCleanUpUseCase accountExitCleanUpUseCase() {
      return new AccountExitCleanUpUseCase(Preconditions.checkNotNullFromComponent(coreComponent.context()), appLockControllerProvider.get(), Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()), Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()), Preconditions.checkNotNullFromComponent(coreComponent.analytics()), Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFileManager()), cleanAccountNotificationsAndChannelsUseCase(), notificationPermissionRepositoryProvider.get(), cleanUpDatabaseForLoggedOutUserUseCaseType(), cleanUpDatabaseForSwitchedUserUseCaseType(), loadAllAccountsDetailsUseCase(), videoCallManagerProvider.get(), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    /**
     * Hands the Provider itself over rather than a resolved instance. SimpleProfileLookupUseCase
     * instances are therefore created lazily, each time the wrapper asks for one.
     */
    private SimpleProfileLookupUseCase.Provider provider() {
      return new SimpleProfileLookupUseCase.Provider(simpleProfileLookupUseCaseProvider);
    }

    private SetLastLoggedInAccountUseCase setLastLoggedInAccountUseCase() {
      return new SetLastLoggedInAccountUseCase(Preconditions.checkNotNullFromComponent(coreComponent.accountManagerProvider()), Preconditions.checkNotNullFromComponent(coreComponent.tokenEncrypter()), extractCredentialsBundleFromAccountUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.clock()), Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private GetClientConfigFromCacheUseCase getClientConfigFromCacheUseCase() {
      return new GetClientConfigFromCacheUseCase(Preconditions.checkNotNullFromComponent(coreComponent.configRepository()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private GetAccountByUserIdUseCase getAccountByUserIdUseCase() {
      return new GetAccountByUserIdUseCase(Preconditions.checkNotNullFromComponent(coreComponent.accountManagerProvider()), Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    /**
     * This is the only graph here that runs on singleThreadDispatcher and not on ioDispatcher.
     * TrackAccountSwitchUseCase shares that choice. Replacing the dispatcher changes how calls to
     * these two use cases are ordered relative to each other.
     */
    private GetAccountSessionDetailsUseCase getAccountSessionDetailsUseCase() {
      return new GetAccountSessionDetailsUseCase(getClientConfigFromCacheUseCase(), loadLastLoggedInAccountUseCase(), getAccountByUserIdUseCase(), extractCredentialsBundleFromAccountUseCase(), fetchClientConfigUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()), Preconditions.checkNotNullFromComponent(coreComponent.singleThreadDispatcher()));
    }

    private FindPreviousLoggedInAccountUseCase findPreviousLoggedInAccountUseCase() {
      return new FindPreviousLoggedInAccountUseCase(Preconditions.checkNotNullFromComponent(coreComponent.accountManagerProvider()), migrateLegacyLoggedInAccountsUseCase(), extractCredentialsBundleFromAccountUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    /**
     * Creates a new UserSessionAnalytics instance directly. It is not injected, so it cannot be
     * replaced through CoreComponent.
     */
    private TrackAccountSwitchUseCase trackAccountSwitchUseCase() {
      return new TrackAccountSwitchUseCase(loadAllAccountsDetailsUseCase(), loadLastLoggedInAccountUseCase(), findPreviousLoggedInAccountUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()), new UserSessionAnalytics(), Preconditions.checkNotNullFromComponent(coreComponent.singleThreadDispatcher()));
    }

    private CleanAccountNotificationsAndChannelsUseCase cleanAccountNotificationsAndChannelsUseCase() {
      return new CleanAccountNotificationsAndChannelsUseCase(loadAllAccountsDetailsUseCase(), pushNotificationCleanerProvider.get(), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private StoreClientConfigUseCase storeClientConfigUseCase() {
      return new StoreClientConfigUseCase(Preconditions.checkNotNullFromComponent(coreComponent.configRepository()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private GetCurrentUserUseCase getCurrentUserUseCase2() {
      return new GetCurrentUserUseCase(Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
    }

    private InitAnalyticsUseCase initAnalyticsUseCase() {
      return new InitAnalyticsUseCase(Preconditions.checkNotNullFromComponent(coreComponent.beekeeperConfig()), Preconditions.checkNotNullFromComponent(coreComponent.analytics()), Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()), getCurrentUserUseCase2(), getClientConfigFromCacheUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()), appLockControllerProvider.get(), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    /**
     * Passes the storage Provider rather than a resolved instance. PushNotificationChannels
     * resolves it only when it needs the storage.
     */
    private PushNotificationChannels pushNotificationChannels() {
      return new PushNotificationChannels(Preconditions.checkNotNullFromComponent(coreComponent.context()), pushNotificationStorageProvider);
    }

    /**
     * Receives the account RealmFactory as a Provider. The factory is looked up each time a
     * transaction needs it, not once when the handler is built.
     */
    private AccountRealmTransactionHandler accountRealmTransactionHandler() {
      return new AccountRealmTransactionHandler(accountRealmFactoryProvider, Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider()));
    }

    private FetchPostUseCaseType fetchPostUseCaseType() {
      return MultiplatformProvidersModule_ProvideGetPostUseCaseTypeFactory.provideGetPostUseCaseType(
          Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    /**
     * Every post-related use case gets its own PostRepository from this method. Any state the
     * repository holds is not shared between them through this component.
     */
    private PostRepository postRepository() {
      return new PostRepository(Preconditions.checkNotNullFromComponent(coreComponent.postDAO()), Preconditions.checkNotNullFromComponent(coreComponent.postServiceProvider()));
    }

    private ReactToPostUseCaseType reactToPostUseCaseType() {
      return MultiplatformProvidersModule_ProvideReactToPostUseCaseTypeFactory.provideReactToPostUseCaseType(
          Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    private UnreactToPostUseCaseType unreactToPostUseCaseType() {
      return MultiplatformProvidersModule_ProvideUnreactToPostReactionUseCaseTypeFactory.provideUnreactToPostReactionUseCaseType(
          Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    private FileDownloadUIUtils fileDownloadUIUtils() {
      return new FileDownloadUIUtils(Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.fileDownloadUtils()));
    }

    private FileDownloadWorker.Starter starter2() {
      return new FileDownloadWorker.Starter(Preconditions.checkNotNullFromComponent(coreComponent.workUtil()));
    }

    private Provider<SharingAnalytics> sharingAnalyticsProvider;

    /**
     * Resolves SharingAnalytics from its Provider field at construction. storeAccountUseCase() is
     * built new for each handler.
     */
    private NotAuthenticatedIntentHandler notAuthenticatedIntentHandler() {
      return new NotAuthenticatedIntentHandler(Preconditions.checkNotNullFromComponent(coreComponent.context()), storeAccountUseCase(), sharingAnalyticsProvider.get());
    }

    private SaveTemporaryPostReactionUseCase saveTemporaryPostReactionUseCase() {
      return new SaveTemporaryPostReactionUseCase(postRepository(), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private RemoveTemporaryPostReactionUseCase removeTemporaryPostReactionUseCase() {
      return new RemoveTemporaryPostReactionUseCase(postRepository(), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    /**
     * ReactToPostUseCase and UnreactToPostUseCase both get their queue through this one Provider.
     * Whether they share a single queue depends on how the Provider is scoped.
     */
    private Provider<PostReactionQueue> postReactionQueueProvider;

    /**
     * The save and remove temporary-reaction use cases are each built with a separate
     * PostRepository. StreamsAnalytics is created directly with new on every call.
     */
    private ReactToPostUseCase reactToPostUseCase() {
      return new ReactToPostUseCase(postRepository(), Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()), reactToPostUseCaseType(), postReactionQueueProvider.get(), saveTemporaryPostReactionUseCase(), removeTemporaryPostReactionUseCase(), new StreamsAnalytics(), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    /**
     * Mirrors reactToPostUseCase() with unreact variants, and the arguments are in the same order.
     * Keep the two methods in step when either constructor changes.
     */
    private UnreactToPostUseCase unreactToPostUseCase() {
      return new UnreactToPostUseCase(postRepository(), Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()), unreactToPostUseCaseType(), postReactionQueueProvider.get(), saveTemporaryPostReactionUseCase(), removeTemporaryPostReactionUseCase(), new StreamsAnalytics(), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private ObserveTemporaryPostReactionUseCase observeTemporaryPostReactionUseCase() {
      return new ObserveTemporaryPostReactionUseCase(postRepository());
    }

    private ToolbarColors toolbarColors() {
      return new ToolbarColors(beekeeperColorsProvider.get(), Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
    }

    private DeleteAccountUseCase deleteAccountUseCase() {
      return new DeleteAccountUseCase(getAccountByUserIdUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.accountManagerProvider()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private MarkPostAsReadUseCaseType markPostAsReadUseCaseType() {
      return MultiplatformProvidersModule_ProvideMarkPostAsReadUseCaseFactory.provideMarkPostAsReadUseCase(
          Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    private SyncAndTrackReadPostsUseCaseType syncAndTrackReadPostsUseCaseType() {
      return MultiplatformProvidersModule_ProvideSyncAndTrackReadPostsUseCaseFactory.provideSyncAndTrackReadPostsUseCase(
          Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    private IsWhitelistedBridgeUriUseCaseType isWhitelistedBridgeUriUseCaseType() {
      return MultiplatformProvidersModule_ProvideIsWhitelistedBridgeUriUseCaseFactory.provideIsWhitelistedBridgeUriUseCase(
          Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    /**
     * Unlike its neighbours, this one comes from UIModule and not MultiplatformProvidersModule. It
     * is built from offlineModeSyncStarter() and does not use beekeeperSdk() directly.
     */
    private SyncManifestUseCaseType syncManifestUseCaseType() {
      return UIModule_ProvideSyncManifestUseCaseFactory.provideSyncManifestUseCase(offlineModeSyncStarter());
    }

    private LoadAllAccountConfigurationsUseCase loadAllAccountConfigurationsUseCase() {
      return new LoadAllAccountConfigurationsUseCase(loadAllAccountsDetailsUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    /**
     * Combines the shared SDK with a locally built LoadAllAccountConfigurationsUseCase. The dot
     * decision can therefore draw on the configurations of all accounts.
     */
    private ShouldShowNotificationDotUseCaseType shouldShowNotificationDotUseCaseType() {
      return MultiplatformProvidersModule_ProvideShouldShowNotificationsDotUseCaseFactory.provideShouldShowNotificationsDotUseCase(Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()), loadAllAccountConfigurationsUseCase());
    }

    private GetPostUseCase getPostUseCase() {
      return new GetPostUseCase(postRepository());
    }

    /**
     * Uses schedulerProvider instead of a coroutine dispatcher, like
     * AccountRealmTransactionHandler. Threading for these two types is set by the scheduler, not
     * by ioDispatcher.
     */
    private PushNotificationTokenManager pushNotificationTokenManager() {
      return new PushNotificationTokenManager(Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()), Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()), Preconditions.checkNotNullFromComponent(coreComponent.pushNotificationsServiceProvider()), Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider()));
    }

    private UpdateNavigationExtensionsIfNeededUseCase updateNavigationExtensionsIfNeededUseCase() {
      return new UpdateNavigationExtensionsIfNeededUseCase(Preconditions.checkNotNullFromComponent(coreComponent.navigationExtensionRepository()), Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
    }

    private FetchNavigationExtensionsUseCase fetchNavigationExtensionsUseCase() {
      return new FetchNavigationExtensionsUseCase(Preconditions.checkNotNullFromComponent(coreComponent.navigationExtensionRepository()));
    }

    private ExtractCredentialsBundleFromAccountUseCase extractCredentialsBundleFromAccountUseCase() {
      return new ExtractCredentialsBundleFromAccountUseCase(Preconditions.checkNotNullFromComponent(coreComponent.tokenEncrypter()), Preconditions.checkNotNullFromComponent(coreComponent.accountManagerProvider()));
    }

    private FetchClientConfigUseCase fetchClientConfigUseCase() {
      return new FetchClientConfigUseCase(Preconditions.checkNotNullFromComponent(coreComponent.configRepository()), Preconditions.checkNotNullFromComponent(coreComponent.userRepository()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private JobServiceUtil jobServiceUtil() {
      return new JobServiceUtil(Preconditions.checkNotNullFromComponent(coreComponent.context()));
    }

    private LoadAllAccountsDetailsUseCase loadAllAccountsDetailsUseCase() {
      return new LoadAllAccountsDetailsUseCase(Preconditions.checkNotNullFromComponent(coreComponent.accountManagerProvider()), extractCredentialsBundleFromAccountUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private StoreAccountUseCase storeAccountUseCase() {
      return new StoreAccountUseCase(fetchClientConfigUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.tokenEncrypter()), Preconditions.checkNotNullFromComponent(coreComponent.accountManagerProvider()), Preconditions.checkNotNullFromComponent(coreComponent.clock()), Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private MigrateLegacyLoggedInAccountsUseCase migrateLegacyLoggedInAccountsUseCase() {
      return new MigrateLegacyLoggedInAccountsUseCase(storeAccountUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.accountManagerProvider()), Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()), extractCredentialsBundleFromAccountUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private LoadLastLoggedInAccountUseCase loadLastLoggedInAccountUseCase() {
      return new LoadLastLoggedInAccountUseCase(Preconditions.checkNotNullFromComponent(coreComponent.accountManagerProvider()), migrateLegacyLoggedInAccountsUseCase(), extractCredentialsBundleFromAccountUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private DeleteCurrentAccountUseCase deleteCurrentAccountUseCase() {
      return new DeleteCurrentAccountUseCase(loadLastLoggedInAccountUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.accountManagerProvider()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private FileUploadManager.Starter starter() {
      return new FileUploadManager.Starter(jobServiceUtil(), Preconditions.checkNotNullFromComponent(coreComponent.workUtil()), Preconditions.checkNotNullFromComponent(coreComponent.fileUploadExecutor()));
    }

    private FileUploadStarter fileUploadStarter() {
      return new FileUploadStarter(Preconditions.checkNotNullFromComponent(coreComponent.context()), starter());
    }

    private Provider<PostDAO> postDAOProvider;

    private Provider<PostServiceProvider> postServiceProvider;

    /**
     * Unscoped, so each get() builds a new repository over the shared DAO and service providers.
     */
    private Provider<PostRepository> postRepositoryProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private UIComponentImpl(CoreComponent coreComponentParam, Application applicationParam) {
      this.coreComponent = coreComponentParam;
      initialize(coreComponentParam, applicationParam);
      initialize2(coreComponentParam, applicationParam);
      initialize3(coreComponentParam, applicationParam);

    }

    // Wires the component's providers from the core component and the application.
    private void initialize(final CoreComponent coreComponentParam,
        final Application applicationParam) {
      // Assigned first because biometrics, colors, notification and account factories below all
      // take the context.
      this.contextProvider = new ContextProvider(coreComponentParam);
      // Scoped so the biometric helper is built once from the context and shared by the lock
      // controller.
      this.provideDeviceBiometricsProvider = DoubleCheck.provider(UIModule_ProvideDeviceBiometricsFactory.create(contextProvider));
      this.featureFlagsProvider = new FeatureFlagsProvider(coreComponentParam);
      this.sessionManagerProvider = new SessionManagerProvider(coreComponentParam);
      this.accountManagerProvider = new AccountManagerProviderProvider(coreComponentParam);
      this.tokenEncrypterProvider = new TokenEncrypterProvider(coreComponentParam);
      this.ioDispatcherProvider = new IoDispatcherProvider(coreComponentParam);
      // Needs accountManagerProvider and ioDispatcherProvider, so it must come after both
      // assignments above.
      this.getAccountByUserIdUseCaseProvider = GetAccountByUserIdUseCase_Factory.create(accountManagerProvider, contextProvider, ioDispatcherProvider);
      // Depends on the account lookup just above. Keep it after that line.
      this.updateAccountCredentialsUseCaseProvider = UpdateAccountCredentialsUseCase_Factory.create(sessionManagerProvider, accountManagerProvider, tokenEncrypterProvider, getAccountByUserIdUseCaseProvider, ioDispatcherProvider);
      this.appIoScopeProvider = new AppIoScopeProvider(coreComponentParam);
      // The lock storage updates stored credentials through the use case above, on the app IO
      // scope, so that use case must exist first.
      this.provideAppLockStorageProvider = DoubleCheck.provider(UIModule_ProvideAppLockStorageFactory.create(contextProvider, featureFlagsProvider, updateAccountCredentialsUseCaseProvider, appIoScopeProvider, sessionManagerProvider));
      this.analyticsProvider = new AnalyticsProvider(coreComponentParam);
      // PinCodeAnalytics_Factory.create() is passed inline, so the controller gets its own
      // unscoped factory, not one shared from a field.
      this.appLockControllerProvider = DoubleCheck.provider(AppLockController_Factory.create(provideDeviceBiometricsProvider, provideAppLockStorageProvider, PinCodeAnalytics_Factory.create(), analyticsProvider));
      // The router wraps the scoped controller, so the router and the controller share one lock
      // state.
      this.appLockRouterProvider = DoubleCheck.provider(AppLockRouter_Factory.create(appLockControllerProvider));
      // The Application is known only at initialize time, so it is wrapped as a fixed instance,
      // not fetched from the core component.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.clientConfigObserverProvider = new ClientConfigObserverProvider(coreComponentParam);
      this.userPreferencesProvider = new UserPreferencesProvider(coreComponentParam);
      // Colors read user preferences, so the preferences provider is assigned on the line above.
      this.beekeeperColorsProvider = DoubleCheck.provider(BeekeeperColors_Factory.create(contextProvider, userPreferencesProvider));
      this.pendoWrapperProvider = new PendoWrapperProvider(coreComponentParam);
      this.networkConfigUpdaterProvider = new NetworkConfigUpdaterProvider(coreComponentParam);
      // App state helper gathers config, session, colors, analytics and credential updates. All
      // eleven inputs must already be assigned, so this line comes after the colors, Pendo and
      // network config providers.
      this.appStateHelperProvider = DoubleCheck.provider(AppStateHelper_Factory.create(applicationProvider, featureFlagsProvider, clientConfigObserverProvider, sessionManagerProvider, userPreferencesProvider, beekeeperColorsProvider, analyticsProvider, pendoWrapperProvider, updateAccountCredentialsUseCaseProvider, networkConfigUpdaterProvider, appIoScopeProvider));
      this.versionUpgradeActionsExecutorProvider = new VersionUpgradeActionsExecutorProvider(coreComponentParam);
      this.postDAOProvider = new PostDAOProvider(coreComponentParam);
      this.postServiceProvider = new PostServiceProviderProvider(coreComponentParam);
      // Repository over the core DAO and post service. It feeds only the reaction clean-up below.
      this.postRepositoryProvider = PostRepository_Factory.create(postDAOProvider, postServiceProvider);
      // Clean-up of temporary post reactions. Used by the background initializer on line 321.
      this.cleanTemporaryPostReactionsUseCaseProvider = CleanTemporaryPostReactionsUseCase_Factory.create(postRepositoryProvider, ioDispatcherProvider);
      this.featureFlagsChangeObserverProvider = new FeatureFlagsChangeObserverProvider(coreComponentParam);
      this.purgeOfflineManifestsDataUseCaseProvider = new PurgeOfflineManifestsDataUseCaseProvider(coreComponentParam);
      this.connectivityServiceProvider = new ConnectivityServiceProvider(coreComponentParam);
      this.clockProvider = new ClockProvider(coreComponentParam);
      // Unscoped job helper over the context. The offline sync starter gets a new one per get().
      this.jobServiceUtilProvider = JobServiceUtil_Factory.create(contextProvider);
      this.workUtilProvider = new WorkUtilProvider(coreComponentParam);
      this.offlineManifestSyncExecutorProvider = new OfflineManifestSyncExecutorProvider(coreComponentParam);
      this.offlineDataSyncExecutorProvider = new OfflineDataSyncExecutorProvider(coreComponentParam);
      this.appLifecycleObserverProvider = new AppLifecycleObserverProvider(coreComponentParam);
      // Offline sync starter. It needs the work utilities, connectivity, flags, both sync
      // executors and lifecycle, all assigned in lines 302 to 308.
      this.offlineModeSyncStarterProvider = OfflineModeSyncStarter_Factory.create(jobServiceUtilProvider, workUtilProvider, connectivityServiceProvider, featureFlagsProvider, offlineManifestSyncExecutorProvider, offlineDataSyncExecutorProvider, appLifecycleObserverProvider);
      this.beekeeperSdkProvider = new BeekeeperSdkProvider(coreComponentParam);
      // Streams sync service type comes from the shared SDK, so beekeeperSdkProvider must be set
      // one line above.
      this.provideStreamsSyncServiceTypeProvider = MultiplatformProvidersModule_ProvideStreamsSyncServiceTypeFactory.create(beekeeperSdkProvider);
      this.performanceTrackingServiceProvider = new PerformanceTrackingServiceProvider(coreComponentParam);
      this.appMainScopeProvider = new AppMainScopeProvider(coreComponentParam);
      // Scoped initiator. It takes both the main and the IO app scopes, so the main scope is
      // assigned on line 313, just before it.
      this.offlineModeSyncInitiatorProvider = DoubleCheck.provider(OfflineModeSyncInitiator_Factory.create(contextProvider, sessionManagerProvider, featureFlagsProvider, userPreferencesProvider, beekeeperColorsProvider, connectivityServiceProvider, clockProvider, offlineModeSyncStarterProvider, provideStreamsSyncServiceTypeProvider, performanceTrackingServiceProvider, appMainScopeProvider, appIoScopeProvider));
      this.mainDispatcherProvider = new MainDispatcherProvider(coreComponentParam);
      // Installer runs on the main dispatcher and main scope, so mainDispatcherProvider is
      // assigned on the line before.
      this.serviceWorkerInstallerProvider = DoubleCheck.provider(ServiceWorkerInstaller_Factory.create(contextProvider, featureFlagsProvider, sessionManagerProvider, connectivityServiceProvider, userPreferencesProvider, beekeeperColorsProvider, mainDispatcherProvider, appMainScopeProvider));
      // Periodic worker starter. It depends only on the work utilities and flags.
      this.starterProvider = PeriodicOfflineModeWorker_Starter_Factory.create(workUtilProvider, featureFlagsProvider);
      this.extractCredentialsBundleFromAccountUseCaseProvider = ExtractCredentialsBundleFromAccountUseCase_Factory.create(tokenEncrypterProvider, accountManagerProvider);
      // Loads details of all stored accounts. It reuses the credentials extractor from the line
      // above.
      this.loadAllAccountsDetailsUseCaseProvider = LoadAllAccountsDetailsUseCase_Factory.create(accountManagerProvider, extractCredentialsBundleFromAccountUseCaseProvider, contextProvider, ioDispatcherProvider);
      // The sync manager pulls in the initiator, installer, periodic starter and account loader,
      // so all four must be assigned above it.
      this.offlineModeSyncManagerProvider = DoubleCheck.provider(OfflineModeSyncManager_Factory.create(featureFlagsProvider, featureFlagsChangeObserverProvider, purgeOfflineManifestsDataUseCaseProvider, sessionManagerProvider, offlineModeSyncInitiatorProvider, serviceWorkerInstallerProvider, starterProvider, loadAllAccountsDetailsUseCaseProvider, clockProvider, appIoScopeProvider));
      // Background initializer. It runs version-upgrade actions, reaction clean-up and the offline
      // sync manager on the IO scope.
      this.backgroundAppInitializerProvider = DoubleCheck.provider(BackgroundAppInitializer_Factory.create(appIoScopeProvider, versionUpgradeActionsExecutorProvider, cleanTemporaryPostReactionsUseCaseProvider, offlineModeSyncManagerProvider));
      this.beekeeperRouterProvider = DoubleCheck.provider(BeekeeperRouter_Factory.create(sessionManagerProvider));
      this.provideDeviceUtilsProvider = DoubleCheck.provider(UIModule_ProvideDeviceUtilsFactory.create(contextProvider));
      this.errorHandlerProvider = DoubleCheck.provider(ErrorHandler_Factory.create(connectivityServiceProvider));
      this.provideHomeTabProvider = DoubleCheck.provider(UIModule_ProvideHomeTabProviderFactory.create(featureFlagsProvider));
      this.appRealmFactoryProvider = new AppRealmFactoryProvider(coreComponentParam);
      // Notification storage is unscoped, but the same provider object is shared by channels,
      // cleaner, queue and handler.
      this.pushNotificationStorageProvider = PushNotificationStorage_Factory.create(appRealmFactoryProvider);
      // Channels need the storage, so storage is assigned first.
      this.pushNotificationChannelsProvider = PushNotificationChannels_Factory.create(contextProvider, pushNotificationStorageProvider);
      this.pushNotificationHelperProvider = DoubleCheck.provider(PushNotificationHelper_Factory.create(contextProvider));
      // Shortcuts use the scoped notification helper from the line above.
      this.dynamicShortcutsHandlerProvider = DynamicShortcutsHandler_Factory.create(contextProvider, pushNotificationHelperProvider);
      // The cleaner depends on channels, storage and shortcuts. It must follow lines 327 to 330.
      this.pushNotificationCleanerProvider = DoubleCheck.provider(PushNotificationCleaner_Factory.create(contextProvider, pushNotificationChannelsProvider, pushNotificationStorageProvider, dynamicShortcutsHandlerProvider));
      this.notificationPermissionPreferenceEditorProvider = DoubleCheck.provider(NotificationPermissionPreferenceEditor_Factory.create(contextProvider));
      // Permission repository is scoped and stamps times with the shared clock.
      this.notificationPermissionRepositoryProvider = DoubleCheck.provider(NotificationPermissionRepository_Factory.create(notificationPermissionPreferenceEditorProvider, clockProvider));
      // Call token and call service configuration both come from the shared SDK.
      this.provideGetCallTokenUseCaseProvider = MultiplatformProvidersModule_ProvideGetCallTokenUseCaseFactory.create(beekeeperSdkProvider);
      this.provideGetCallServiceConfigurationUseCaseProvider = MultiplatformProvidersModule_ProvideGetCallServiceConfigurationUseCaseFactory.create(beekeeperSdkProvider);
      this.beekeeperConfigProvider = new BeekeeperConfigProvider(coreComponentParam);
      this.appPreferencesProvider = new AppPreferencesProvider(coreComponentParam);
      this.pushNotificationsServiceProvider = new PushNotificationsServiceProviderProvider(coreComponentParam);
      this.schedulerProvider = new SchedulerProviderProvider(coreComponentParam);
      // Token manager is unscoped, so the video call manager and the session loader each get their
      // own instance.
      this.pushNotificationTokenManagerProvider = PushNotificationTokenManager_Factory.create(contextProvider, appPreferencesProvider, sessionManagerProvider, pushNotificationsServiceProvider, schedulerProvider);
      // Scoped video call manager. It uses the token manager, notification helper and call use
      // cases built just above.
      this.videoCallManagerProvider = DoubleCheck.provider(VideoCallManager_Factory.create(applicationProvider, provideGetCallTokenUseCaseProvider, provideGetCallServiceConfigurationUseCaseProvider, featureFlagsProvider, sessionManagerProvider, pushNotificationHelperProvider, beekeeperConfigProvider, pushNotificationTokenManagerProvider, ioDispatcherProvider));
      this.userRepositoryProvider = new UserRepositoryProvider(coreComponentParam);
      this.getCurrentUserUseCaseProvider = GetCurrentUserUseCase_Factory.create(userRepositoryProvider);
      this.configRepositoryProvider = new ConfigRepositoryProvider(coreComponentParam);
      this.getTenantFQDNUseCaseProvider = GetTenantFQDNUseCase_Factory.create(configRepositoryProvider);
      this.beekeeperClientProvider = new BeekeeperClientProvider(coreComponentParam);
      // Requests fresh credentials through the core client on the IO dispatcher.
      this.requestNewCredentialsUseCaseProvider = RequestNewCredentialsUseCase_Factory.create(beekeeperClientProvider, ioDispatcherProvider);
      this.fetchClientConfigUseCaseProvider = FetchClientConfigUseCase_Factory.create(configRepositoryProvider, userRepositoryProvider, ioDispatcherProvider);
      // Storing an account first fetches the client config, so the fetch use case is set on the
      // line above.
      this.storeAccountUseCaseProvider = StoreAccountUseCase_Factory.create(fetchClientConfigUseCaseProvider, tokenEncrypterProvider, accountManagerProvider, clockProvider, contextProvider, ioDispatcherProvider);
      // beekeeperConfigProvider appears twice on purpose, once for each config parameter of the
      // migration use case.
      this.migrateCustomAppAccountUseCaseProvider = MigrateCustomAppAccountUseCase_Factory.create(beekeeperConfigProvider, appPreferencesProvider, accountManagerProvider, requestNewCredentialsUseCaseProvider, extractCredentialsBundleFromAccountUseCaseProvider, storeAccountUseCaseProvider, contextProvider, beekeeperConfigProvider, sessionManagerProvider, ioDispatcherProvider);
      this.storeClientConfigUseCaseProvider = StoreClientConfigUseCase_Factory.create(configRepositoryProvider, ioDispatcherProvider);
      this.getClientConfigFromCacheUseCaseProvider = GetClientConfigFromCacheUseCase_Factory.create(configRepositoryProvider, ioDispatcherProvider);
      // Legacy migration stores accounts through the store use case built earlier.
      this.migrateLegacyLoggedInAccountsUseCaseProvider = MigrateLegacyLoggedInAccountsUseCase_Factory.create(storeAccountUseCaseProvider, accountManagerProvider, appPreferencesProvider, extractCredentialsBundleFromAccountUseCaseProvider, contextProvider, ioDispatcherProvider);
      // Loading the last account may run the legacy migration first, so that migration is assigned
      // just before.
      this.loadLastLoggedInAccountUseCaseProvider = LoadLastLoggedInAccountUseCase_Factory.create(accountManagerProvider, migrateLegacyLoggedInAccountsUseCaseProvider, extractCredentialsBundleFromAccountUseCaseProvider, contextProvider, ioDispatcherProvider);
      this.singleThreadDispatcherProvider = new SingleThreadDispatcherProvider(coreComponentParam);
      // Session details are resolved on the single-thread dispatcher from the previous line. This
      // keeps session reads in order.
      this.getAccountSessionDetailsUseCaseProvider = GetAccountSessionDetailsUseCase_Factory.create(getClientConfigFromCacheUseCaseProvider, loadLastLoggedInAccountUseCaseProvider, getAccountByUserIdUseCaseProvider, extractCredentialsBundleFromAccountUseCaseProvider, fetchClientConfigUseCaseProvider, sessionManagerProvider, singleThreadDispatcherProvider);
      this.accountRealmFileManagerProvider = new AccountRealmFileManagerProvider(coreComponentParam);
      // Clearing account notifications needs the cleaner from line 331 and the account loader from
      // line 319.
      this.cleanAccountNotificationsAndChannelsUseCaseProvider = CleanAccountNotificationsAndChannelsUseCase_Factory.create(loadAllAccountsDetailsUseCaseProvider, pushNotificationCleanerProvider, ioDispatcherProvider);
      this.provideCleanUpDatabaseForLoggedOutUserUseCaseProvider = MultiplatformProvidersModule_ProvideCleanUpDatabaseForLoggedOutUserUseCaseFactory.create(beekeeperSdkProvider);
      this.provideCleanUpDatabaseForSwitchedUserUseCaseProvider = MultiplatformProvidersModule_ProvideCleanUpDatabaseForSwitchedUserUseCaseFactory.create(beekeeperSdkProvider);
      // Account exit clean-up touches the lock, preferences, Realm files, notifications,
      // permissions, both database clean-ups and video calls. Every one of these providers must be
      // assigned before this line.
      this.accountExitCleanUpUseCaseProvider = AccountExitCleanUpUseCase_Factory.create(contextProvider, appLockControllerProvider, userPreferencesProvider, featureFlagsProvider, analyticsProvider, accountRealmFileManagerProvider, cleanAccountNotificationsAndChannelsUseCaseProvider, notificationPermissionRepositoryProvider, provideCleanUpDatabaseForLoggedOutUserUseCaseProvider, provideCleanUpDatabaseForSwitchedUserUseCaseProvider, loadAllAccountsDetailsUseCaseProvider, videoCallManagerProvider, ioDispatcherProvider);
      // A new UserSessionAnalytics factory is created here and again on the next line, so the two
      // tracking use cases do not share one.
      this.trackMultiLoginAppLoadedUseCaseProvider = TrackMultiLoginAppLoadedUseCase_Factory.create(loadAllAccountsDetailsUseCaseProvider, appPreferencesProvider, featureFlagsProvider, UserSessionAnalytics_Factory.create(), singleThreadDispatcherProvider);
      this.trackAppResumedUseCaseProvider = TrackAppResumedUseCase_Factory.create(loadAllAccountsDetailsUseCaseProvider, appPreferencesProvider, UserSessionAnalytics_Factory.create(), pushNotificationChannelsProvider, contextProvider, ioDispatcherProvider);
      // Analytics setup reads the lock controller, so both use the same scoped lock state.
      this.initAnalyticsUseCaseProvider = InitAnalyticsUseCase_Factory.create(beekeeperConfigProvider, analyticsProvider, contextProvider, featureFlagsProvider, getCurrentUserUseCaseProvider, getClientConfigFromCacheUseCaseProvider, sessionManagerProvider, appLockControllerProvider, ioDispatcherProvider);
      // Session loader joins most of the account use cases. It must stay after every provider it
      // lists, up to line 364.
      this.loadUserSessionUseCaseProvider = DoubleCheck.provider(LoadUserSessionUseCase_Factory.create(getCurrentUserUseCaseProvider, getTenantFQDNUseCaseProvider, migrateCustomAppAccountUseCaseProvider, storeClientConfigUseCaseProvider, getAccountSessionDetailsUseCaseProvider, accountExitCleanUpUseCaseProvider, trackMultiLoginAppLoadedUseCaseProvider, trackAppResumedUseCaseProvider, initAnalyticsUseCaseProvider, pushNotificationTokenManagerProvider, userPreferencesProvider, sessionManagerProvider, pushNotificationChannelsProvider, videoCallManagerProvider, singleThreadDispatcherProvider));
      this.profileRepositoryProvider = new ProfileRepositoryProvider(coreComponentParam);
      // Unscoped retrier. It retries on the scheduler when connectivity allows, on the app main
      // scope.
      this.dataFetchRetrierProvider = DataFetchRetrier_Factory.create(schedulerProvider, connectivityServiceProvider, appMainScopeProvider);
      // Profile lookup uses the retrier typed for Set<String> from the line above.
      this.simpleProfileLookupUseCaseProvider = SimpleProfileLookupUseCase_Factory.create(profileRepositoryProvider, schedulerProvider, dataFetchRetrierProvider);
      // The publisher builds a new subtext use case factory inline. Everything else it uses is
      // shared.
      this.pushNotificationPublisherProvider = DoubleCheck.provider(PushNotificationPublisher_Factory.create(contextProvider, beekeeperColorsProvider, pushNotificationHelperProvider, loadAllAccountsDetailsUseCaseProvider, pushNotificationChannelsProvider, dynamicShortcutsHandlerProvider, GetNotificationSubTextUseCase_Factory.create(), beekeeperConfigProvider));
      // The queue updates notifications from storage through the scoped publisher on the IO
      // dispatcher.
      this.updateNotificationPublisherQueueProvider = DoubleCheck.provider(UpdateNotificationPublisherQueue_Factory.create(pushNotificationStorageProvider, pushNotificationPublisherProvider, ioDispatcherProvider));
      // Handler shares the publisher, channels, storage and queue, so all of them must be assigned
      // first.
      this.pushNotificationHandlerProvider = DoubleCheck.provider(PushNotificationHandler_Factory.create(pushNotificationPublisherProvider, sessionManagerProvider, pushNotificationChannelsProvider, pushNotificationStorageProvider, updateNotificationPublisherQueueProvider, ioDispatcherProvider));
      this.provideResourceUtilsProvider = DoubleCheck.provider(UIModule_ProvideResourceUtilsFactory.create(contextProvider));
      // Scoped with no inputs, so one sharing-analytics instance serves the whole component.
      this.sharingAnalyticsProvider = DoubleCheck.provider(SharingAnalytics_Factory.create());
    }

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

    private Provider<UIViewModelProviderFactory> uIViewModelProviderFactoryProvider;

    private Provider<ViewModelProvider.Factory> provideViewModelProviderFactoryProvider;

    private Provider<HomeTabProvider> provideHomeTabProvider;

    private Provider<DeviceUtils> provideDeviceUtilsProvider;

    private Provider<WorkUtil> workUtilProvider;

    private Provider<FileDownloadWorker.Starter> starterProvider3;

    private Provider<SyncOfflineDataUseCaseType> providesSyncOfflineDataUseCaseTypeProvider;

    private Provider<StoreAccountUseCase> storeAccountUseCaseProvider;

    private Provider<NavigationLifecycleTrackerType> provideNavigationLifecycleTrackerProvider;

    private Provider<GetOfflineSyncErrorDialogUseCaseType> provideGetOfflineSyncErrorDialogUseCaseProvider;

    private Provider<OfflineSyncDialogObserverUseCaseType> provideOfflineSyncDialogObserverUseCaseProvider;

    private Provider<RealTimeUpdateFilters> realTimeUpdateFiltersProvider;

    private Provider<SupportEmailComposer> supportEmailComposerProvider;

    /**
     * The order of these assignments matters. Each factory captures the Provider field as it
     * stands when it runs, so a field read here must already be assigned. A field still null at
     * this point is captured as null and fails later, at the first get(), not here.
     */
    private void initialize3(final CoreComponent coreComponentParam, Application application) {
      // DoubleCheck.provider memoizes its delegate, so every caller of this provider gets the same
      // UIViewModelProviderFactory instance. The view-model map provider it captures must be
      // assigned before this step.
      this.uIViewModelProviderFactoryProvider = DoubleCheck.provider(UIViewModelProviderFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      this.provideNavigationLifecycleTrackerProvider = DoubleCheck.provider(UIModule_ProvideNavigationLifecycleTrackerFactory.create());
      this.observeManifestSyncErrorUseCaseProvider = new ObserveManifestSyncErrorUseCaseProvider(coreComponentParam);
      this.observeOfflineDataUpdatesErrorUseCaseProvider = new ObserveOfflineDataUpdatesErrorUseCaseProvider(coreComponentParam);
      // This step uses the two error-observer providers assigned just above. Moving it above them
      // would capture null providers.
      this.provideGetOfflineSyncErrorDialogUseCaseProvider = DoubleCheck.provider(UIModule_ProvideGetOfflineSyncErrorDialogUseCaseFactory.create(observeManifestSyncErrorUseCaseProvider, observeOfflineDataUpdatesErrorUseCaseProvider));
      this.offlineSyncErrorHandlerProvider = new OfflineSyncErrorHandlerProvider(coreComponentParam);
      // Depends on the dialog use case and navigation tracker providers assigned above. It also
      // depends on offlineModeSyncInitiatorProvider, which must already be assigned before this
      // method runs.
      this.provideOfflineSyncDialogObserverUseCaseProvider = DoubleCheck.provider(UIModule_ProvideOfflineSyncDialogObserverUseCaseFactory.create(provideGetOfflineSyncErrorDialogUseCaseProvider, provideNavigationLifecycleTrackerProvider, offlineModeSyncInitiatorProvider, offlineSyncErrorHandlerProvider));
      this.accountRealmFactoryProvider = new AccountRealmFactoryProvider(coreComponentParam);
      this.realTimeUpdateFiltersProvider = new RealTimeUpdateFiltersProvider(coreComponentParam);
      // Memoized, so a single PostReactionQueue is shared by everyone who injects it. It needs
      // ioDispatcherProvider to be set before this step.
      this.postReactionQueueProvider = DoubleCheck.provider(PostReactionQueue_Factory.create(realTimeUpdateFiltersProvider, ioDispatcherProvider));
      // This factory is not wrapped in DoubleCheck, so each get() builds a new HelpAndSupportUrl.
      // It captures supportEmailComposerProvider and featureFlagsProvider, and both must already
      // be assigned.
      this.helpAndSupportUrlProvider = HelpAndSupportUrl_Factory.create(supportEmailComposerProvider, featureFlagsProvider);
      // Exposes the help URL factory built on the unscoped provider above. For that reason it has
      // to come after the line that assigns helpAndSupportUrlProvider.
      this.helpAndSupportUrlFactoryProvider = HelpAndSupportUrlFactory_Impl.create(helpAndSupportUrlProvider);
      // A second memoized ViewModelProvider.Factory built from the same view-model map as
      // uIViewModelProviderFactoryProvider. The two are separate instances.
      this.provideViewModelProviderFactoryProvider = DoubleCheck.provider(UIModule_ProvideViewModelProviderFactoryFactory.create(mapOfClassOfAndProviderOfViewModelProvider));
      // Unscoped, so every get() makes a new handler. It needs contextProvider,
      // storeAccountUseCaseProvider and sharingAnalyticsProvider to be assigned first.
      this.notAuthenticatedIntentHandlerProvider = NotAuthenticatedIntentHandler_Factory.create(contextProvider, storeAccountUseCaseProvider, sharingAnalyticsProvider);
      this.fileDownloadUtilsProvider = new FileDownloadUtilsProvider(coreComponentParam);
      // Unscoped starter for file downloads. It depends on workUtilProvider being set before this
      // line.
      this.starterProvider3 = FileDownloadWorker_Starter_Factory.create(workUtilProvider);
      // Memoized and built from offlineModeSyncStarterProvider, which must be assigned before this
      // point.
      this.providesSyncOfflineDataUseCaseTypeProvider = DoubleCheck.provider(UIModule_ProvidesSyncOfflineDataUseCaseTypeFactory.create(offlineModeSyncStarterProvider));
    }

    @Override
    public Context context() {
      // checkNotNullFromComponent throws a NullPointerException if the core component returns null
      // for a binding declared non-null. The same check guards every pass-through below, so
      // failures surface at the call site.
      return Preconditions.checkNotNullFromComponent(coreComponent.context());
    }

    @Override
    public FileRepository fileRepository() {
      return Preconditions.checkNotNullFromComponent(coreComponent.fileRepository());
    }

    @Override
    public FileUploadUseCase fileUploadUseCase() {
      // Not scoped: each call builds a new FileUploadUseCase. Context and the repository come from
      // the core component, and the starter comes from fileUploadStarter().
      return new FileUploadUseCase(Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.fileRepository()), fileUploadStarter());
    }

    @Override
    public ObserveFileDownloadsUseCase observeFileDownloadsUseCase() {
      // A new instance is made on every call, backed by the core file repository.
      return new ObserveFileDownloadsUseCase(Preconditions.checkNotNullFromComponent(coreComponent.fileRepository()));
    }

    @Override
    public RealmFactory appRealmFactory() {
      return Preconditions.checkNotNullFromComponent(coreComponent.appRealmFactory());
    }

    @Override
    public RealmFactory accountRealmFactory() {
      return Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFactory());
    }

    @Override
    public BeekeeperClient beekeeperClient() {
      return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient());
    }

    @Override
    public APIManager apiManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.apiManager());
    }

    @Override
    public AppRealmFileManager appRealmFileManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.appRealmFileManager());
    }

    @Override
    public FileDownloadUtils fileDownloadUtils() {
      return Preconditions.checkNotNullFromComponent(coreComponent.fileDownloadUtils());
    }

    @Override
    public ConnectivityService connectivityService() {
      return Preconditions.checkNotNullFromComponent(coreComponent.connectivityService());
    }

    @Override
    public Analytics analytics() {
      return Preconditions.checkNotNullFromComponent(coreComponent.analytics());
    }

    @Override
    public Clock clock() {
      return Preconditions.checkNotNullFromComponent(coreComponent.clock());
    }

    @Override
    public FileDAO fileDAO() {
      return Preconditions.checkNotNullFromComponent(coreComponent.fileDAO());
    }

    @Override
    public ArtifactRepository artifactRepository() {
      return Preconditions.checkNotNullFromComponent(coreComponent.artifactRepository());
    }

    @Override
    public FileUtils fileUtils() {
      return Preconditions.checkNotNullFromComponent(coreComponent.fileUtils());
    }

    @Override
    public CoroutineDispatcher ioDispatcher() {
      return Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher());
    }

    @Override
    public CoroutineDispatcher mainDispatcher() {
      return Preconditions.checkNotNullFromComponent(coreComponent.mainDispatcher());
    }

    @Override
    public CoroutineScope appMainScope() {
      return Preconditions.checkNotNullFromComponent(coreComponent.appMainScope());
    }

    @Override
    public CoroutineScope appIoScope() {
      return Preconditions.checkNotNullFromComponent(coreComponent.appIoScope());
    }

    @Override
    public AppLifecycleObserver appLifecycleObserver() {
      return Preconditions.checkNotNullFromComponent(coreComponent.appLifecycleObserver());
    }

    @Override
    public AuthServiceProvider authServiceProvider() {
      return Preconditions.checkNotNullFromComponent(coreComponent.authServiceProvider());
    }

    @Override
    public AppLockRouter appLockRouter() {
      // Returns whatever appLockRouterProvider yields. Whether the instance is shared depends on
      // how that provider was wired.
      return appLockRouterProvider.get();
    }

    @Override
    public AppLockController appLockController() {
      return appLockControllerProvider.get();
    }

    @Override
    public AccountManagerProvider accountManagerProvider() {
      return Preconditions.checkNotNullFromComponent(coreComponent.accountManagerProvider());
    }

    @Override
    public AccountRealmFileManager accountRealmFileManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFileManager());
    }

    @Override
    public FeatureFlags featureFlags() {
      return Preconditions.checkNotNullFromComponent(coreComponent.featureFlags());
    }

    @Override
    public AudioPlayer audioPlayer() {
      // The audio player is produced by the module method on each call with the core context.
      // Nothing here caches the result.
      return UIModule_ProvideAudioPlayerFactory.provideAudioPlayer(Preconditions.checkNotNullFromComponent(coreComponent.context()));
    }

    @Override
    public AudioRecorderFactory audioRecorderFactory() {
      // A fresh AudioRecorderFactory is made on each call, with no dependencies.
      return new AudioRecorderFactory();
    }

    @Override
    public LanguageUtils languageUtils() {
      return Preconditions.checkNotNullFromComponent(coreComponent.languageUtils());
    }

    @Override
    public AppPreferences appPreferences() {
      return Preconditions.checkNotNullFromComponent(coreComponent.appPreferences());
    }

    @Override
    public ch.beekeeper.clients.shared.sdk.components.profiles.platform.ObserveProfilesUseCase observerProfilesUseCase() {
      // Built on each call through the module method. The argument comes from provider().
      return UIModule_ProvideObserveProfilesUseCaseFactory.provideObserveProfilesUseCase(provider());
    }

    @Override
    public LoadUserSessionUseCase loadUserSessionUseCase() {
      return loadUserSessionUseCaseProvider.get();
    }

    @Override
    public ConfigRepository configRepository() {
      return Preconditions.checkNotNullFromComponent(coreComponent.configRepository());
    }

    @Override
    public BeekeeperColors beekeeperColors() {
      return beekeeperColorsProvider.get();
    }

    @Override
    public DeviceUtils deviceUtils() {
      return provideDeviceUtilsProvider.get();
    }

    @Override
    public BeekeeperConfig beekeeperConfig() {
      return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperConfig());
    }

    @Override
    public ConfigDAO configDAO() {
      return Preconditions.checkNotNullFromComponent(coreComponent.configDAO());
    }

    @Override
    public LogOutAccountUseCase logOutAccountUseCase() {
      // Not scoped: each call builds a new LogOutAccountUseCase. A fresh UserSessionAnalytics is
      // made and the sibling use cases are taken from their own accessors. The core-supplied
      // dependencies are null-checked one by one, so a missing binding fails here before the
      // constructor runs.
      return new LogOutAccountUseCase(new UserSessionAnalytics(), Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()), deleteCurrentAccountUseCase(), accountExitCleanUpUseCase(), loadLastLoggedInAccountUseCase(), switchAccountUseCase(), loadAllAccountsDetailsUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.accountResetServicesUseCase()), Preconditions.checkNotNullFromComponent(coreComponent.authServiceProvider()), Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    @Override
    public ErrorHandler errorHandler() {
      return errorHandlerProvider.get();
    }

    @Override
    public MarkFileForDeletionForFreemiumAccount markFileForDeletionForFreemiumAccount() {
      return Preconditions.checkNotNullFromComponent(coreComponent.markFileForDeletionForFreemiumAccount());
    }

    @Override
    public EmojiUtils emojiUtils() {
      // Every call makes a new EmojiUtils with its own EmojiLocationsFinder, so no state is shared
      // between callers.
      return new EmojiUtils(new EmojiLocationsFinder());
    }

    @Override
    public AppStateHelper appStateHelper() {
      return appStateHelperProvider.get();
    }

    @Override
    public HomeTabProvider homeTabProvider() {
      return provideHomeTabProvider.get();
    }

    @Override
    public ClientConfigObserver clientConfigObserver() {
      return Preconditions.checkNotNullFromComponent(coreComponent.clientConfigObserver());
    }

    @Override
    public CacheFileManager cacheFileManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.cacheFileManager());
    }

    @Override
    public BackgroundAppInitializer backgroundAppInitializer() {
      return backgroundAppInitializerProvider.get();
    }

    @Override
    public BeekeeperRouter beekeeperRouter() {
      return beekeeperRouterProvider.get();
    }

    @Override
    public FeatureFlagsChangeObserver featureFlagsChangeObserver() {
      return Preconditions.checkNotNullFromComponent(coreComponent.featureFlagsChangeObserver());
    }

    @Override
    public BeekeeperSdk beekeeperSdk() {
      return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk());
    }

    @Override
    public GetCallIdUseCaseType getCallIdUseCase() {
      // The call-id use case is derived from the core BeekeeperSdk on each call. It throws if the
      // SDK binding is null.
      return MultiplatformProvidersModule_ProvideGetCallIdUseCaseFactory.provideGetCallIdUseCase(Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    @Override
    public GetPublicImageUrlUseCaseType getPublicImageUrlUseCase() {
      // Built the same way as getCallIdUseCase, from the core BeekeeperSdk, and not cached.
      return MultiplatformProvidersModule_ProvideGetPublicImageUrlUseCaseFactory.provideGetPublicImageUrlUseCase(Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    @Override
    public OfflineModeSyncInitiator offlineModeSyncInitiator() {
      // This reads the same provider that initialize3 captured for the offline sync dialog
      // observer.
      return offlineModeSyncInitiatorProvider.get();
    }
    @Override
    public OfflineModeSyncManager offlineModeSyncManager() {
      // Reads from a Provider field rather than building directly. Whether repeated calls return
      // one shared manager depends on how offlineModeSyncManagerProvider is set up, not on this
      // method.
      return offlineModeSyncManagerProvider.get();
    }

    @Override
    public OfflineModeSyncStarter offlineModeSyncStarter() {
      // A new OfflineModeSyncStarter is built on each call. Two callers therefore never share its
      // state, although the core-owned collaborators passed in are whatever coreComponent hands
      // out. Each core dependency goes through checkNotNullFromComponent, so a null from
      // CoreComponent fails here with an exception. It does not surface later inside the starter.
      return new OfflineModeSyncStarter(jobServiceUtil(), Preconditions.checkNotNullFromComponent(coreComponent.workUtil()), Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()), Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()), Preconditions.checkNotNullFromComponent(coreComponent.offlineManifestSyncExecutor()), Preconditions.checkNotNullFromComponent(coreComponent.offlineDataSyncExecutor()), Preconditions.checkNotNullFromComponent(coreComponent.appLifecycleObserver()));
    }

    @Override
    public GetCurrentUserUseCaseType getCurrentUserUseCase() {
      // checkNotNullFromComponent turns a null returned by CoreComponent into an immediate
      // exception at this boundary. The same rule applies to every pass-through accessor below.
      return Preconditions.checkNotNullFromComponent(coreComponent.getCurrentUserUseCase());
    }

    @Override
    public PendoWrapper pendoWrapper() {
      return Preconditions.checkNotNullFromComponent(coreComponent.pendoWrapper());
    }

    @Override
    public PerformanceTrackingServiceType performanceTrackingService() {
      return Preconditions.checkNotNullFromComponent(coreComponent.performanceTrackingService());
    }

    @Override
    public PeriodicClientConfigUpdater periodicClientConfigUpdater() {
      return Preconditions.checkNotNullFromComponent(coreComponent.periodicClientConfigUpdater());
    }

    @Override
    public PermissionChecker permissionChecker() {
      // Builds a new PermissionChecker per call around the core context. Keeping a reference is
      // the caller's choice; nothing here caches it.
      return new PermissionChecker(Preconditions.checkNotNullFromComponent(coreComponent.context()));
    }

    @Override
    public ProfileRepository profileRepository() {
      return Preconditions.checkNotNullFromComponent(coreComponent.profileRepository());
    }

    @Override
    public ProfileServiceProvider profileServiceProvider() {
      return Preconditions.checkNotNullFromComponent(coreComponent.profileServiceProvider());
    }

    @Override
    public PushNotificationHandler pushNotificationHandler() {
      // Provider-backed, like the other accessors that call get(). Sharing depends on the
      // provider's scope, so do not assume either a singleton or a fresh instance.
      return pushNotificationHandlerProvider.get();
    }

    @Override
    public PushNotificationHelper pushNotificationHelper() {
      return pushNotificationHelperProvider.get();
    }

    @Override
    public ResourceUtils resourceUtils() {
      return provideResourceUtilsProvider.get();
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      return Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider());
    }

    @Override
    public UserSession sessionManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.sessionManager());
    }

    @Override
    public ServiceWorkerInstaller serviceWorkerInstaller() {
      return serviceWorkerInstallerProvider.get();
    }

    @Override
    public SharingAnalytics sharingAnalytics() {
      return sharingAnalyticsProvider.get();
    }

    @Override
    public SharingTargetProvider sharingTargetProvider() {
      // The field is named sharingTargetProvider and holds a Provider of SharingTargetProvider.
      // get() returns the SharingTargetProvider itself, not another Provider.
      return sharingTargetProvider.get();
    }

    @Override
    public SwitchAccountUseCase switchAccountUseCase() {
      // A fresh SwitchAccountUseCase is assembled per call. The first six arguments come from
      // local helper methods, and the rest come from coreComponent. The argument order must match
      // the constructor's parameter order, since several parameters may share types and would not
      // be caught by the compiler if swapped.
      return new SwitchAccountUseCase(setLastLoggedInAccountUseCase(), accountExitCleanUpUseCase(), getAccountSessionDetailsUseCase(), trackAccountSwitchUseCase(), storeClientConfigUseCase(), initAnalyticsUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.accountResetServicesUseCase()), Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()), Preconditions.checkNotNullFromComponent(coreComponent.performanceTrackingService()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    @Override
    public AccountResetServicesUseCaseType accountResetServicesUseCase() {
      return Preconditions.checkNotNullFromComponent(coreComponent.accountResetServicesUseCase());
    }

    @Override
    public OfflineSyncErrorHandlerType offlineSyncErrorHandler() {
      return Preconditions.checkNotNullFromComponent(coreComponent.offlineSyncErrorHandler());
    }

    @Override
    public SystemNotificationsCreator systemNotificationsCreator() {
      return Preconditions.checkNotNullFromComponent(coreComponent.systemNotificationsCreator());
    }

    @Override
    public StreamsSyncServiceType streamsSyncServiceType() {
      // The StreamsSyncServiceType is produced by the module factory from the core beekeeperSdk on
      // each call, with no local caching. A null beekeeperSdk fails the precondition before the
      // factory runs.
      return MultiplatformProvidersModule_ProvideStreamsSyncServiceTypeFactory.provideStreamsSyncServiceType(Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    @Override
    public TokenEncrypter tokenEncrypter() {
      return Preconditions.checkNotNullFromComponent(coreComponent.tokenEncrypter());
    }

    @Override
    public TrackAppResumedUseCase trackAppResumedUseCase() {
      // Each call creates a new UserSessionAnalytics alongside the use case. Analytics state
      // therefore is not shared across separate TrackAppResumedUseCase instances.
      return new TrackAppResumedUseCase(loadAllAccountsDetailsUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()), new UserSessionAnalytics(), pushNotificationChannels(), Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    @Override
    public TrackMultiLoginAppLoadedUseCase trackMultiLoginAppStartedUseCase() {
      // The method name says "Started" while the type says "Loaded"; both refer to the same
      // binding. This use case receives the single-thread dispatcher from core, while the
      // neighbouring use cases receive the io dispatcher.
      return new TrackMultiLoginAppLoadedUseCase(loadAllAccountsDetailsUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()), Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()), new UserSessionAnalytics(), Preconditions.checkNotNullFromComponent(coreComponent.singleThreadDispatcher()));
    }

    @Override
    public UserPreferences userPreferences() {
      return Preconditions.checkNotNullFromComponent(coreComponent.userPreferences());
    }

    @Override
    public UserRepository userRepository() {
      return Preconditions.checkNotNullFromComponent(coreComponent.userRepository());
    }

    @Override
    public UIViewModelProviderFactory uiViewModelProviderFactory() {
      return uIViewModelProviderFactoryProvider.get();
    }

    @Override
    public UpdateAccountCredentialsUseCase updateAccountCredentialsUseCase() {
      // Credentials handling pulls sessionManager, accountManagerProvider and tokenEncrypter from
      // core. Only getAccountByUserIdUseCase is built locally. Any null from core stops
      // construction with an exception.
      return new UpdateAccountCredentialsUseCase(Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()), Preconditions.checkNotNullFromComponent(coreComponent.accountManagerProvider()), Preconditions.checkNotNullFromComponent(coreComponent.tokenEncrypter()), getAccountByUserIdUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    @Override
    public VersionUpgradeActionsExecutorType versionUpgradeActionsExecutor() {
      return Preconditions.checkNotNullFromComponent(coreComponent.versionUpgradeActionsExecutor());
    }

    @Override
    public WorkUtil workUtil() {
      return Preconditions.checkNotNullFromComponent(coreComponent.workUtil());
    }

    @Override
    public NavigationLifecycleTrackerType navigationLifecycleTracker() {
      return provideNavigationLifecycleTrackerProvider.get();
    }

    @Override
    public OfflineSyncDialogObserverUseCaseType offlineSyncDialogObserverUseCase() {
      return provideOfflineSyncDialogObserverUseCaseProvider.get();
    }

    @Override
    public void inject(AppUpgradeHandler appUpgradeHandler) {
      // Each inject overload forwards to a private inject helper of matching name. The overload is
      // chosen by the static type of the argument, so passing a subclass typed as its base selects
      // the base-type overload.
      injectAppUpgradeHandler(appUpgradeHandler);
    }

    @Override
    public void inject(BeekeeperSdkInitializer beekeeperSdkInitializer) {
      injectBeekeeperSdkInitializer(beekeeperSdkInitializer);
    }

    @Override
    public void inject(FileAttachmentView fileAttachmentView) {
      injectFileAttachmentView(fileAttachmentView);
    }

    @Override
    public void inject(AvatarView customView) {
      // Several view overloads take a parameter named customView. Dispatch still depends only on
      // the declared type, AvatarView here, not on the parameter name.
      injectAvatarView(customView);
    }

    @Override
    public void inject(AvatarToolbar customView) {
      injectAvatarToolbar(customView);
    }

    @Override
    public void inject(BaseController baseController) {
      // Injecting a BaseController fills only the members known to BaseController. A subclass
      // passed through this overload does not get its own members injected unless a dedicated
      // overload exists, as it does for CommentController, PostController and the others.
      injectBaseController(baseController);
    }

    @Override
    public void inject(CommentController commentController) {
      injectCommentController(commentController);
    }

    @Override
    public void inject(PostController postController) {
      injectPostController(postController);
    }

    @Override
    public void inject(BaseMentionEditText baseMentionEditText) {
      injectBaseMentionEditText(baseMentionEditText);
    }

    @Override
    public void inject(BottomNavigationTab bottomNavigationTab) {
      injectBottomNavigationTab(bottomNavigationTab);
    }

    @Override
    public void inject(CircularButton circularButton) {
      injectCircularButton(circularButton);
    }

    @Override
    public void inject(CommentAdapter commentAdapter) {
      injectCommentAdapter(commentAdapter);
    }

    @Override
    public void inject(DataLoader dataLoader) {
      injectDataLoader(dataLoader);
    }

    @Override
    public void inject(DotView dotView) {
      injectDotView(dotView);
    }

    @Override
    public void inject(ch.beekeeper.sdk.ui.utils.FileDownloadUtils fileDownloadUtils) {
      injectFileDownloadUtils(fileDownloadUtils);
    }

    @Override
    public void inject(FileView customView) {
      injectFileView(customView);
    }

    @Override
    public void inject(FilterHeader filterHeader) {
      injectFilterHeader(filterHeader);
    }

    @Override
    public void inject(GlideImageView customView) {
      injectGlideImageView(customView);
    }

    @Override
    public void inject(EmojiTextView emojiTextView) {
      injectEmojiTextView(emojiTextView);
    }

    @Override
    public void inject(IconButton customView) {
      injectIconButton(customView);
    }

    @Override
    public void inject(Illustration illustration) {
      injectIllustration(illustration);
    }

    @Override
    public void inject(IntentHandler intentHandler) {
      injectIntentHandler(intentHandler);
    }

    @Override
    public void inject(KeypadButtonView keypadButtonView) {
      injectKeypadButtonView(keypadButtonView);
    }

    @Override
    public void inject(LabelSuggestionAdapter labelSuggestionAdapter) {
      injectLabelSuggestionAdapter(labelSuggestionAdapter);
    }

    @Override
    public void inject(LinkHandler linkHandler) {
      injectLinkHandler(linkHandler);
    }

    @Override
    public void inject(LinkView customView) {
      injectLinkView(customView);
    }

    @Override
    public void inject(LoadingButton loadingButton) {
      injectLoadingButton(loadingButton);
    }

    @Override
    public void inject(MaterialInputView materialInputView) {
      injectMaterialInputView(materialInputView);
    }

    @Override
    public void inject(MaterialTextInputView materialTextInputView) {
      injectMaterialTextInputView(materialTextInputView);
    }

    @Override
    public void inject(MediumCardView customView) {
      injectMediumCardView(customView);
    }

    @Override
    public void inject(MediumView customView) {
      injectMediumView(customView);
    }

    @Override
    public void inject(NavigationExtensionView navigationExtensionView) {
      injectNavigationExtensionView(navigationExtensionView);
    }

    @Override
    public void inject(OnboardingManager onboardingManager) {
      injectOnboardingManager(onboardingManager);
    }

    @Override
    public void inject(OnboardingUtils onboardingUtils) {
      injectOnboardingUtils(onboardingUtils);
    }

    @Override
    public void inject(PostActionListDialog postActionListDialog) {
      injectPostActionListDialog(postActionListDialog);
    }

    @Override
    public void inject(PostAdapter postAdapter) {
      injectPostAdapter(postAdapter);
    }

    @Override
    public void inject(PostView postView) {
      injectPostView(postView);
    }

    @Override
    public void inject(ProfileAdapter profileAdapter) {
      injectProfileAdapter(profileAdapter);
    }

    @Override
    public void inject(ProfileController profileController) {
      injectProfileController(profileController);
    }

    @Override
    public void inject(ProfileFieldView profileFieldView) {
      injectProfileFieldView(profileFieldView);
    }

    @Override
    public void inject(PushNotificationAvailabilityChecker pushNotificationChecker) {
      injectPushNotificationAvailabilityChecker(pushNotificationChecker);
    }

    @Override
    public void inject(RoutingInitializer routingInitializer) {
      injectRoutingInitializer(routingInitializer);
    }

    @Override
    public void inject(SharingTargetRegistrator registrator) {
      injectSharingTargetRegistrator(registrator);
    }

    @Override
    public void inject(StreamController streamController) {
      injectStreamController(streamController);
    }

    @Override
    public void inject(StreamSelectionAdapter streamSelectionAdapter) {
      injectStreamSelectionAdapter(streamSelectionAdapter);
    }

    @Override
    public void inject(StreamUrl streamUrl) {
      injectStreamUrl(streamUrl);
    }

    @Override
    public void inject(SwitchIconButton switchIconButton) {
      injectSwitchIconButton(switchIconButton);
    }

    @Override
    public void inject(TabRegistrator tabRegistrator) {
      injectTabRegistrator(tabRegistrator);
    }

    @Override
    public void inject(ThemedButton themedButton) {
      injectThemedButton(themedButton);
    }

    @Override
    public void inject(ThemedCircularProgressBar themedCircularProgressBar) {
      injectThemedCircularProgressBar(themedCircularProgressBar);
    }

    @Override
    public void inject(ThemedFloatingActionButton themedFab) {
      injectThemedFloatingActionButton(themedFab);
    }

    @Override
    public void inject(ThemedProgressSpinner themedProgressSpinner) {
      injectThemedProgressSpinner(themedProgressSpinner);
    }

    @Override
    public void inject(ThemedSearchView themedSearchView) {
      injectThemedSearchView(themedSearchView);
    }

    @Override
    public void inject(ThemedSmoothProgressBar themedSmoothProgressBar) {
      injectThemedSmoothProgressBar(themedSmoothProgressBar);
    }

    @Override
    public void inject(ThemedSwitch themedSwitch) {
      injectThemedSwitch(themedSwitch);
    }

    @Override
    public void inject(TranslationController translationController) {
      injectTranslationController(translationController);
    }

    @Override
    public void inject(TruncatingTextView truncatingTextView) {
      injectTruncatingTextView(truncatingTextView);
    }

    @Override
    public void inject(UserController userController) {
      injectUserController(userController);
    }

    @Override
    public void inject(VoiceRecordingPlayButton voiceRecordingPlayButton) {
      injectVoiceRecordingPlayButton(voiceRecordingPlayButton);
    }

    @Override
    public void inject(WebView webView) {
      injectWebView(webView);
    }

    @Override
    public void inject(PhotoThumbnailView photoThumbnailView) {
      injectPhotoThumbnailView(photoThumbnailView);
    }

    @Override
    public void inject(ToolbarRoundedCornersView toolbarRoundedCornersView) {
      injectToolbarRoundedCornersView(toolbarRoundedCornersView);
    }

    @Override
    public UIActivitySubcomponent getUiActivitySubcomponent() {
      // Each call creates a new UIActivitySubcomponentImpl bound to this component through
      // uIComponentImpl. Subcomponents therefore share this parent's bindings, but not state with
      // each other.
      return new UIActivitySubcomponentImpl(uIComponentImpl);
    }

    /**
     * The Provider fields below are read by the accessors above. They must be assigned before any
     * of those accessors or inject methods run, otherwise get() is called on null.
     */
    private Provider<PushNotificationHandler> pushNotificationHandlerProvider;

    private Provider<PushNotificationHelper> pushNotificationHelperProvider;

    private Provider<ResourceUtils> provideResourceUtilsProvider;

    /**
     * This field holds a Provider of SchedulerProvider, yet the public schedulerProvider()
     * accessor ignores it and asks coreComponent directly. The two paths may hand out different
     * instances.
     */
    private Provider<SchedulerProvider> schedulerProvider;

    private Provider<ServiceWorkerInstaller> serviceWorkerInstallerProvider;

    private Provider<SharingTargetProvider> sharingTargetProvider;

    /**
     * This is a self-reference handed to subcomponents so they reach parent bindings through one
     * named field. It is final and always equals this.
     */
    private final UIComponentImpl uIComponentImpl = this;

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

    /**
     * Each call builds a fresh StreamsAnalytics. Adapters never share an analytics object
     * through this method. The react and unreact use cases are built per call by their helper
     * methods.
     */
    private PostAdapter injectPostAdapter(PostAdapter instance) {
        PostAdapter_MembersInjector.injectStreamsAnalytics(instance, new StreamsAnalytics());
        PostAdapter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        PostAdapter_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
        PostAdapter_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider()));
        PostAdapter_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
        PostAdapter_MembersInjector.injectReactToPostUseCase(instance, reactToPostUseCase());
        PostAdapter_MembersInjector.injectUnreactToPostUseCase(instance, unreactToPostUseCase());
        return instance;
    }

    /**
     * Colors are requested twice, once for injectColors and once for injectBeekeeperColors.
     * Both fields are filled from separate get() calls, so they are the same object only if
     * beekeeperColorsProvider returns a shared instance.
     */
    private PostView injectPostView(PostView instance) {
        PostView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
        PostView_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
        PostView_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        // A new StreamsAnalytics is built for each PostView, just as in injectPostAdapter.
        PostView_MembersInjector.injectStreamsAnalytics(instance, new StreamsAnalytics());
        PostView_MembersInjector.injectBeekeeperColors(instance, beekeeperColorsProvider.get());
        PostView_MembersInjector.injectLanguageUtils(instance, Preconditions.checkNotNullFromComponent(coreComponent.languageUtils()));
        PostView_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(coreComponent.clientConfigObserver()));
        PostView_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider()));
        PostView_MembersInjector.injectObserveTemporaryPostReactionUseCase(instance, observeTemporaryPostReactionUseCase());
        return instance;
    }

    private ProfileAdapter injectProfileAdapter(ProfileAdapter instance) {
        ProfileAdapter_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
        return instance;
    }

    /**
     * Controllers are injected in two stages. BaseController members come first, then the
     * subclass's own members. Any new controller injector should repeat the same five base
     * injections, or the inherited fields stay unset.
     */
    private ProfileController injectProfileController(ProfileController instance) {
        BaseController_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFactory()));
        BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
        BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
        BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
        // accountRealmTransactionHandler() is called per injection, so each controller
        // receives the handler as that helper builds it, not from a field of this class.
        BaseController_MembersInjector.injectAccountRealmTransactionHandler(instance, accountRealmTransactionHandler());
        // The profile service is taken from profileServiceProvider() on CoreComponent and
        // checked for null like every other core dependency.
        ProfileController_MembersInjector.injectProfileService(instance, Preconditions.checkNotNullFromComponent(coreComponent.profileServiceProvider()));
        ProfileController_MembersInjector.injectProfileDAO(instance, Preconditions.checkNotNullFromComponent(coreComponent.profileDAO()));
        return instance;
    }

    private ProfileFieldView injectProfileFieldView(ProfileFieldView instance) {
        ProfileFieldView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
        return instance;
    }

    /**
     * Needs both the stored user preferences and the permission repository. The permission
     * repository comes from a local provider, not from CoreComponent.
     */
    private PushNotificationAvailabilityChecker injectPushNotificationAvailabilityChecker(
            PushNotificationAvailabilityChecker instance) {
        PushNotificationAvailabilityChecker_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
        PushNotificationAvailabilityChecker_MembersInjector.injectNotificationPermissionRepository(instance, notificationPermissionRepositoryProvider.get());
        return instance;
    }

    /**
     * The router and the help-and-support URL factory both come from local providers, so they
     * must be set up before routing initialization is injected.
     */
    private RoutingInitializer injectRoutingInitializer(RoutingInitializer instance) {
        RoutingInitializer_MembersInjector.injectRouter(instance, beekeeperRouterProvider.get());
        RoutingInitializer_MembersInjector.injectHelpAndSupportUrlFactory(instance, helpAndSupportUrlFactoryProvider.get());
        return instance;
    }

    private SharingTargetRegistrator injectSharingTargetRegistrator(
            SharingTargetRegistrator instance) {
        SharingTargetRegistrator_MembersInjector.injectSharingTargetProvider(instance, sharingTargetProvider.get());
        return instance;
    }

    /**
     * Shares the BaseController wiring with the other controllers. The only extra member is
     * the stream repository from CoreComponent.
     */
    private StreamController injectStreamController(StreamController instance) {
        BaseController_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFactory()));
        BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
        BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
        BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
        BaseController_MembersInjector.injectAccountRealmTransactionHandler(instance, accountRealmTransactionHandler());
        StreamController_MembersInjector.injectStreamRepository(instance, Preconditions.checkNotNullFromComponent(coreComponent.streamRepository()));
        return instance;
    }

    private StreamSelectionAdapter injectStreamSelectionAdapter(StreamSelectionAdapter instance) {
        StreamSelectionAdapter_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
        return instance;
    }

    private StreamUrl injectStreamUrl(StreamUrl instance) {
        StreamUrl_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFactory()));
        return instance;
    }

    /**
     * The IconButton superclass member, the user session, is injected before the subclass
     * colors, in the same base-first order the controllers use.
     */
    private SwitchIconButton injectSwitchIconButton(SwitchIconButton instance) {
        IconButton_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
        SwitchIconButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
        return instance;
    }

    /**
     * NavigationAnalytics is created per call, so each TabRegistrator gets its own instance.
     */
    private TabRegistrator injectTabRegistrator(TabRegistrator instance) {
        TabRegistrator_MembersInjector.injectHomeTabProvider(instance, provideHomeTabProvider.get());
        TabRegistrator_MembersInjector.injectNavigationAnalytics(instance, new NavigationAnalytics());
        return instance;
    }

    private ThemedButton injectThemedButton(ThemedButton instance) {
        ThemedButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
        return instance;
    }

    private ThemedCircularProgressBar injectThemedCircularProgressBar(
            ThemedCircularProgressBar instance) {
        ThemedCircularProgressBar_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
        return instance;
    }

    private ThemedFloatingActionButton injectThemedFloatingActionButton(
            ThemedFloatingActionButton instance) {
        ThemedFloatingActionButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
        return instance;
    }

    private ThemedProgressSpinner injectThemedProgressSpinner(ThemedProgressSpinner instance) {
        ThemedProgressSpinner_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
        return instance;
    }

    /**
     * Toolbar colors come from toolbarColors(), which is called again on every injection.
     * Regular colors come from the shared provider.
     */
    private ThemedSearchView injectThemedSearchView(ThemedSearchView instance) {
        ThemedSearchView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
        ThemedSearchView_MembersInjector.injectToolbarColors(instance, toolbarColors());
        return instance;
    }

    private ThemedSmoothProgressBar injectThemedSmoothProgressBar(
            ThemedSmoothProgressBar instance) {
        ThemedSmoothProgressBar_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
        return instance;
    }

    private ThemedSwitch injectThemedSwitch(ThemedSwitch instance) {
        ThemedSwitch_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
        return instance;
    }

    private TranslationController injectTranslationController(TranslationController instance) {
        BaseController_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFactory()));
        BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
        BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
        BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
        BaseController_MembersInjector.injectAccountRealmTransactionHandler(instance, accountRealmTransactionHandler());
        TranslationController_MembersInjector.injectLanguageUtils(instance, Preconditions.checkNotNullFromComponent(coreComponent.languageUtils()));
        return instance;
    }

    /**
     * The EmojiTextView superclass member is injected first. emojiUtils() is evaluated per
     * call.
     */
    private TruncatingTextView injectTruncatingTextView(TruncatingTextView instance) {
        EmojiTextView_MembersInjector.injectEmojiUtils(instance, emojiUtils());
        TruncatingTextView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
        return instance;
    }

    /**
     * On top of the base controller members, this needs preferences, app state and the profile
     * service. App state is the only one taken from a local provider.
     */
    private UserController injectUserController(UserController instance) {
        BaseController_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFactory()));
        BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
        BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
        BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
        BaseController_MembersInjector.injectAccountRealmTransactionHandler(instance, accountRealmTransactionHandler());
        UserController_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
        UserController_MembersInjector.injectAppState(instance, appStateHelperProvider.get());
        UserController_MembersInjector.injectProfileService(instance, Preconditions.checkNotNullFromComponent(coreComponent.profileServiceProvider()));
        return instance;
    }

    private VoiceRecordingPlayButton injectVoiceRecordingPlayButton(
            VoiceRecordingPlayButton instance) {
        VoiceRecordingPlayButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
        return instance;
    }

    private WebView injectWebView(WebView instance) {
        WebView_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
        WebView_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
        return instance;
    }

    private PhotoThumbnailView injectPhotoThumbnailView(PhotoThumbnailView instance) {
        PhotoThumbnailView_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
        return instance;
    }

    /**
     * Takes toolbar colors, feature flags and theme colors. Feature flags are null-checked
     * because they come from CoreComponent.
     */
    private ToolbarRoundedCornersView injectToolbarRoundedCornersView(
            ToolbarRoundedCornersView instance) {
        ToolbarRoundedCornersView_MembersInjector.injectToolbarColors(instance, toolbarColors());
        ToolbarRoundedCornersView_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
        ToolbarRoundedCornersView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
        return instance;
    }

    /**
     * These inject methods have empty bodies: there are no members to set for these types, so
     * calling them leaves the instance unchanged. Members added to these classes later will
     * not be filled until a body is added here.
     */
    @Override
    public void inject(BaseMentionSuggestionAdapter baseMentionSuggestionAdapter) {
    }

    @Override
    public void inject(EditableLabelAdapter editableLabelAdapter) {
    }

    @Override
    public void inject(NotificationAdapter notificationAdapter) {
    }

    @Override
    public void inject(PromptHandler promptHandler) {
    }

    @Override
    public void inject(AppLockStorageImpl appLockStorageImpl) {
    }

    @Override
    public void inject(UpdateNotificationPublisherQueue updateNotificationPublisherQueue) {
    }

    /**
     * Wraps a CoreComponent accessor as a Provider. The lookup happens on each get(), not at
     * construction, so the null check also runs on every get() call.
     */
    private static final class WorkUtilProvider implements Provider<WorkUtil> {
      private final CoreComponent coreComponent;

      WorkUtilProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public WorkUtil get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.workUtil());
      }
    }

    /**
     * Same lazy pattern as WorkUtilProvider: every get() reaches CoreComponent again and fails
     * with a NullPointerException if it returns null.
     */
    private static final class VideoRepositoryProvider implements Provider<VideoRepository> {
      private final CoreComponent coreComponent;

      VideoRepositoryProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public VideoRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.videoRepository());
      }
    }

    /**
     * Exposes the version-upgrade executor through its shared interface type, so users of this
     * provider depend only on VersionUpgradeActionsExecutorType.
     */
    private static final class VersionUpgradeActionsExecutorProvider implements Provider<VersionUpgradeActionsExecutorType> {
      private final CoreComponent coreComponent;

      VersionUpgradeActionsExecutorProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public VersionUpgradeActionsExecutorType get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.versionUpgradeActionsExecutor());
      }
    }

    /**
     * Same lazy, null-checked lookup. CoreComponent is held by reference, so it must stay
     * valid for as long as this provider is used.
     */
    private static final class UserRepositoryProvider implements Provider<UserRepository> {
      private final CoreComponent coreComponent;

      UserRepositoryProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.userRepository());
      }
    }

    private static final class UserPreferencesProvider implements Provider<UserPreferences> {
      private final CoreComponent coreComponent;

      UserPreferencesProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public UserPreferences get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.userPreferences());
      }
    }

    /**
     * Each get() asks CoreComponent for the token encrypter. Whether the same encrypter is
     * returned every time depends on CoreComponent.
     */
    private static final class TokenEncrypterProvider implements Provider<TokenEncrypter> {
      private final CoreComponent coreComponent;

      TokenEncrypterProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public TokenEncrypter get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.tokenEncrypter());
      }
    }

    /**
     * Mirrors the direct streamRepository() lookup in injectStreamController, but here it is
     * deferred until get() is called.
     */
    private static final class StreamRepositoryProvider implements Provider<StreamRepository> {
      private final CoreComponent coreComponent;

      StreamRepositoryProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public StreamRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.streamRepository());
      }
    }

    /**
     * Same lazy, null-checked pattern as the other providers, this time for the status
     * repository.
     */
    private static final class StatusRepositoryProvider implements Provider<StatusRepository> {
      private final CoreComponent coreComponent;

      StatusRepositoryProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public StatusRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.statusRepository());
      }
    }

    /**
     * Adapts coreComponent.analytics() to a Provider so it can be passed to factories that expect
     * Provider inputs. Every call to get() asks the core component again, so nothing is cached at
     * this level.
     */
    private static final class AnalyticsProvider implements Provider<Analytics> {
      private final CoreComponent coreComponent;

      AnalyticsProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Analytics get() {
          Analytics result = coreComponent.analytics();
          // A null from the core component fails here with an exception rather than being passed
          // on to the object being built.
          return Preconditions.checkNotNullFromComponent(result);
      }
    }

    /**
     * Bridges the core component's account reset services use case into a Provider. The value is
     * fetched again on each get() call.
     */
    private static final class AccountResetServicesUseCaseProvider implements Provider<AccountResetServicesUseCaseType> {
      private final CoreComponent coreComponent;

      AccountResetServicesUseCaseProvider(CoreComponent coreComponentParam) {
        this.coreComponent = coreComponentParam;
      }

      @Override
      public AccountResetServicesUseCaseType get() {
          AccountResetServicesUseCaseType result = coreComponent.accountResetServicesUseCase();
          // Rejects a null result from the core component so that a broken binding fails when
          // get() is called.
          return Preconditions.checkNotNullFromComponent(result);
      }
    }

    /**
     * Exposes the core component's account Realm file manager as a Provider.
     */
    private static final class AccountRealmFileManagerProvider implements Provider<AccountRealmFileManager> {
      private final CoreComponent coreComponent;

      AccountRealmFileManagerProvider(CoreComponent coreComponentParam) {
        this.coreComponent = coreComponentParam;
      }

      @Override
      public AccountRealmFileManager get() {
          AccountRealmFileManager result = coreComponent.accountRealmFileManager();
          return Preconditions.checkNotNullFromComponent(result);
      }
    }

    /**
     * Exposes the core component's account-scoped RealmFactory as a Provider. This is the same
     * source that draftsDatabase() uses below.
     */
    private static final class AccountRealmFactoryProvider implements Provider<RealmFactory> {
      private final CoreComponent coreComponent;

      AccountRealmFactoryProvider(CoreComponent coreComponentParam) {
        this.coreComponent = coreComponentParam;
      }

      @Override
      public RealmFactory get() {
          RealmFactory result = coreComponent.accountRealmFactory();
          return Preconditions.checkNotNullFromComponent(result);
      }
    }

    /**
     * Exposes coreComponent.accountManagerProvider() as a Provider; the class name is doubled
     * because the bound type is itself called a provider.
     */
    private static final class AccountManagerProviderProvider implements Provider<AccountManagerProvider> {
      private final CoreComponent coreComponent;

      AccountManagerProviderProvider(CoreComponent coreComponentParam) {
        this.coreComponent = coreComponentParam;
      }

      @Override
      public AccountManagerProvider get() {
          AccountManagerProvider result = coreComponent.accountManagerProvider();
          return Preconditions.checkNotNullFromComponent(result);
      }
    }

    private static final class AppIoScopeProvider implements Provider<CoroutineScope> {
      private final CoreComponent coreComponent;

      AppIoScopeProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public CoroutineScope get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.appIoScope());
      }
    }

    private static final class AppLifecycleObserverProvider implements Provider<AppLifecycleObserver> {
      private final CoreComponent coreComponent;

      AppLifecycleObserverProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public AppLifecycleObserver get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.appLifecycleObserver());
      }
    }

    private static final class AppMainScopeProvider implements Provider<CoroutineScope> {
      private final CoreComponent coreComponent;

      AppMainScopeProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public CoroutineScope get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.appMainScope());
      }
    }

    private static final class AppPreferencesProvider implements Provider<AppPreferences> {
      private final CoreComponent coreComponent;

      AppPreferencesProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public AppPreferences get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.appPreferences());
      }
    }

    private static final class AppRealmFactoryProvider implements Provider<RealmFactory> {
      private final CoreComponent coreComponent;

      AppRealmFactoryProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public RealmFactory get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.appRealmFactory());
      }
    }

    private static final class AuthServiceProviderProvider implements Provider<AuthServiceProvider> {
      private final CoreComponent coreComponent;

      AuthServiceProviderProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public AuthServiceProvider get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.authServiceProvider());
      }
    }

    private static final class BeekeeperClientProvider implements Provider<BeekeeperClient> {
      private final CoreComponent coreComponent;

      BeekeeperClientProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public BeekeeperClient get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient());
      }
    }

    private static final class BeekeeperConfigProvider implements Provider<BeekeeperConfig> {
      private final CoreComponent coreComponent;

      BeekeeperConfigProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public BeekeeperConfig get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperConfig());
      }
    }

    private static final class BeekeeperSdkProvider implements Provider<BeekeeperSdk> {
      private final CoreComponent coreComponent;

      BeekeeperSdkProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public BeekeeperSdk get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk());
      }
    }

    private static final class ClientConfigObserverProvider implements Provider<ClientConfigObserver> {
      private final CoreComponent coreComponent;

      ClientConfigObserverProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ClientConfigObserver get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.clientConfigObserver());
      }
    }

    private static final class ClockProvider implements Provider<Clock> {
      private final CoreComponent coreComponent;

      ClockProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Clock get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.clock());
      }
    }

    private static final class CommentRepositoryProvider implements Provider<CommentRepository> {
      private final CoreComponent coreComponent;

      CommentRepositoryProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public CommentRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.commentRepository());
      }
    }

    private static final class ConfigRepositoryProvider implements Provider<ConfigRepository> {
      private final CoreComponent coreComponent;

      ConfigRepositoryProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ConfigRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.configRepository());
      }
    }

    private static final class ConnectivityServiceProvider implements Provider<ConnectivityService> {
      private final CoreComponent coreComponent;

      ConnectivityServiceProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ConnectivityService get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.connectivityService());
      }
    }

    private static final class ContextProvider implements Provider<Context> {
      private final CoreComponent coreComponent;

      ContextProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.context());
      }
    }

    private static final class FeatureFlagsChangeObserverProvider implements Provider<FeatureFlagsChangeObserver> {
      private final CoreComponent coreComponent;

      FeatureFlagsChangeObserverProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public FeatureFlagsChangeObserver get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.featureFlagsChangeObserver());
      }
    }

    private static final class FeatureFlagsProvider implements Provider<FeatureFlags> {
      private final CoreComponent coreComponent;

      FeatureFlagsProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public FeatureFlags get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.featureFlags());
      }
    }

    private static final class FileDownloadUtilsProvider implements Provider<FileDownloadUtils> {
      private final CoreComponent coreComponent;

      FileDownloadUtilsProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public FileDownloadUtils get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.fileDownloadUtils());
      }
    }

    private static final class FileRepositoryProvider implements Provider<FileRepository> {
      private final CoreComponent coreComponent;

      FileRepositoryProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public FileRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.fileRepository());
      }
    }

    private static final class FileUploadExecutorProvider implements Provider<FileUploadExecutor> {
      private final CoreComponent coreComponent;

      FileUploadExecutorProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public FileUploadExecutor get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.fileUploadExecutor());
      }
    }

    private static final class FileUtilsProvider implements Provider<FileUtils> {
      private final CoreComponent coreComponent;

      FileUtilsProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public FileUtils get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.fileUtils());
      }
    }

    private static final class GetCurrentUserUseCaseProvider implements Provider<GetCurrentUserUseCaseType> {
      private final CoreComponent coreComponent;

      GetCurrentUserUseCaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public GetCurrentUserUseCaseType get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getCurrentUserUseCase());
      }
    }

    private static final class IoDispatcherProvider implements Provider<CoroutineDispatcher> {
      private final CoreComponent coreComponent;

      IoDispatcherProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public CoroutineDispatcher get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher());
      }
    }

    private static final class MainDispatcherProvider implements Provider<CoroutineDispatcher> {
      private final CoreComponent coreComponent;

      MainDispatcherProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public CoroutineDispatcher get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.mainDispatcher());
      }
    }

    private static final class MarkFileForDeletionForFreemiumAccountProvider implements Provider<MarkFileForDeletionForFreemiumAccount> {
      private final CoreComponent coreComponent;

      MarkFileForDeletionForFreemiumAccountProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public MarkFileForDeletionForFreemiumAccount get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.markFileForDeletionForFreemiumAccount());
      }
    }

    private static final class MediumWrapperDAOProvider implements Provider<MediumWrapperDAO> {
      private final CoreComponent coreComponent;

      MediumWrapperDAOProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public MediumWrapperDAO get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.mediumWrapperDAO());
      }
    }

    private static final class NavigationExtensionRepositoryProvider implements Provider<NavigationExtensionRepository> {
      private final CoreComponent coreComponent;

      NavigationExtensionRepositoryProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public NavigationExtensionRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.navigationExtensionRepository());
      }
    }

    private static final class NetworkConfigUpdaterProvider implements Provider<NetworkConfigUpdater> {
      private final CoreComponent coreComponent;

      NetworkConfigUpdaterProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public NetworkConfigUpdater get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.networkConfigUpdater());
      }
    }

    private static final class NotificationRepositoryProvider implements Provider<NotificationRepository> {
      private final CoreComponent coreComponent;

      NotificationRepositoryProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public NotificationRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.notificationRepository());
      }
    }

    private static final class ObserveManifestSyncErrorUseCaseProvider implements Provider<ObserveManifestSyncErrorUseCaseType> {
      private final CoreComponent coreComponent;

      ObserveManifestSyncErrorUseCaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ObserveManifestSyncErrorUseCaseType get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.observeManifestSyncErrorUseCase());
      }
    }

    private static final class ObserveOfflineDataUpdatesErrorUseCaseProvider implements Provider<ObserveOfflineDataUpdatesErrorUseCaseType> {
      private final CoreComponent coreComponent;

      ObserveOfflineDataUpdatesErrorUseCaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ObserveOfflineDataUpdatesErrorUseCaseType get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.observeOfflineDataUpdatesErrorUseCase());
      }
    }

    private static final class OfflineDataSyncExecutorProvider implements Provider<OfflineDataSyncExecutor> {
      private final CoreComponent coreComponent;

      OfflineDataSyncExecutorProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public OfflineDataSyncExecutor get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.offlineDataSyncExecutor());
      }
    }

    private static final class OfflineManifestSyncExecutorProvider implements Provider<OfflineManifestSyncExecutor> {
      private final CoreComponent coreComponent;

      OfflineManifestSyncExecutorProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public OfflineManifestSyncExecutor get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.offlineManifestSyncExecutor());
      }
    }

    private static final class OfflineSyncErrorHandlerProvider implements Provider<OfflineSyncErrorHandlerType> {
      private final CoreComponent coreComponent;

      OfflineSyncErrorHandlerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public OfflineSyncErrorHandlerType get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.offlineSyncErrorHandler());
      }
    }

    private static final class PendoWrapperProvider implements Provider<PendoWrapper> {
      private final CoreComponent coreComponent;

      PendoWrapperProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public PendoWrapper get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.pendoWrapper());
      }
    }

    private static final class PerformanceTrackingServiceProvider implements Provider<PerformanceTrackingServiceType> {
      private final CoreComponent coreComponent;

      PerformanceTrackingServiceProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public PerformanceTrackingServiceType get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.performanceTrackingService());
      }
    }

    private static final class PostDAOProvider implements Provider<PostDAO> {
      private final CoreComponent coreComponent;

      PostDAOProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public PostDAO get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.postDAO());
      }
    }

    private static final class PostDraftDAOProvider implements Provider<PostDraftDAO> {
      private final CoreComponent coreComponent;

      PostDraftDAOProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public PostDraftDAO get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.postDraftDAO());
      }
    }

    private static final class PostServiceProviderProvider implements Provider<PostServiceProvider> {
      private final CoreComponent coreComponent;

      PostServiceProviderProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public PostServiceProvider get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.postServiceProvider());
      }
    }

    private static final class ProfileRepositoryProvider implements Provider<ProfileRepository> {
      private final CoreComponent coreComponent;

      ProfileRepositoryProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ProfileRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.profileRepository());
      }
    }

    private static final class PurgeOfflineManifestsDataUseCaseProvider implements Provider<PurgeOfflineManifestsDataUseCaseType> {
      private final CoreComponent coreComponent;

      PurgeOfflineManifestsDataUseCaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public PurgeOfflineManifestsDataUseCaseType get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.purgeOfflineManifestsDataUseCase());
      }
    }

    private static final class PushNotificationsServiceProviderProvider implements Provider<PushNotificationServiceProvider> {
      private final CoreComponent coreComponent;

      PushNotificationsServiceProviderProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public PushNotificationServiceProvider get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.pushNotificationsServiceProvider());
      }
    }

    private static final class RealTimeUpdateFiltersProvider implements Provider<RealTimeUpdateFilters> {
      private final CoreComponent coreComponent;

      RealTimeUpdateFiltersProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public RealTimeUpdateFilters get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.realTimeUpdateFilters());
      }
    }

    private static final class SchedulerProviderProvider implements Provider<SchedulerProvider> {
      private final CoreComponent coreComponent;

      SchedulerProviderProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public SchedulerProvider get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider());
      }
    }

    private static final class SessionManagerProvider implements Provider<UserSession> {
      private final CoreComponent coreComponent;

      SessionManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public UserSession get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.sessionManager());
      }
    }

    private static final class SingleThreadDispatcherProvider implements Provider<CoroutineDispatcher> {
      private final CoreComponent coreComponent;

      SingleThreadDispatcherProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public CoroutineDispatcher get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.singleThreadDispatcher());
      }
    }
  }

  /**
   * Subcomponent that injects broadcast receivers. It keeps no state of its own and reads
   * everything from the parent UIComponentImpl.
   */
  private static final class UIBroadcastReceiverSubcomponentImpl implements UIBroadcastReceiverSubcomponent {
    /**
     * Reference to this same instance, held in the same form as the matching field in
     * UIActivitySubcomponentImpl.
     */
    private final UIBroadcastReceiverSubcomponentImpl uIBroadcastReceiverSubcomponentImpl = this;

    private final UIComponentImpl uIComponentImpl;

    private UIBroadcastReceiverSubcomponentImpl(UIComponentImpl uIComponentImpl) {
      this.uIComponentImpl = uIComponentImpl;
    }

    /**
     * Injects broadcast receiver dependencies
     */
    @Override
    public void inject(PushNotificationDismissReceiver broadcastReceiver) {
      injectPushNotificationDismissReceiver(broadcastReceiver);
    }

    /**
     * Sets the receiver's members one at a time. The handler comes from the parent's provider, so
     * any scoping it has is decided there, and the app IO scope is read from the core component on
     * every injection.
     */
    private PushNotificationDismissReceiver injectPushNotificationDismissReceiver(PushNotificationDismissReceiver instance) {
      PushNotificationDismissReceiver_MembersInjector.injectPushNotificationHandler(instance, uIComponentImpl.pushNotificationHandlerProvider.get());
      // A null app IO scope makes the injection throw before the receiver is returned, leaving the
      // receiver without its scope.
      PushNotificationDismissReceiver_MembersInjector.injectAppIOScope(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.appIoScope()));
      return instance;
    }
  }

  /**
   * Subcomponent that injects activities. initialize() wires the provider chains once, at
   * construction, while the helper methods below create a new use case on every call.
   */
  private static final class UIActivitySubcomponentImpl implements UIActivitySubcomponent {
    /**
     * The provider fields are not final because initialize() assigns them after the constructor
     * has stored uIComponentImpl. Reading them before initialize() has run would give null.
     */
    private Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider;

    private ActivityAuthManager_Factory activityAuthManagerProvider;

    private Provider<DeleteDownloadUseCase> deleteDownloadUseCaseProvider;

    private Provider<FileDownloadUseCase> fileDownloadUseCaseProvider;
    /**
     * Only injectImagesActivity reads this provider.
     */
    private Provider<FileDownloaderFactory> fileDownloaderFactoryProvider;

    private FileDownloader_Factory fileDownloaderProvider;

    private Provider<ObserveFileDownloadUseCase> observeFileDownloadUseCaseProvider;

    private final UIActivitySubcomponentImpl uIActivitySubcomponentImpl = this;

    /**
     * Parent component. Every dependency except the auth-manager factory and the
     * subcomponent-local use cases is resolved through it.
     */
    private final UIComponentImpl uIComponentImpl;

    /**
     * uIComponentImpl must be assigned before initialize(), because initialize() reads the
     * parent's provider fields through it.
     */
    private UIActivitySubcomponentImpl(UIComponentImpl uIComponentImpl) {
      this.uIComponentImpl = uIComponentImpl;
      initialize();
    }

    /**
     * The helper methods below build their objects without any scoping, so each call returns a
     * separate instance built from the current core component values.
     */
    private GetLoginConfirmationPromptMessageUseCase getLoginConfirmationPromptMessageUseCase() {
      return new GetLoginConfirmationPromptMessageUseCase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
    }

    /**
     * Combines three account-lookup use cases from the parent with preferences, feature flags and
     * a single-thread dispatcher. A new UserSessionAnalytics is created each time, so it is never
     * shared between callers.
     */
    private TrackMultiLoginAccountAddedUseCase trackMultiLoginAccountAddedUseCase() {
      return new TrackMultiLoginAccountAddedUseCase(uIComponentImpl.loadAllAccountsDetailsUseCase(),
          uIComponentImpl.loadLastLoggedInAccountUseCase(),
          uIComponentImpl.findPreviousLoggedInAccountUseCase(),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.appPreferences()),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()),
          new UserSessionAnalytics(),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.singleThreadDispatcher()));
    }

    private CanAllowSkippingSSOLoginUseCase canAllowSkippingSSOLoginUseCase() {
      return new CanAllowSkippingSSOLoginUseCase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
    }

    private FetchPublicTenantConfigUseCase fetchPublicTenantConfigUseCase() {
      return new FetchPublicTenantConfigUseCase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.configRepository()),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.ioDispatcher()));
    }

    /**
     * Each call builds a new PromptRepository. Because fetchPromptsUseCase() calls this method,
     * every FetchPromptsUseCase gets its own repository instance.
     */
    private PromptRepository promptRepository() {
      return new PromptRepository(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.promptServiceProvider()));
    }

    private FetchPromptsUseCase fetchPromptsUseCase() {
      return new FetchPromptsUseCase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.ioDispatcher()),
          promptRepository());
    }

    private FetchAndStoreStreamsUseCase fetchAndStoreStreamsUseCase() {
      return new FetchAndStoreStreamsUseCase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.streamRepository()));
    }

    private TrackPushNotificationClickedUseCase trackPushNotificationClickedUseCase() {
      return new TrackPushNotificationClickedUseCase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.appPreferences()),
          new PushNotificationsAnalytics());
    }

    private NavigationExtensionSyncWorker.Starter starter() {
      return new NavigationExtensionSyncWorker.Starter(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.workUtil()));
    }

    /**
     * Takes both the account Realm file manager and the app Realm file manager, so one use case
     * can see files from both scopes.
     */
    private DeleteUnusedRealmFilesUseCase deleteUnusedRealmFilesUseCase() {
      return new DeleteUnusedRealmFilesUseCase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.ioDispatcher()),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFileManager()),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.appRealmFileManager()));
    }

    private ClearCommentDraftFileUseCase clearCommentDraftFileUseCase() {
      return new ClearCommentDraftFileUseCase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.commentRepository()),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.markFileForDeletionForFreemiumAccount()),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.ioDispatcher()));
    }

    private BlockedProfileIdsProvider blockedProfileIdsProvider() {
      return new BlockedProfileIdsProvider(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.appPreferences()),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
    }

    /**
     * Pairs the core account RealmFactory with the parent's transaction handler. Both are looked
     * up again on every call.
     */
    private DraftsDatabase draftsDatabase() {
      return new DraftsDatabase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()),
          uIComponentImpl.accountRealmTransactionHandler());
    }

    private BlockedPostIdsProvider blockedPostIdsProvider() {
      return new BlockedPostIdsProvider(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.appPreferences()),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
    }

    private UpdatePostReadStatusUseCase updatePostReadStatusUseCase() {
      return new UpdatePostReadStatusUseCase(uIComponentImpl.postRepository(),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.ioDispatcher()));
    }

    // Wires the activity auth manager and file downloader factories from the parent component's providers.
    private void initialize() {
      // The factory provider wraps the ActivityAuthManager_Factory that is assigned in the same
      // expression, so activityAuthManagerProvider is set at the same moment the factory provider
      // receives it. If these were split into separate statements, the inner factory would have to
      // be assigned first.
      this.activityAuthManagerFactoryProvider = ActivityAuthManagerFactory_Impl.create(this.activityAuthManagerProvider = ActivityAuthManager_Factory.create(uIComponentImpl.sessionManagerProvider,
          uIComponentImpl.notAuthenticatedIntentHandlerProvider, uIComponentImpl.logOutAccountUseCaseProvider,
          uIComponentImpl.loadAllAccountsDetailsUseCaseProvider, uIComponentImpl.switchAccountUseCaseProvider,
          uIComponentImpl.loadLastLoggedInAccountUseCaseProvider,
          uIComponentImpl.loadUserSessionUseCaseProvider, uIComponentImpl.connectivityServiceProvider));
      // The three file use case providers are created before line 300 because
      // FileDownloader_Factory.create reads these fields. If the order were changed, null
      // providers would be passed in.
      this.deleteDownloadUseCaseProvider = DeleteDownloadUseCase_Factory.create(uIComponentImpl.fileRepositoryProvider,
          uIComponentImpl.fileDownloadUtilsProvider);
      // starterProvider3 is the parent's provider field and is passed on exactly as named there.
      this.fileDownloadUseCaseProvider = FileDownloadUseCase_Factory.create(uIComponentImpl.fileRepositoryProvider,
          uIComponentImpl.fileUtilsProvider, uIComponentImpl.fileDownloadUtilsProvider,
          uIComponentImpl.starterProvider3);
      this.observeFileDownloadUseCaseProvider = ObserveFileDownloadUseCase_Factory.create(uIComponentImpl.fileRepositoryProvider);
      // As at line 289, the FileDownloader factory is assigned inside the call that wraps it. The
      // this.* providers used here must already be set by the lines above.
      this.fileDownloaderFactoryProvider = FileDownloaderFactory_Impl.create(this.fileDownloaderProvider = FileDownloader_Factory.create(this.deleteDownloadUseCaseProvider,
          uIComponentImpl.fileUtilsProvider, this.fileDownloadUseCaseProvider, this.observeFileDownloadUseCaseProvider));
    }

    /**
     * Each inject overload hands off to a private helper of the same name, so injection for each
     * activity type is kept in one place.
     */
    @Override
    public void inject(AccountActivity activity) {
      injectAccountActivity(activity);
    }

    @Override
    public void inject(AnnouncementActivity activity) {
      injectAnnouncementActivity(activity);
    }

    @Override
    public void inject(ArtifactActivity activity) {
      injectArtifactActivity(activity);
    }

    @Override
    public void inject(AttachmentActivity activity) {
      injectAttachmentActivity(activity);
    }

    @Override
    public void inject(AuthenticatorActivity activity) {
      injectAuthenticatorActivity(activity);
    }

    @Override
    public void inject(ChangePinCodeActivity activity) {
      injectChangePinCodeActivity(activity);
    }

    @Override
    public void inject(CommentEditorActivity activity) {
      injectCommentEditorActivity(activity);
    }

    @Override
    public void inject(ComposerMediumActivity activity) {
      injectComposerMediumActivity(activity);
    }

    @Override
    public void inject(EnableBiometricsActivity activity) {
      injectEnableBiometricsActivity(activity);
    }

    @Override
    public void inject(FileConfirmationActivity activity) {
      injectFileConfirmationActivity(activity);
    }

    @Override
    public void inject(ForgotPinCodeActivity activity) {
      injectForgotPinCodeActivity(activity);
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    @Override
    public void inject(ImagesActivity activity) {
      injectImagesActivity(activity);
    }

    @Override
    public void inject(InformationActivity activity) {
      injectInformationActivity(activity);
    }

    @Override
    public void inject(InternalBrowserActivity activity) {
      injectInternalBrowserActivity(activity);
    }

    @Override
    public void inject(InviteUserActivity activity) {
      injectInviteUserActivity(activity);
    }

    @Override
    public void inject(MandatoryCreatePinCodeActivity activity) {
      injectMandatoryCreatePinCodeActivity(activity);
    }

    @Override
    public void inject(MissingProfileActivity activity) {
      injectMissingProfileActivity(activity);
    }

    @Override
    public void inject(MovePostStreamSelectorActivity activity) {
      injectMovePostStreamSelectorActivity(activity);
    }

    @Override
    public void inject(TrampolineActivity activity) {
      injectTrampolineActivity(activity);
    }

    @Override
    public void inject(NotificationSettingsActivity activity) {
      injectNotificationSettingsActivity(activity);
    }

    @Override
    public void inject(OnboardingVideoActivity activity) {
      injectOnboardingVideoActivity(activity);
    }

    @Override
    public void inject(PinCodeActivity activity) {
      injectPinCodeActivity(activity);
    }

    @Override
    public void inject(PinCodeSettingsActivity activity) {
      injectPinCodeSettingsActivity(activity);
    }

    @Override
    public void inject(PollEditorActivity activity) {
      injectPollEditorActivity(activity);
    }

    @Override
    public void inject(PostEditorActivity activity) {
      injectPostEditorActivity(activity);
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    @Override
    public void inject(ProfileEditorActivity activity) {
      injectProfileEditorActivity(activity);
    }

    @Override
    public void inject(UrlPromptActivity activity) {
      injectUrlPromptActivity(activity);
    }

    @Override
    public void inject(QrOnboardingActivity activity) {
      injectQrOnboardingActivity(activity);
    }

    @Override
    public void inject(QrReaderActivity activity) {
      injectQrReaderActivity(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @Override
    public void inject(StreamActivity activity) {
      injectStreamActivity(activity);
    }

    @Override
    public void inject(StreamCommentLikesActivity activity) {
      injectStreamCommentLikesActivity(activity);
    }

    @Override
    public void inject(StreamDetailsActivity activity) {
      injectStreamDetailsActivity(activity);
    }

    @Override
    public void inject(StreamPostActivity activity) {
      injectStreamPostActivity(activity);
    }

    @Override
    public void inject(StreamPostLikesActivity activity) {
      injectStreamPostLikesActivity(activity);
    }

    @Override
    public void inject(StreamSelectorActivity activity) {
      injectStreamSelectorActivity(activity);
    }

    @Override
    public void inject(UserDirectoryActivity activity) {
      injectUserDirectoryActivity(activity);
    }

    @Override
    public void inject(UserSelectorActivity activity) {
      injectUserSelectorActivity(activity);
    }

    @Override
    public void inject(VideoActivity activity) {
      injectVideoActivity(activity);
    }

    @Override
    public void inject(HelpAndSupportActivity activity) {
      injectHelpAndSupportActivity(activity);
    }

    @Override
    public void inject(VideoCallActivity activity) {
      injectVideoCallActivity(activity);
    }

    /**
     * The order follows the class hierarchy. The Activity fields come first, then the BaseActivity
     * fields. An activity that adds its own fields, as ArtifactActivity does, gets them last. The
     * instance passed in is the one returned, so callers can inject and use it in one expression.
     */
    private AccountActivity injectAccountActivity(AccountActivity instance) {
      // Colors, the view-model factory and the error handler are read through parent providers on
      // every call. Whether each activity gets a fresh object or a shared one depends on how those
      // providers are bound in the parent.
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      // Preconditions.checkNotNullFromComponent throws a NullPointerException when the core
      // component returns null. A missing core binding therefore fails here, at injection, instead
      // of leaving a null field that fails later inside the activity. The same rule holds for
      // every checkNotNullFromComponent call below.
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      // Some dependencies come from plain methods on the parent or on this subcomponent, not from
      // a Provider field. Each injection calls that method again rather than reading a stored
      // value.
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      // This use case is built by this subcomponent, not by the parent. It can therefore depend on
      // the subcomponent-local auth-manager factory.
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      // Every BaseActivity-derived activity injected here draws its factory from the one provider
      // held by this subcomponent.
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Same dependency set and order as injectAccountActivity. When a field is added to
     * BaseActivity_MembersInjector, every BaseActivity-based inject method here must gain the
     * matching call, or that activity keeps the field unset.
     */
    private AnnouncementActivity injectAnnouncementActivity(AnnouncementActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * The BaseActivity dependencies come first, then the artifact repository that only
     * ArtifactActivity declares.
     */
    private ArtifactActivity injectArtifactActivity(ArtifactActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // The repository comes from the core component and is null-checked like the other core
      // values. An activity that declares no such field must not get this call.
      ArtifactActivity_MembersInjector.injectArtifactRepository(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.artifactRepository()));
      return instance;
    }

    /**
     * Same dependency set and order as injectAccountActivity. It needs no activity-specific
     * fields.
     */
    private AttachmentActivity injectAttachmentActivity(AttachmentActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * AuthenticatorActivity is filled through its own members injector, not
     * BaseActivity_MembersInjector. It receives no feature flags, error handler, realm factory,
     * scheduler provider, logout use case or toolbar colors. Code that reads those inherited
     * fields on this activity sees them unset. After the three Activity fields, it gets session,
     * account-storage, multi-login, SSO and tenant-config dependencies that the other activities
     * do not.
     */
    private AuthenticatorActivity injectAuthenticatorActivity(AuthenticatorActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      AuthenticatorActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      AuthenticatorActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      AuthenticatorActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      // The app-state helper and load-user-session use case come through parent providers. The
      // other use cases here are built by method calls at injection time.
      AuthenticatorActivity_MembersInjector.injectAppState(instance, uIComponentImpl.appStateHelperProvider.get());
      AuthenticatorActivity_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      AuthenticatorActivity_MembersInjector.injectStoreAccountUseCase(instance, uIComponentImpl.storeAccountUseCase());
      AuthenticatorActivity_MembersInjector.injectLoadUserSessionUseCase(instance, uIComponentImpl.loadUserSessionUseCaseProvider.get());
      AuthenticatorActivity_MembersInjector.injectAccountRealmTransactionHandler(instance, uIComponentImpl.accountRealmTransactionHandler());
      AuthenticatorActivity_MembersInjector.injectLoadLastLoggedInAccountUseCase(instance, uIComponentImpl.loadLastLoggedInAccountUseCase());
      // Tracking of an added multi-login account, the SSO-skip check and the public tenant-config
      // fetch are built by this subcomponent, not taken from the parent.
      AuthenticatorActivity_MembersInjector.injectTrackMultiLoginAccountAddedUseCase(instance, trackMultiLoginAccountAddedUseCase());
      AuthenticatorActivity_MembersInjector.injectSwitchAccountUseCase(instance, uIComponentImpl.switchAccountUseCase());
      AuthenticatorActivity_MembersInjector.injectDeleteAccountUseCase(instance, uIComponentImpl.deleteAccountUseCase());
      // This is the same provider the BaseActivity-based methods use. The authenticator and the
      // other activities are fed from one source.
      AuthenticatorActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      AuthenticatorActivity_MembersInjector.injectCanAllowSkippingSSOLoginUseCase(instance, canAllowSkippingSSOLoginUseCase());
      AuthenticatorActivity_MembersInjector.injectPerformanceTracking(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.performanceTrackingService()));
      AuthenticatorActivity_MembersInjector.injectFetchPublicTenantConfigUseCase(instance, fetchPublicTenantConfigUseCase());
      // The IO dispatcher comes from the core component. A null fails this injection before the
      // activity can start work on it.
      AuthenticatorActivity_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.ioDispatcher()));
      return instance;
    }

    /**
     * Same dependency set and order as injectAccountActivity. The PIN-change activity adds no
     * fields of its own.
     */
    private ChangePinCodeActivity injectChangePinCodeActivity(ChangePinCodeActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Same dependency set and order as injectAccountActivity. The comment editor adds no fields of
     * its own.
     */
    private CommentEditorActivity injectCommentEditorActivity(CommentEditorActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Fills in the Activity and BaseActivity members and then returns the same instance.
     * ComposerMediumActivity adds no members of its own.
     */
    private ComposerMediumActivity injectComposerMediumActivity(ComposerMediumActivity instance) {
      // The injection order runs from the most general type to the most specific: Activity-level
      // members first, then BaseActivity members, then the screen's own members. When a new member
      // is added for one screen, append it after the shared block so the common members stay in
      // the same order across all methods.
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      // checkNotNullFromComponent throws a NullPointerException when the core component hands back
      // null, so a missing core binding fails here during injection rather than later inside the
      // activity. Every core-supplied value in these methods goes through this check.
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      // The view-model factory comes from a provider on the parent component, so each call to
      // get() returns whatever that provider is set up to give.
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      // errorHandler comes from a provider on the parent component, not from the core component,
      // so it skips the null check that the core-supplied values get.
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      // The log-out use case is built through a method on the parent component, so every activity
      // injection triggers a separate call.
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      // This use case and the others reached through plain method calls, with no .get(), are
      // requested again on every injection, so each activity instance receives the result of a
      // separate call.
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      // This reads from the subcomponent's own provider, not from uIComponentImpl. Whether it
      // returns a new or a cached ActivityAuthManagerFactory depends on how that provider was set
      // up.
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      // toolbarColors() is called again for each injection, and its result is not shared between
      // activities here.
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Fills in the shared Activity and BaseActivity members, then the screen's PinCodeAnalytics.
     */
    private EnableBiometricsActivity injectEnableBiometricsActivity(
        EnableBiometricsActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // A new PinCodeAnalytics is built on every injection, so each EnableBiometricsActivity
      // instance gets its own object rather than one shared with other screens.
      EnableBiometricsActivity_MembersInjector.injectPinCodeAnalytics(instance, new PinCodeAnalytics());
      return instance;
    }

    /**
     * Fills in only the shared Activity and BaseActivity members. The shared block is identical to
     * the one in injectComposerMediumActivity, so a change to it has to be repeated in every
     * method here.
     */
    private FileConfirmationActivity injectFileConfirmationActivity(
        FileConfirmationActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Fills in the shared members plus PinCodeAnalytics, mirroring injectEnableBiometricsActivity.
     */
    private ForgotPinCodeActivity injectForgotPinCodeActivity(ForgotPinCodeActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // As in the biometrics screen, a fresh PinCodeAnalytics is created per injection; the two
      // pin-code screens never share an instance through this method.
      ForgotPinCodeActivity_MembersInjector.injectPinCodeAnalytics(instance, new PinCodeAnalytics());
      return instance;
    }

    /**
     * HomeActivity has the largest set of screen-specific members: prompts, streams, push
     * tracking, sharing, realm-file cleanup and comment-draft cleanup, on top of the shared block.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // appPreferences is taken from the core component and checked for null, just like the
      // BaseActivity members are.
      HomeActivity_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.appPreferences()));
      // The home tab provider comes from the parent component's provider, so whether it is shared
      // across activities is decided there.
      HomeActivity_MembersInjector.injectHomeTabProvider(instance, uIComponentImpl.provideHomeTabProvider.get());
      HomeActivity_MembersInjector.injectFetchPromptsUseCase(instance, fetchPromptsUseCase());
      // Each of these use cases is obtained through a method call on this subcomponent, so every
      // injection asks for it again.
      HomeActivity_MembersInjector.injectFetchAndStoreStreamsUseCase(instance, fetchAndStoreStreamsUseCase());
      HomeActivity_MembersInjector.injectTrackPushNotificationClicked(instance, trackPushNotificationClickedUseCase());
      // OnboardingAnalytics and PromptHandler below are built with new on each call, so every
      // HomeActivity instance gets its own copies, unlike the values pulled from the shared
      // component's providers.
      HomeActivity_MembersInjector.injectOnboardingAnalytics(instance, new OnboardingAnalytics());
      // starter() is called on this subcomponent for every HomeActivity that is injected.
      HomeActivity_MembersInjector.injectNavigationExtensionUpdateSyncStarter(instance, starter());
      HomeActivity_MembersInjector.injectPromptHandler(instance, new PromptHandler());
      // The sharing members come from the parent component's providers. Whether they are
      // singletons is decided where those providers are created.
      HomeActivity_MembersInjector.injectSharingTargetProvider(instance, uIComponentImpl.sharingTargetProvider.get());
      HomeActivity_MembersInjector.injectSharingAnalytics(instance, uIComponentImpl.sharingAnalyticsProvider.get());
      HomeActivity_MembersInjector.injectDeleteUnusedRealmFilesUseCase(instance, deleteUnusedRealmFilesUseCase());
      HomeActivity_MembersInjector.injectClearCommentDraftFileUseCase(instance, clearCommentDraftFileUseCase());
      return instance;
    }

    /**
     * Fills in the shared members, then the file-handling members that only ImagesActivity needs.
     */
    private ImagesActivity injectImagesActivity(ImagesActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // This is the only use of fileDownloaderFactoryProvider in these methods.
      ImagesActivity_MembersInjector.injectFileDownloaderFactory(instance, fileDownloaderFactoryProvider.get());
      // permissionChecker() on the parent component is called each time an ImagesActivity is
      // injected.
      ImagesActivity_MembersInjector.injectPermissionChecker(instance, uIComponentImpl.permissionChecker());
      // fileUtils goes through the same null check as the other core-supplied values, so a null
      // from the core component stops injection at this line.
      ImagesActivity_MembersInjector.injectFileUtils(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.fileUtils()));
      return instance;
    }

    /**
     * Fills in only the shared Activity and BaseActivity members. InformationActivity adds nothing
     * of its own here.
     */
    private InformationActivity injectInformationActivity(InformationActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Fills the fields declared on Activity first, then those on BaseActivity, mirroring the class
     * hierarchy; the same sequence repeats for every BaseActivity subclass below, so a new
     * BaseActivity field must be added to each of these methods.
     */
    private InternalBrowserActivity injectInternalBrowserActivity(
        InternalBrowserActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      // checkNotNullFromComponent throws if the core component returns null, so a missing core
      // binding fails here at injection time rather than later when the field is first used.
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      // Built by a method on the parent component instead of a provider, so each injection gets
      // whatever that method returns on this call.
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      // Resolved by this subcomponent, not the parent, unlike the neighbouring use cases; its
      // dependencies therefore come from this subcomponent's scope.
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Same injection sequence as the internal browser activity; the instance is returned so
     * callers can chain after injection.
     */
    private InviteUserActivity injectInviteUserActivity(InviteUserActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Same Activity and BaseActivity injection sequence; the pin code activity declares no extra
     * injected fields of its own here.
     */
    private MandatoryCreatePinCodeActivity injectMandatoryCreatePinCodeActivity(
        MandatoryCreatePinCodeActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Same Activity and BaseActivity injection sequence with no activity-specific fields.
     */
    private MissingProfileActivity injectMissingProfileActivity(MissingProfileActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Same Activity and BaseActivity injection sequence with no activity-specific fields.
     */
    private MovePostStreamSelectorActivity injectMovePostStreamSelectorActivity(
        MovePostStreamSelectorActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Injects only the Activity fields plus its own auth manager factory; none of the BaseActivity
     * fields such as session, config or preferences are set, so this activity must not rely on
     * them.
     */
    private TrampolineActivity injectTrampolineActivity(TrampolineActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      // Uses TrampolineActivity's own injector rather than BaseActivity's, so the factory lands in
      // the field declared on TrampolineActivity.
      TrampolineActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      return instance;
    }

    /**
     * Full BaseActivity sequence followed by the settings-specific field; the subclass field is
     * set last, after all inherited fields.
     */
    private NotificationSettingsActivity injectNotificationSettingsActivity(
        NotificationSettingsActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // A new SettingsAnalytics is created on every injection, so each activity instance holds its
      // own object rather than a shared one.
      NotificationSettingsActivity_MembersInjector.injectSettingsAnalytics(instance, new SettingsAnalytics());
      return instance;
    }

    /**
     * Full BaseActivity sequence followed by two onboarding-specific fields, injected after the
     * inherited ones.
     */
    private OnboardingVideoActivity injectOnboardingVideoActivity(OnboardingVideoActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // App preferences come from the core component and are null-checked like the other core
      // bindings, separate from the user preferences injected above.
      OnboardingVideoActivity_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.appPreferences()));
      // A new OnboardingAnalytics is created per injection, so analytics state is not shared
      // between activity instances.
      OnboardingVideoActivity_MembersInjector.injectOnboardingAnalytics(instance, new OnboardingAnalytics());
      return instance;
    }

    /**
     * Sets only the Activity and BaseActivity fields. PinCodeActivity gets no bindings of its own
     * here.
     */
    private PinCodeActivity injectPinCodeActivity(PinCodeActivity instance) {
      // Values read from uIComponentImpl providers are fetched with get() on each injection.
      // Whether two activities receive the same object depends on how those providers were bound,
      // not on this method.
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      // checkNotNullFromComponent throws if the core component hands back null. A missing core
      // binding therefore fails while the activity is being injected, instead of surfacing later
      // as a null field. Every core-sourced value in these methods goes through the same check.
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      // The login-confirmation prompt use case is built by this subcomponent, unlike
      // logOutAccountUseCase and toolbarColors, which come from the parent component.
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      // This is the only base binding taken from a provider held by this subcomponent rather than
      // by uIComponentImpl. It must be set before any inject method runs, or this line throws a
      // NullPointerException.
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Same base bindings as the other activities, plus a PinCodeAnalytics instance that is set
     * last.
     */
    private PinCodeSettingsActivity injectPinCodeSettingsActivity(
        PinCodeSettingsActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // A new PinCodeAnalytics is built on every injection, so each PinCodeSettingsActivity
      // instance gets its own object rather than one shared across screens.
      PinCodeSettingsActivity_MembersInjector.injectPinCodeAnalytics(instance, new PinCodeAnalytics());
      return instance;
    }

    /**
     * Sets only the Activity and BaseActivity fields, with no bindings specific to the poll
     * editor.
     */
    private PollEditorActivity injectPollEditorActivity(PollEditorActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Sets only the Activity and BaseActivity fields, with no bindings specific to the post
     * editor.
     */
    private PostEditorActivity injectPostEditorActivity(PostEditorActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * After the base bindings, adds two fresh analytics objects, the core profile repository and
     * the blocked-profile-ids provider.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // ProfilesAnalytics and MiscAnalytics are created with new here, so nothing they hold
      // carries over between two ProfileActivity instances.
      ProfileActivity_MembersInjector.injectProfilesAnalytics(instance, new ProfilesAnalytics());
      ProfileActivity_MembersInjector.injectMiscAnalytics(instance, new MiscAnalytics());
      // The profile repository comes from the core component and is null-checked like the other
      // core bindings. A null result stops injection here, before the blocked-ids provider is set.
      ProfileActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.profileRepository()));
      // blockedProfileIdsProvider() is a method of this subcomponent, not of uIComponentImpl, so
      // its value is resolved per injection at this level.
      ProfileActivity_MembersInjector.injectBlockedProfileIdsProvider(instance, blockedProfileIdsProvider());
      return instance;
    }

    /**
     * After the base bindings, adds fresh SettingsAnalytics and ProfilesAnalytics instances. It
     * does not reuse the objects given to ProfileActivity.
     */
    private ProfileEditorActivity injectProfileEditorActivity(ProfileEditorActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // Both analytics objects are created per call, so the editor and the profile screen never
      // share an analytics instance.
      ProfileEditorActivity_MembersInjector.injectSettingsAnalytics(instance, new SettingsAnalytics());
      ProfileEditorActivity_MembersInjector.injectProfilesAnalytics(instance, new ProfilesAnalytics());
      return instance;
    }

    /**
     * Sets only the Activity and BaseActivity fields. UrlPromptActivity gets no extra bindings.
     */
    private UrlPromptActivity injectUrlPromptActivity(UrlPromptActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Fills the fields from the root Activity level first, then the BaseActivity level. This
     * mirrors the class hierarchy, so a field set at both levels ends up with the more specific
     * value.
     */
    private QrOnboardingActivity injectQrOnboardingActivity(QrOnboardingActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      // checkNotNullFromComponent throws a NullPointerException as soon as the core component
      // returns null. The failure then shows up here, at injection time, not later when the
      // activity first uses the field.
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      // Resolved through a method on this subcomponent, not on uIComponentImpl. This binding
      // therefore comes from the subcomponent's own graph, not from the parent.
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      // Calls get() once per injection. Whether two activities share one factory depends on how
      // this provider was built, not on this call.
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Injects only the Activity-level members plus its own. None of the BaseActivity injectors run
     * here, so fields such as the session, preferences and feature flags are never set on this
     * activity by this method.
     */
    private QrReaderActivity injectQrReaderActivity(QrReaderActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      // Uses the QrReaderActivity injector for the error handler instead of the BaseActivity one,
      // which matches skipping the base-level step above.
      QrReaderActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      // A new QrScannerAnalytics is built on every call, so no two activities share an instance
      // through this path.
      QrReaderActivity_MembersInjector.injectQrScannerAnalytics(instance, new QrScannerAnalytics());
      return instance;
    }

    /**
     * Follows the same two base levels as the other BaseActivity-based screens. Its own analytics
     * member comes last, after all inherited members are in place.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // A fresh SettingsAnalytics for each injected activity, not a shared instance.
      SettingsActivity_MembersInjector.injectSettingsAnalytics(instance, new SettingsAnalytics());
      return instance;
    }

    /**
     * Skips the BaseActivity level like the QR reader. Its auth manager factory is set through
     * SplashActivity's own injector, not through the base one.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      // Uses the same subcomponent provider as the base-level auth manager injection in the other
      // methods, so this call also needs activityAuthManagerFactoryProvider to have been assigned.
      SplashActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      // The background initializer comes from the parent component's provider. It is the only
      // place in this class that injects it.
      SplashActivity_MembersInjector.injectBackgroundAppInitializer(instance, uIComponentImpl.backgroundAppInitializerProvider.get());
      return instance;
    }

    private StreamActivity injectStreamActivity(StreamActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Injects exactly the Root and BaseActivity members with nothing of its own. Any field added
     * to this activity needs its own injector step here.
     */
    private StreamCommentLikesActivity injectStreamCommentLikesActivity(
        StreamCommentLikesActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Same member set as StreamActivity and StreamCommentLikesActivity. Keep the three in step
     * when a BaseActivity member is added.
     */
    private StreamDetailsActivity injectStreamDetailsActivity(StreamDetailsActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Runs the full BaseActivity sequence first, then the post-specific members. The inherited
     * fields are therefore already set when the subclass fields are assigned.
     */
    private StreamPostActivity injectStreamPostActivity(StreamPostActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // The drafts database, the blocked-ID providers and the read-status use case come from
      // methods on this subcomponent. The reaction and read-tracking use cases come from
      // uIComponentImpl. Moving a binding between the two changes which graph owns it.
      StreamPostActivity_MembersInjector.injectDrafts(instance, draftsDatabase());
      StreamPostActivity_MembersInjector.injectPushNotificationHandler(instance, uIComponentImpl.pushNotificationHandlerProvider.get());
      StreamPostActivity_MembersInjector.injectProfileService(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.profileServiceProvider()));
      // A new StreamsAnalytics per injected activity, like the other analytics objects in this
      // class.
      StreamPostActivity_MembersInjector.injectStreamsAnalytics(instance, new StreamsAnalytics());
      StreamPostActivity_MembersInjector.injectBlockedProfileIdsProvider(instance, blockedProfileIdsProvider());
      StreamPostActivity_MembersInjector.injectBlockedPostIdsProvider(instance, blockedPostIdsProvider());
      // The IO and main dispatchers are checked for null like every other core component value. A
      // missing dispatcher stops injection here instead of failing when the first coroutine
      // starts.
      StreamPostActivity_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.ioDispatcher()));
      StreamPostActivity_MembersInjector.injectMainDispatcher(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.mainDispatcher()));
      StreamPostActivity_MembersInjector.injectReactToPostUseCase(instance, uIComponentImpl.reactToPostUseCase());
      StreamPostActivity_MembersInjector.injectUnreactToPostUseCase(instance, uIComponentImpl.unreactToPostUseCase());
      // The reaction queue is read through the parent's provider on each injection. Whether
      // activities share one queue depends on how that provider is scoped.
      StreamPostActivity_MembersInjector.injectPostReactionQueue(instance, uIComponentImpl.postReactionQueueProvider.get());
      StreamPostActivity_MembersInjector.injectMarkPostAsRead(instance, uIComponentImpl.markPostAsReadUseCaseType());
      StreamPostActivity_MembersInjector.injectSyncAndTrackReadPosts(instance, uIComponentImpl.syncAndTrackReadPostsUseCaseType());
      StreamPostActivity_MembersInjector.injectUpdatePostReadStatusUseCase(instance, updatePostReadStatusUseCase());
      return instance;
    }

    /**
     * Fills every Activity and BaseActivity member of the given instance and returns that same
     * instance, so the caller can keep using the reference it passed in.
     */
    private StreamPostLikesActivity injectStreamPostLikesActivity(StreamPostLikesActivity instance) {
      // The Activity-level members come first, then the BaseActivity ones. This sequence is
      // repeated in every method below, so adding a member means updating each copy the same way.
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      // Each core binding read from coreComponent passes through checkNotNullFromComponent. A null
      // from CoreComponent therefore throws here, during injection, rather than later when the
      // activity first uses the field.
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      // The prompt-message use case comes from this subcomponent, not from uIComponentImpl, unlike
      // logOutAccountUseCase on the line above.
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Same member set and order as injectStreamPostLikesActivity. The activity has no members of
     * its own beyond the shared ones.
     */
    private StreamSelectorActivity injectStreamSelectorActivity(StreamSelectorActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Same member set and order as the other BaseActivity-based methods. It returns the instance
     * it was given.
     */
    private UserSelectorActivity injectUserSelectorActivity(UserSelectorActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Shared members first, then the three VideoActivity members: permission checker, file
     * downloader factory and file utils.
     */
    private VideoActivity injectVideoActivity(VideoActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      // The VideoActivity-specific members come after the shared ones. These three are the only
      // difference from the other BaseActivity-based methods in this class.
      VideoActivity_MembersInjector.injectPermissionChecker(instance, uIComponentImpl.permissionChecker());
      VideoActivity_MembersInjector.injectFileDownloaderFactory(instance, fileDownloaderFactoryProvider.get());
      // fileUtils comes from the core component and is null-checked like the other core bindings.
      VideoActivity_MembersInjector.injectFileUtils(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.fileUtils()));
      return instance;
    }

    /**
     * Shared members only, in the same order as the other BaseActivity-based methods.
     */
    private HelpAndSupportActivity injectHelpAndSupportActivity(HelpAndSupportActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Shared members only, in the same order as the other BaseActivity-based methods.
     */
    private UserDirectoryActivity injectUserDirectoryActivity(UserDirectoryActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponentImpl.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()));
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.schedulerProvider()));
      BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, uIComponentImpl.logOutAccountUseCase());
      BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.clientConfigObserver()));
      BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
      BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
      BaseActivity_MembersInjector.injectToolbarColors(instance, uIComponentImpl.toolbarColors());
      return instance;
    }

    /**
     * Only three members are injected here, none from the Activity or BaseActivity injectors, so
     * any field those injectors set stays unset on this activity. Adding a shared dependency to
     * the other methods does not reach it; it has to be added here explicitly.
     */
    private VideoCallActivity injectVideoCallActivity(VideoCallActivity instance) {
      // The video call manager comes from the parent's provider, so its lifetime follows that
      // provider's binding, not this subcomponent.
      VideoCallActivity_MembersInjector.injectVideoCallManager(instance, uIComponentImpl.videoCallManagerProvider.get());
      // Feature flags are null-checked from the core component here as in the other methods, but
      // they go through the VideoCallActivity injector.
      VideoCallActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
      VideoCallActivity_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      return instance;
    }
  }

  /**
   * Collects the two required inputs. Each setter returns this so calls can be chained before
   * build().
   */
  private static final class Builder implements UIComponent.Builder {
    private Application application;

    private CoreComponent coreComponent;

    @Override
    public Builder application(Application application) {
      // The setter rejects null immediately, so build() can only fail for a value that was never
      // set, never for one explicitly set to null. Calling the setter again replaces the earlier
      // value.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      // As with application, null is rejected at the setter. The last non-null CoreComponent
      // passed is the one handed to UIComponentImpl.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public UIComponent build() {
      // build() refuses to run until both setters have been called. A missing application or
      // coreComponent fails here with a builder-requirement error instead of surfacing later as a
      // null inside UIComponentImpl.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      // The core component is passed before the application, which is the order the
      // UIComponentImpl constructor takes them.
      return new UIComponentImpl(coreComponent, application);
    }
  }
}

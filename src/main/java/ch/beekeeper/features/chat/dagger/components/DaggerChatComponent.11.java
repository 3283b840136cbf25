package ch.beekeeper.features.chat.dagger.components;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatActivitySubcomponent;
import ch.beekeeper.features.chat.ui.chat.ChatActivity;
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberActivity;
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity;
import ch.beekeeper.features.chat.ui.chatdetails.EditGroupChatDescriptionActivity;
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity;
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity;
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoActivity;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationActivity;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.SendGalleryMediaConfirmationActivity;
import ch.beekeeper.features.chat.ui.sharing.SharingActivity;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchClientConfigUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchClientConfigUseCase_Factory;
import ch.beekeeper.sdk.ui.activities.ActivityAuthManagerFactory;
import ch.beekeeper.sdk.ui.activities.ActivityAuthManagerFactory_Impl;
import ch.beekeeper.sdk.ui.activities.ActivityAuthManager_Factory;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.authentication.usecases.ExtractCredentialsBundleFromAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.ExtractCredentialsBundleFromAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadLastLoggedInAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadLastLoggedInAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.MigrateLegacyLoggedInAccountsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.MigrateLegacyLoggedInAccountsUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.StoreAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.StoreAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.utils.intent.NotAuthenticatedIntentHandler;
import ch.beekeeper.sdk.ui.utils.intent.NotAuthenticatedIntentHandler_Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerChatComponent {
    // Subcomponent that injects the chat screens. It reuses the parent's providers and uIComponent
    // through chatComponentImpl, and owns only the account and auth providers assigned in
    // initialize(). Each inject(...) overload below only forwards to its matching private inject
    // method.
    private static final class ChatActivitySubcomponentImpl implements ChatActivitySubcomponent {
        private final ChatComponentImpl chatComponentImpl;

        private Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider;

        private ActivityAuthManager_Factory activityAuthManagerProvider;

        private Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider;

        private Provider<FetchClientConfigUseCase> fetchClientConfigUseCaseProvider;

        private Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider;

        private Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider;

        private Provider<MigrateLegacyLoggedInAccountsUseCase> migrateLegacyLoggedInAccountsUseCaseProvider;

        private Provider<NotAuthenticatedIntentHandler> notAuthenticatedIntentHandlerProvider;

        private Provider<StoreAccountUseCase> storeAccountUseCaseProvider;

        /**
         * Wires the per-subcomponent provider graph in dependency order. Each create call receives
         * provider objects, not values, so nothing is resolved here; resolution happens later when
         * get() is called during injection.
         */
        private void initialize() {
            // First in the chain: this provider depends only on providers of the parent
            // ChatComponentImpl, and later lines in this method consume it.
            this.fetchClientConfigUseCaseProvider = FetchClientConfigUseCase_Factory.create(chatComponentImpl.configRepositoryProvider, chatComponentImpl.userRepositoryProvider, chatComponentImpl.ioDispatcherProvider);
            // Passes fetchClientConfigUseCaseProvider, assigned on the line above. The fields are
            // plain, not final, so each one is null until its own line runs, and a create call
            // placed earlier would capture that null.
            this.storeAccountUseCaseProvider = StoreAccountUseCase_Factory.create(fetchClientConfigUseCaseProvider, chatComponentImpl.tokenEncrypterProvider, chatComponentImpl.accountManagerProvider, chatComponentImpl.clockProvider, chatComponentImpl.contextProvider, chatComponentImpl.ioDispatcherProvider);
            // Needs storeAccountUseCaseProvider, so this has to come after the store use case is
            // assigned.
            this.notAuthenticatedIntentHandlerProvider = NotAuthenticatedIntentHandler_Factory.create(chatComponentImpl.contextProvider, storeAccountUseCaseProvider, chatComponentImpl.sharingAnalyticsProvider);
            this.extractCredentialsBundleFromAccountUseCaseProvider = ExtractCredentialsBundleFromAccountUseCase_Factory.create(chatComponentImpl.tokenEncrypterProvider, chatComponentImpl.accountManagerProvider);
            // Consumes extractCredentialsBundleFromAccountUseCaseProvider from the line above.
            // Swapping the two would pass a field that is still null.
            this.loadAllAccountsDetailsUseCaseProvider = LoadAllAccountsDetailsUseCase_Factory.create(chatComponentImpl.accountManagerProvider, extractCredentialsBundleFromAccountUseCaseProvider, chatComponentImpl.contextProvider, chatComponentImpl.ioDispatcherProvider);
            // Takes storeAccountUseCaseProvider and
            // extractCredentialsBundleFromAccountUseCaseProvider, so it depends on the assignments
            // above it and must stay after them.
            this.migrateLegacyLoggedInAccountsUseCaseProvider = MigrateLegacyLoggedInAccountsUseCase_Factory.create(storeAccountUseCaseProvider, chatComponentImpl.accountManagerProvider, chatComponentImpl.appPreferencesProvider, extractCredentialsBundleFromAccountUseCaseProvider, chatComponentImpl.contextProvider, chatComponentImpl.ioDispatcherProvider);
            // Takes migrateLegacyLoggedInAccountsUseCaseProvider and
            // extractCredentialsBundleFromAccountUseCaseProvider, so it must follow both
            // assignments above.
            this.loadLastLoggedInAccountUseCaseProvider = LoadLastLoggedInAccountUseCase_Factory.create(chatComponentImpl.accountManagerProvider, migrateLegacyLoggedInAccountsUseCaseProvider, extractCredentialsBundleFromAccountUseCaseProvider, chatComponentImpl.contextProvider, chatComponentImpl.ioDispatcherProvider);
            // The auth manager takes three providers built in this method (the intent handler, the
            // all-accounts loader and the last-account loader) alongside the parent's session,
            // logout, account switch, session load and connectivity providers. Any reordering that
            // moves this line above those three would hand it null fields.
            this.activityAuthManagerProvider = ActivityAuthManager_Factory.create(chatComponentImpl.sessionManagerProvider, notAuthenticatedIntentHandlerProvider, chatComponentImpl.logOutAccountUseCaseProvider, loadAllAccountsDetailsUseCaseProvider, chatComponentImpl.switchAccountUseCaseProvider, loadLastLoggedInAccountUseCaseProvider, chatComponentImpl.loadUserSessionUseCaseProvider, chatComponentImpl.connectivityServiceProvider);
            // Built last because it wraps activityAuthManagerProvider, so every provider above
            // must already be assigned when this runs.
            this.activityAuthManagerFactoryProvider = ActivityAuthManagerFactory_Impl.create(activityAuthManagerProvider);
        }

        @Override
        public void inject(ChatCreationActivity activity) {
            injectChatCreationActivity(activity);
        }

        @Override
        public void inject(GroupChatCreationActivity activity) {
            injectGroupChatCreationActivity(activity);
        }

        @Override
        public void inject(ChatDetailsActivity activity) {
            injectChatDetailsActivity(activity);
        }

        @Override
        public void inject(ChatActivity activity) {
            injectChatActivity(activity);
        }

        @Override
        public void inject(SharingActivity activity) {
            injectSharingActivity(activity);
        }

        @Override
        public void inject(SendFilesConfirmationActivity activity) {
            injectSendFilesConfirmationActivity(activity);
        }

        @Override
        public void inject(SendGalleryMediaConfirmationActivity activity) {
            injectSendGalleryMediaConfirmationActivity(activity);
        }

        @Override
        public void inject(MessageInfoActivity activity) {
            injectMessageInfoActivity(activity);
        }

        @Override
        public void inject(EditGroupChatDescriptionActivity activity) {
            injectEditGroupChatDescriptionActivity(activity);
        }

        @Override
        public void inject(AddChatMemberActivity activity) {
            injectAddChatMemberActivity(activity);
        }

        /**
         * Fills the Activity fields first, then the BaseActivity fields, and returns the same
         * instance it was given. The four inject methods in this class run the same sequence, so a
         * new injected member has to be added to each of them.
         */
        private AddChatMemberActivity injectAddChatMemberActivity(AddChatMemberActivity instance) {
            // Every value taken from uIComponent goes through checkNotNullFromComponent, so a null
            // from that dependency fails here when the activity is injected, not later when the
            // field is used.
            Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperColors()));
            Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.analytics()));
            // The view model factory comes straight from the parent's provider and is not wrapped
            // in checkNotNullFromComponent, unlike the uIComponent values around it.
            Activity_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
            BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperConfig()));
            BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.userPreferences()));
            BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.featureFlags()));
            BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.errorHandler()));
            BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.connectivityService()));
            BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.sessionManager()));
            BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.accountRealmFactory()));
            BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.schedulerProvider()));
            BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.logOutAccountUseCase()));
            BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.clientConfigObserver()));
            // Unlike the uIComponent lookups, this value and toolbarColors() come from helper
            // methods on this subcomponent and are passed without the non-null check.
            BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
            // Each get() on this provider goes through ActivityAuthManagerFactory_Impl.create, so
            // every activity gets its own factory object instead of one kept in this subcomponent.
            BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
            BaseActivity_MembersInjector.injectToolbarColors(instance, toolbarColors());
            return instance;
        }

        /**
         * Same injection sequence as the other chat activities. Any divergence here means this
         * screen ends up with different members.
         */
        private ChatCreationActivity injectChatCreationActivity(ChatCreationActivity instance) {
            Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperColors()));
            Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.analytics()));
            Activity_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
            BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperConfig()));
            BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.userPreferences()));
            BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.featureFlags()));
            BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.errorHandler()));
            BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.connectivityService()));
            BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.sessionManager()));
            BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.accountRealmFactory()));
            BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.schedulerProvider()));
            BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.logOutAccountUseCase()));
            BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.clientConfigObserver()));
            BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
            BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
            BaseActivity_MembersInjector.injectToolbarColors(instance, toolbarColors());
            return instance;
        }

        /**
         * Same injection sequence as the other chat activities, including a fresh auth manager
         * factory per call.
         */
        private ChatDetailsActivity injectChatDetailsActivity(ChatDetailsActivity instance) {
            Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperColors()));
            Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.analytics()));
            Activity_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
            BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperConfig()));
            BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.userPreferences()));
            BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.featureFlags()));
            BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.errorHandler()));
            BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.connectivityService()));
            BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.sessionManager()));
            BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.accountRealmFactory()));
            BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.schedulerProvider()));
            BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.logOutAccountUseCase()));
            BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.clientConfigObserver()));
            BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
            BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
            BaseActivity_MembersInjector.injectToolbarColors(instance, toolbarColors());
            return instance;
        }

        /**
         * Same injection sequence as the other chat activities. The values come either from the
         * parent component or from providers built in initialize(), which therefore has to run
         * before this is called.
         */
        private ChatActivity injectChatActivity(ChatActivity instance) {
            Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperColors()));
            Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.analytics()));
            Activity_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
            BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperConfig()));
            BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.userPreferences()));
            BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.featureFlags()));
            BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.errorHandler()));
            BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.connectivityService()));
            BaseActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.sessionManager()));
            BaseActivity_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.accountRealmFactory()));
            BaseActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.schedulerProvider()));
            BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.logOutAccountUseCase()));
            BaseActivity_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.clientConfigObserver()));
            BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCase());
            BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
            BaseActivity_MembersInjector.injectToolbarColors(instance, toolbarColors());
            return instance;
        }
    }
}

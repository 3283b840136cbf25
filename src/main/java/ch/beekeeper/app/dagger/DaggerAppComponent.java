/*
 * Builds the app-level Dagger component that fills the fields of a BeekeeperApplication, almost
 * entirely from objects served by a UIComponent. A caller gets a Builder from builder(), supplies
 * an Application, a UIComponent and a ChatComponent, then calls build(), which rejects any missing
 * one. The resulting AppComponentImpl wires its providers once in its constructor, and inject()
 * then reads from those providers and from the UIComponent to set each member. Only the
 * UncaughtExceptionHandler is held as one shared instance; everything else is fetched or built
 * again on each request.
 */
package ch.beekeeper.app.dagger;

import android.app.Application;

import ch.beekeeper.app.BeekeeperApplication;
import ch.beekeeper.app.BeekeeperApplication_MembersInjector;
import ch.beekeeper.app.UncaughtExceptionHandler;
import ch.beekeeper.app.UncaughtExceptionHandler_Factory;
import ch.beekeeper.features.chat.dagger.components.ChatComponent;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager;
import ch.beekeeper.sdk.core.database.filemanager.AppRealmFileManager;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.dagger.components.UIComponent;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationChannels;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationStorage;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationStorage_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerAppComponent {
  /**
   * Private so that instances come only through builder() and never from direct construction.
   */
  private DaggerAppComponent() {
  }

  /**
   * Each call hands out a new Builder, so values set on one builder never leak into another.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three required inputs; setters may be called in any order and a second call to
   * the same setter replaces the earlier value.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private UIComponent uIComponent;

    private ChatComponent chatComponent;

    @Override
    public Builder application(Application application) {
      // A null argument throws NullPointerException here at the setter, so the failure points at
      // the caller rather than surfacing later inside build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder uiComponent(UIComponent component) {
      this.uIComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder chatComponent(ChatComponent component) {
      this.chatComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public AppComponent build() {
      // Each unset input throws IllegalStateException naming its class, so an Application,
      // UIComponent and ChatComponent must all have been given before a component is produced.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(uIComponent, UIComponent.class);
      Preconditions.checkBuilderRequirement(chatComponent, ChatComponent.class);
      // The constructor takes its arguments in a different order from the setters (UI, chat, then
      // application), so reordering parameters here must match AppComponentImpl.
      return new AppComponentImpl(uIComponent, chatComponent, application);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * These provider fields are not final because they are assigned in initialize() rather than in
     * field initializers; they stay null until the constructor has run it.
     */
    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<SchedulerProvider> schedulerProvider;

    private Provider<AccountRealmFileManager> accountRealmFileManagerProvider;

    private Provider<AppRealmFileManager> appRealmFileManagerProvider;

    private Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

    private Provider<RealmFactory> appRealmFactoryProvider;

    private Provider<PushNotificationStorage> pushNotificationStorageProvider;

    /**
     * Kept because starter(), pushNotificationChannels() and the member injection read from it on
     * every call instead of caching what it returns.
     */
    private final UIComponent uIComponent;

    private AppComponentImpl(UIComponent uIComponent, ChatComponent chatComponentParam,
        Application applicationParam) {
      this.uIComponent = uIComponent;

      // Runs inside the constructor so every provider field is set before any inject() call can
      // reach uncaughtExceptionHandlerProvider.
      initialize(uIComponent, chatComponentParam, applicationParam);

    }

    private FileDownloadWorker.Starter starter() {
      // A new Starter is built on every call, wrapping whatever work utility the UIComponent
      // returns at that moment.
      return new FileDownloadWorker.Starter(Preconditions.checkNotNullFromComponent(uIComponent.workUtil()));
    }

    private PushNotificationChannels pushNotificationChannels() {
      // Passes the storage provider rather than a storage object, so a PushNotificationStorage is
      // created only when the channels object calls get(), and a new one each time.
      return new PushNotificationChannels(Preconditions.checkNotNullFromComponent(uIComponent.context()), pushNotificationStorageProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UIComponent uIComponent, final ChatComponent chatComponentParam,
        final Application applicationParam) {
      // The five providers assigned here must exist before the factory below is created, because
      // it captures these references at that moment; moving that line earlier would hand it nulls.
      this.appPreferencesProvider = new AppPreferencesProvider(uIComponent);
      this.userPreferencesProvider = new UserPreferencesProvider(uIComponent);
      this.schedulerProvider = new SchedulerProviderProvider(uIComponent);
      this.accountRealmFileManagerProvider = new AccountRealmFileManagerProvider(uIComponent);
      this.appRealmFileManagerProvider = new AppRealmFileManagerProvider(uIComponent);
      // DoubleCheck memoizes the factory: the first get() builds the handler from the five
      // providers and every later get() returns that same object, giving one handler per
      // component.
      this.uncaughtExceptionHandlerProvider = DoubleCheck.provider(UncaughtExceptionHandler_Factory.create(appPreferencesProvider, userPreferencesProvider, schedulerProvider, accountRealmFileManagerProvider, appRealmFileManagerProvider));
      this.appRealmFactoryProvider = new AppRealmFactoryProvider(uIComponent);
      // Not wrapped in DoubleCheck, so each get() builds a new storage and calls
      // appRealmFactoryProvider.get() again; appRealmFactoryProvider must be assigned before this
      // line.
      this.pushNotificationStorageProvider = PushNotificationStorage_Factory.create(appRealmFactoryProvider);
    }

    @Override
    public void inject(BeekeeperApplication application) {
      // Fills the given application in place; the returned instance from the helper is not needed
      // here.
      injectBeekeeperApplication(application);
    }

    /**
     * Sets members in the order listed; a UIComponent accessor returning null makes
     * checkNotNullFromComponent throw, which stops injection with the earlier members already set
     * and the later ones left untouched.
     */
    private BeekeeperApplication injectBeekeeperApplication(BeekeeperApplication instance) {
      BeekeeperApplication_MembersInjector.injectBeekeeperSdk(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperSdk()));
      BeekeeperApplication_MembersInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperConfig()));
      BeekeeperApplication_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.userPreferences()));
      BeekeeperApplication_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.analytics()));
      BeekeeperApplication_MembersInjector.injectAppLifecycleObserver(instance, Preconditions.checkNotNullFromComponent(uIComponent.appLifecycleObserver()));
      BeekeeperApplication_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(uIComponent.connectivityService()));
      // Gets its own newly built Starter, not a shared one.
      BeekeeperApplication_MembersInjector.injectFileDownloadWorkerStarter(instance, starter());
      // Always the single memoized handler, so repeated injections share it.
      BeekeeperApplication_MembersInjector.injectUncaughtExceptionHandler(instance, uncaughtExceptionHandlerProvider.get());
      BeekeeperApplication_MembersInjector.injectAppLockRouter(instance, Preconditions.checkNotNullFromComponent(uIComponent.appLockRouter()));
      BeekeeperApplication_MembersInjector.injectPeriodicClientConfigUpdater(instance, Preconditions.checkNotNullFromComponent(uIComponent.periodicClientConfigUpdater()));
      BeekeeperApplication_MembersInjector.injectFeatureFlagsChangeObserver(instance, Preconditions.checkNotNullFromComponent(uIComponent.featureFlagsChangeObserver()));
      BeekeeperApplication_MembersInjector.injectOfflineModeSyncInitiator(instance, Preconditions.checkNotNullFromComponent(uIComponent.offlineModeSyncInitiator()));
      BeekeeperApplication_MembersInjector.injectLoadUserSessionUseCase(instance, Preconditions.checkNotNullFromComponent(uIComponent.loadUserSessionUseCase()));
      BeekeeperApplication_MembersInjector.injectTrackAppResumedUseCase(instance, Preconditions.checkNotNullFromComponent(uIComponent.trackAppResumedUseCase()));
      BeekeeperApplication_MembersInjector.injectAppStateHelper(instance, Preconditions.checkNotNullFromComponent(uIComponent.appStateHelper()));
      // Channels are built fresh here and carry the unscoped storage provider described above.
      BeekeeperApplication_MembersInjector.injectPushNotificationChannels(instance, pushNotificationChannels());
      BeekeeperApplication_MembersInjector.injectPushNotificationHandler(instance, Preconditions.checkNotNullFromComponent(uIComponent.pushNotificationHandler()));
      BeekeeperApplication_MembersInjector.injectBackgroundAppInitializer(instance, Preconditions.checkNotNullFromComponent(uIComponent.backgroundAppInitializer()));
      BeekeeperApplication_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.featureFlags()));
      BeekeeperApplication_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(uIComponent.ioDispatcher()));
      BeekeeperApplication_MembersInjector.injectServiceWorkerInstaller(instance, Preconditions.checkNotNullFromComponent(uIComponent.serviceWorkerInstaller()));
      BeekeeperApplication_MembersInjector.injectNavigationLifecycleTracker(instance, Preconditions.checkNotNullFromComponent(uIComponent.navigationLifecycleTracker()));
      BeekeeperApplication_MembersInjector.injectOfflineSyncDialogObserverUseCase(instance, Preconditions.checkNotNullFromComponent(uIComponent.offlineSyncDialogObserverUseCase()));
      return instance;
    }

    /**
     * Like the other nested providers, it holds the UIComponent and asks it again on every get();
     * no value is cached, so object identity depends on the UIComponent.
     */
    private static final class UserPreferencesProvider implements Provider<UserPreferences> {
      private final UIComponent uIComponent;

      UserPreferencesProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public UserPreferences get() {
        // Throws NullPointerException if the UIComponent returns null, so consumers never receive
        // a null preference object.
        return Preconditions.checkNotNullFromComponent(uIComponent.userPreferences());
      }
    }

    private static final class SchedulerProviderProvider implements Provider<SchedulerProvider> {
      private final UIComponent uIComponent;

      SchedulerProviderProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public SchedulerProvider get() {
        // Read fresh on every get(), so the UncaughtExceptionHandler factory sees the
        // UIComponent's current answer when it first builds the handler.
        return Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider());
      }
    }

    private static final class AppRealmFileManagerProvider implements Provider<AppRealmFileManager> {
      private final UIComponent uIComponent;

      AppRealmFileManagerProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public AppRealmFileManager get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.appRealmFileManager());
      }
    }

    /**
     * Serves the UIComponent's app realm factory, which the push notification storage factory
     * pulls on each storage it creates.
     */
    private static final class AppRealmFactoryProvider implements Provider<RealmFactory> {
      private final UIComponent uIComponent;

      AppRealmFactoryProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public RealmFactory get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.appRealmFactory());
      }
    }

    private static final class AppPreferencesProvider implements Provider<AppPreferences> {
      private final UIComponent uIComponent;

      AppPreferencesProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public AppPreferences get() {
        // Null results from the UIComponent fail here with NullPointerException rather than inside
        // the handler that consumes them.
        return Preconditions.checkNotNullFromComponent(uIComponent.appPreferences());
      }
    }

    private static final class AccountRealmFileManagerProvider implements Provider<AccountRealmFileManager> {
      private final UIComponent uIComponent;

      AccountRealmFileManagerProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public AccountRealmFileManager get() {
        // Consulted only when the memoized handler is first built, since DoubleCheck keeps that
        // handler afterwards.
        return Preconditions.checkNotNullFromComponent(uIComponent.accountRealmFileManager());
      }
    }
  }
}

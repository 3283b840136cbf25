/*
 * Builds ch.beekeeper.app.UncaughtExceptionHandler instances from five providers for Dagger. get()
 * pulls one value from each provider, in constructor order, and hands them to newInstance, which
 * calls the handler's constructor. Every get() call builds a new handler, so any reuse depends on
 * how the caller caches it.
 */
package ch.beekeeper.app;

import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager;
import ch.beekeeper.sdk.core.database.filemanager.AppRealmFileManager;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UncaughtExceptionHandler_Factory implements Factory<UncaughtExceptionHandler> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  // Despite its name, this field is a Provider<SchedulerProvider>, so its get() returns the
  // SchedulerProvider itself.
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AccountRealmFileManager> accountRealmFileManagerProvider;

  private final Provider<AppRealmFileManager> appRealmFileManagerProvider;

  public UncaughtExceptionHandler_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AccountRealmFileManager> accountRealmFileManagerProvider,
      Provider<AppRealmFileManager> appRealmFileManagerProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.schedulerProvider = schedulerProvider;
    this.accountRealmFileManagerProvider = accountRealmFileManagerProvider;
    this.appRealmFileManagerProvider = appRealmFileManagerProvider;
  }

  @Override
  public UncaughtExceptionHandler get() {
    // Resolves all five dependencies before construction. If any provider throws, no handler is
    // built.
    return newInstance(appPreferencesProvider.get(), userPreferencesProvider.get(), schedulerProvider.get(), accountRealmFileManagerProvider.get(), appRealmFileManagerProvider.get());
  }

  public static UncaughtExceptionHandler_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AccountRealmFileManager> accountRealmFileManagerProvider,
      Provider<AppRealmFileManager> appRealmFileManagerProvider) {
    return new UncaughtExceptionHandler_Factory(appPreferencesProvider, userPreferencesProvider, schedulerProvider, accountRealmFileManagerProvider, appRealmFileManagerProvider);
  }

  // Usable directly with ready objects, skipping the providers. The argument order must match the
  // handler's constructor.
  public static UncaughtExceptionHandler newInstance(AppPreferences appPreferences,
      UserPreferences userPreferences, SchedulerProvider scheduler,
      AccountRealmFileManager accountRealmFileManager, AppRealmFileManager appRealmFileManager) {
    return new UncaughtExceptionHandler(appPreferences, userPreferences, scheduler, accountRealmFileManager, appRealmFileManager);
  }
}

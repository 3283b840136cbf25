/*
 * Supplies the AppLockStorage by collecting five dependencies, an Android Context, FeatureFlags,
 * an UpdateAccountCredentialsUseCase, a CoroutineScope and the UserSession, and passing them to
 * UIModule.provideAppLockStorage. Each dependency comes from its own provider, which is stored at
 * construction and read only when get() runs. Nothing is cached, so each get() resolves all five
 * providers again and builds through the module method again.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import android.content.Context;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.authentication.usecases.UpdateAccountCredentialsUseCase;
import ch.beekeeper.sdk.ui.pincode.AppLockStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UIModule_ProvideAppLockStorageFactory implements Factory<AppLockStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<UpdateAccountCredentialsUseCase> updateAccountCredentialsUseCaseProvider;

  // The scope handed to the storage; which scope it is depends on the binding that supplies this
  // provider.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<UserSession> userSessionProvider;

  public UIModule_ProvideAppLockStorageFactory(Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<UpdateAccountCredentialsUseCase> updateAccountCredentialsUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<UserSession> userSessionProvider) {
    this.contextProvider = contextProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.updateAccountCredentialsUseCaseProvider = updateAccountCredentialsUseCaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public AppLockStorage get() {
    // Providers are resolved left to right in parameter order, context first and userSession last;
    // an exception from one stops the later ones from being asked.
    return provideAppLockStorage(contextProvider.get(), featureFlagsProvider.get(), updateAccountCredentialsUseCaseProvider.get(), coroutineScopeProvider.get(), userSessionProvider.get());
  }

  public static UIModule_ProvideAppLockStorageFactory create(Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<UpdateAccountCredentialsUseCase> updateAccountCredentialsUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<UserSession> userSessionProvider) {
    return new UIModule_ProvideAppLockStorageFactory(contextProvider, featureFlagsProvider, updateAccountCredentialsUseCaseProvider, coroutineScopeProvider, userSessionProvider);
  }

  // Static entry for callers that already hold all five values; a null from
  // UIModule.provideAppLockStorage throws NullPointerException.
  public static AppLockStorage provideAppLockStorage(Context context, FeatureFlags featureFlags,
      UpdateAccountCredentialsUseCase updateAccountCredentialsUseCase,
      CoroutineScope coroutineScope, UserSession userSession) {
    return Preconditions.checkNotNullFromProvides(UIModule.provideAppLockStorage(context, featureFlags, updateAccountCredentialsUseCase, coroutineScope, userSession));
  }
}

/*
 * Builds AppLockStorageImpl objects from five providers: a Context, FeatureFlags, an
 * UpdateAccountCredentialsUseCase, a CoroutineScope and a UserSession. get reads every provider
 * once, in constructor order, and passes the values to newInstance, which calls the constructor
 * and returns a new object each time. create and the constructor only store the providers, so no
 * dependency is built until get runs.
 */
package ch.beekeeper.sdk.ui.pincode;

import android.content.Context;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.authentication.usecases.UpdateAccountCredentialsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppLockStorageImpl_Factory implements Factory<AppLockStorageImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<UpdateAccountCredentialsUseCase> updateAccountCredentialsUseCaseProvider;

  // Supplies the CoroutineScope passed to the constructor as ioScope. The scope handed over is
  // whatever this provider returns at the moment get runs.
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<UserSession> userSessionProvider;

  public AppLockStorageImpl_Factory(Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<UpdateAccountCredentialsUseCase> updateAccountCredentialsUseCaseProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<UserSession> userSessionProvider) {
    this.contextProvider = contextProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.updateAccountCredentialsUseCaseProvider = updateAccountCredentialsUseCaseProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public AppLockStorageImpl get() {
    // Provider calls run left to right. If one throws, the earlier ones have already produced
    // their values and no AppLockStorageImpl is built.
    return newInstance(contextProvider.get(), featureFlagsProvider.get(), updateAccountCredentialsUseCaseProvider.get(), ioScopeProvider.get(), userSessionProvider.get());
  }

  public static AppLockStorageImpl_Factory create(Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<UpdateAccountCredentialsUseCase> updateAccountCredentialsUseCaseProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<UserSession> userSessionProvider) {
    return new AppLockStorageImpl_Factory(contextProvider, featureFlagsProvider, updateAccountCredentialsUseCaseProvider, ioScopeProvider, userSessionProvider);
  }

  public static AppLockStorageImpl newInstance(Context context, FeatureFlags featureFlags,
      UpdateAccountCredentialsUseCase updateAccountCredentialsUseCase, CoroutineScope ioScope,
      UserSession userSession) {
    return new AppLockStorageImpl(context, featureFlags, updateAccountCredentialsUseCase, ioScope, userSession);
  }
}

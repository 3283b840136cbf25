/*
 * Builds a NotAuthenticatedIntentHandler from an Android Context, a StoreAccountUseCase and
 * SharingAnalytics. The factory holds one provider per dependency. get() pulls one value from
 * each, in constructor order, and passes them to newInstance, which calls the constructor. Nothing
 * is cached here, so every get() creates a separate handler.
 */
package ch.beekeeper.sdk.ui.utils.intent;

import android.content.Context;

import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import ch.beekeeper.sdk.ui.authentication.usecases.StoreAccountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotAuthenticatedIntentHandler_Factory implements Factory<NotAuthenticatedIntentHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<StoreAccountUseCase> storeAccountUseCaseProvider;

  private final Provider<SharingAnalytics> sharingAnalyticsProvider;

  public NotAuthenticatedIntentHandler_Factory(Provider<Context> contextProvider,
      Provider<StoreAccountUseCase> storeAccountUseCaseProvider,
      Provider<SharingAnalytics> sharingAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.storeAccountUseCaseProvider = storeAccountUseCaseProvider;
    this.sharingAnalyticsProvider = sharingAnalyticsProvider;
  }

  @Override
  public NotAuthenticatedIntentHandler get() {
    return newInstance(contextProvider.get(), storeAccountUseCaseProvider.get(), sharingAnalyticsProvider.get());
  }

  /**
   * create() only wraps the providers and reads none of them. A provider that fails therefore
   * shows up at the first get(), not when the factory is created.
   */
  public static NotAuthenticatedIntentHandler_Factory create(
      Provider<Context> contextProvider, Provider<StoreAccountUseCase> storeAccountUseCaseProvider,
      Provider<SharingAnalytics> sharingAnalyticsProvider) {
    return new NotAuthenticatedIntentHandler_Factory(contextProvider, storeAccountUseCaseProvider, sharingAnalyticsProvider);
  }

  /**
   * Code that already holds a Context, a StoreAccountUseCase and SharingAnalytics can build the
   * handler here directly, without providers.
   */
  public static NotAuthenticatedIntentHandler newInstance(Context context,
      StoreAccountUseCase storeAccountUseCase, SharingAnalytics sharingAnalytics) {
    return new NotAuthenticatedIntentHandler(context, storeAccountUseCase, sharingAnalytics);
  }
}

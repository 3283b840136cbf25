/*
 * Dagger factory that builds JobServiceUtil from a Context provider.
 */
package ch.beekeeper.sdk.core.utils.workers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobServiceUtil_Factory implements Factory<JobServiceUtil> {
  private final Provider<Context> contextProvider;

  public JobServiceUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JobServiceUtil get() {
    // Each call builds a new JobServiceUtil with the context the provider returns now. Nothing is
    // cached here.
    return newInstance(contextProvider.get());
  }

  public static JobServiceUtil_Factory create(Provider<Context> contextProvider) {
    return new JobServiceUtil_Factory(contextProvider);
  }

  public static JobServiceUtil newInstance(Context context) {
    return new JobServiceUtil(context);
  }
}

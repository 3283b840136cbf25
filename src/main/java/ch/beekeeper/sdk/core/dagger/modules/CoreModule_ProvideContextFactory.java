/*
 * Dagger factory turning the Application into the Context binding through
 * CoreModule.provideContext. Each get() reads the application provider again, and a null result
 * from the module throws a NullPointerException. Unlike the factories without inputs, create()
 * builds a new factory on every call.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public CoreModule_ProvideContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static CoreModule_ProvideContextFactory create(Provider<Application> applicationProvider) {
    return new CoreModule_ProvideContextFactory(applicationProvider);
  }

  public static Context provideContext(Application application) {
    return Preconditions.checkNotNullFromProvides(CoreModule.provideContext(application));
  }
}

/*
 * Builds GetDatabaseEncryptionKeyUseCase instances for Dagger from a single Context provider:
 * get() resolves the Context and forwards it to newInstance, which calls the constructor.
 */
package ch.beekeeper.sdk.core.database.usecases;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDatabaseEncryptionKeyUseCase_Factory implements Factory<GetDatabaseEncryptionKeyUseCase> {
  private final Provider<Context> contextProvider;

  public GetDatabaseEncryptionKeyUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetDatabaseEncryptionKeyUseCase get() {
    // A new use case object is made on each call, with the Context fetched from the provider each
    // time.
    return newInstance(contextProvider.get());
  }

  public static GetDatabaseEncryptionKeyUseCase_Factory create(
      Provider<Context> contextProvider) {
    return new GetDatabaseEncryptionKeyUseCase_Factory(contextProvider);
  }

  public static GetDatabaseEncryptionKeyUseCase newInstance(Context context) {
    return new GetDatabaseEncryptionKeyUseCase(context);
  }
}

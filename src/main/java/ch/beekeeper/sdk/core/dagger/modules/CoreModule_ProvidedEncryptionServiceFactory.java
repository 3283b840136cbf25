/*
 * Supplies an EncryptionServiceType from CoreModule.providedEncryptionService, passing a Context
 * pulled from its provider when get() runs. get() and the static providedEncryptionService share
 * the same route, so both fail with NullPointerException if the module returns null.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import android.content.Context;

import ch.beekeeper.clients.shared.sdk.components.encryption.EncryptionServiceType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvidedEncryptionServiceFactory implements Factory<EncryptionServiceType> {
  private final Provider<Context> contextProvider;

  public CoreModule_ProvidedEncryptionServiceFactory(Provider<Context> contextProvider) {
    // Kept as a provider so no Context is requested until a service is asked for.
    this.contextProvider = contextProvider;
  }

  @Override
  public EncryptionServiceType get() {
    return providedEncryptionService(contextProvider.get());
  }

  public static CoreModule_ProvidedEncryptionServiceFactory create(
      Provider<Context> contextProvider) {
    return new CoreModule_ProvidedEncryptionServiceFactory(contextProvider);
  }

  public static EncryptionServiceType providedEncryptionService(Context context) {
    return Preconditions.checkNotNullFromProvides(CoreModule.providedEncryptionService(context));
  }
}

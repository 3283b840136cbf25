/*
 * Dagger factory that builds TranscodeVideoUseCase from a Context and a CoroutineDispatcher, each
 * taken from its own provider.
 */
package ch.beekeeper.sdk.core.utils.videos;

import android.content.Context;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranscodeVideoUseCase_Factory implements Factory<TranscodeVideoUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TranscodeVideoUseCase_Factory(Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TranscodeVideoUseCase get() {
    // Both providers are read on each call, in constructor order, and a new use case is built.
    // Nothing is cached here.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static TranscodeVideoUseCase_Factory create(Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TranscodeVideoUseCase_Factory(contextProvider, dispatcherProvider);
  }

  /**
   * Builds the use case from a context and dispatcher the caller already holds.
   */
  public static TranscodeVideoUseCase newInstance(Context context, CoroutineDispatcher dispatcher) {
    return new TranscodeVideoUseCase(context, dispatcher);
  }
}

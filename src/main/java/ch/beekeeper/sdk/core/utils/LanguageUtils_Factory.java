/*
 * Dagger factory that builds LanguageUtils from a Context provider.
 */
package ch.beekeeper.sdk.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageUtils_Factory implements Factory<LanguageUtils> {
  private final Provider<Context> contextProvider;

  public LanguageUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageUtils get() {
    // Each call builds a new LanguageUtils with the context the provider returns now. Nothing is
    // cached here.
    return newInstance(contextProvider.get());
  }

  public static LanguageUtils_Factory create(Provider<Context> contextProvider) {
    return new LanguageUtils_Factory(contextProvider);
  }

  public static LanguageUtils newInstance(Context context) {
    return new LanguageUtils(context);
  }
}

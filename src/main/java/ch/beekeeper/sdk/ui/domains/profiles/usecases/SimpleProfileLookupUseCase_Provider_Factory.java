/*
 * Supplies SimpleProfileLookupUseCase.Provider by handing it the use-case provider itself rather
 * than a resolved use case, so get() here builds no lookup use case.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * In this file the bare name Provider means javax.inject.Provider; the nested type being built is
 * always written with its outer class name.
 */
public final class SimpleProfileLookupUseCase_Provider_Factory implements Factory<SimpleProfileLookupUseCase.Provider> {
  private final Provider<SimpleProfileLookupUseCase> providerProvider;

  public SimpleProfileLookupUseCase_Provider_Factory(
      Provider<SimpleProfileLookupUseCase> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public SimpleProfileLookupUseCase.Provider get() {
    return newInstance(providerProvider);
  }

  public static SimpleProfileLookupUseCase_Provider_Factory create(
      Provider<SimpleProfileLookupUseCase> providerProvider) {
    return new SimpleProfileLookupUseCase_Provider_Factory(providerProvider);
  }

  public static SimpleProfileLookupUseCase.Provider newInstance(
      Provider<SimpleProfileLookupUseCase> provider) {
    return new SimpleProfileLookupUseCase.Provider(provider);
  }
}

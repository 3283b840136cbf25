/*
 * Supplies ChatMetaLookupUseCase.Provider objects for Dagger. get() never calls
 * providerProvider.get(). It passes the javax provider itself to the nested Provider's constructor
 * and leaves resolving any ChatMetaLookupUseCase to that nested object.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMetaLookupUseCase_Provider_Factory implements Factory<ChatMetaLookupUseCase.Provider> {
  private final Provider<ChatMetaLookupUseCase> providerProvider;

  public ChatMetaLookupUseCase_Provider_Factory(
      Provider<ChatMetaLookupUseCase> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ChatMetaLookupUseCase.Provider get() {
    // Because the provider is passed on rather than a value, no ChatMetaLookupUseCase is created
    // when this get() runs.
    return newInstance(providerProvider);
  }

  public static ChatMetaLookupUseCase_Provider_Factory create(
      Provider<ChatMetaLookupUseCase> providerProvider) {
    return new ChatMetaLookupUseCase_Provider_Factory(providerProvider);
  }

  public static ChatMetaLookupUseCase.Provider newInstance(Provider<ChatMetaLookupUseCase> provider) {
    return new ChatMetaLookupUseCase.Provider(provider);
  }
}

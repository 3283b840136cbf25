/*
 * Creates ObserveTypingNotificationsUseCase.Provider objects. Unlike the other factories, get()
 * hands over the javax.inject.Provider itself, unresolved, so the nested Provider can obtain use
 * case instances later, when it chooses.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveTypingNotificationsUseCase_Provider_Factory implements Factory<ObserveTypingNotificationsUseCase.Provider> {
  private final Provider<ObserveTypingNotificationsUseCase> providerProvider;

  public ObserveTypingNotificationsUseCase_Provider_Factory(
      Provider<ObserveTypingNotificationsUseCase> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ObserveTypingNotificationsUseCase.Provider get() {
    return newInstance(providerProvider);
  }

  public static ObserveTypingNotificationsUseCase_Provider_Factory create(
      Provider<ObserveTypingNotificationsUseCase> providerProvider) {
    return new ObserveTypingNotificationsUseCase_Provider_Factory(providerProvider);
  }

  public static ObserveTypingNotificationsUseCase.Provider newInstance(
      Provider<ObserveTypingNotificationsUseCase> provider) {
    // The nested Provider's name clashes with the imported javax.inject.Provider, so it is always
    // written qualified by its outer class here.
    return new ObserveTypingNotificationsUseCase.Provider(provider);
  }
}

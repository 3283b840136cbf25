/*
 * Builds an UpdateGalleryMediaListUseCase.Provider from the stored javax provider of the use case.
 * That provider is handed over unresolved, so running this factory does not construct an
 * UpdateGalleryMediaListUseCase.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateGalleryMediaListUseCase_Provider_Factory implements Factory<UpdateGalleryMediaListUseCase.Provider> {
  private final Provider<UpdateGalleryMediaListUseCase> providerProvider;

  public UpdateGalleryMediaListUseCase_Provider_Factory(
      Provider<UpdateGalleryMediaListUseCase> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public UpdateGalleryMediaListUseCase.Provider get() {
    // get() never calls providerProvider.get(). Every call returns a fresh wrapper that shares the
    // single stored javax provider.
    return newInstance(providerProvider);
  }

  public static UpdateGalleryMediaListUseCase_Provider_Factory create(
      Provider<UpdateGalleryMediaListUseCase> providerProvider) {
    return new UpdateGalleryMediaListUseCase_Provider_Factory(providerProvider);
  }

  public static UpdateGalleryMediaListUseCase.Provider newInstance(
      Provider<UpdateGalleryMediaListUseCase> provider) {
    return new UpdateGalleryMediaListUseCase.Provider(provider);
  }
}

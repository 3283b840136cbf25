/*
 * Builds a TranscodeVideoForUploadUseCase.Provider around the javax provider of the use case. It
 * passes that provider on rather than a resolved use case, so this factory never builds a
 * TranscodeVideoForUploadUseCase itself.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranscodeVideoForUploadUseCase_Provider_Factory implements Factory<TranscodeVideoForUploadUseCase.Provider> {
  private final Provider<TranscodeVideoForUploadUseCase> providerProvider;

  public TranscodeVideoForUploadUseCase_Provider_Factory(
      Provider<TranscodeVideoForUploadUseCase> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public TranscodeVideoForUploadUseCase.Provider get() {
    // providerProvider is passed without calling get(). Each call still returns a new Provider
    // wrapper around the same stored javax provider.
    return newInstance(providerProvider);
  }

  public static TranscodeVideoForUploadUseCase_Provider_Factory create(
      Provider<TranscodeVideoForUploadUseCase> providerProvider) {
    return new TranscodeVideoForUploadUseCase_Provider_Factory(providerProvider);
  }

  public static TranscodeVideoForUploadUseCase.Provider newInstance(
      Provider<TranscodeVideoForUploadUseCase> provider) {
    return new TranscodeVideoForUploadUseCase.Provider(provider);
  }
}

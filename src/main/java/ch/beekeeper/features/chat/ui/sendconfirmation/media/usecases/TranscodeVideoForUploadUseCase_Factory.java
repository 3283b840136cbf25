/*
 * Builds TranscodeVideoForUploadUseCase objects for Dagger. On each get() call it resolves a
 * TranscodeVideoUseCase and a CoroutineDispatcher from stored providers and passes them to the use
 * case's constructor through newInstance. A new use case is built on every call.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases;

import ch.beekeeper.sdk.core.utils.videos.TranscodeVideoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TranscodeVideoForUploadUseCase_Factory implements Factory<TranscodeVideoForUploadUseCase> {
  private final Provider<TranscodeVideoUseCase> transcodeVideoUseCaseProvider;

  /**
   * Supplies a kotlinx CoroutineDispatcher, which is passed on as the ioDispatcher constructor
   * argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public TranscodeVideoForUploadUseCase_Factory(
      Provider<TranscodeVideoUseCase> transcodeVideoUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.transcodeVideoUseCaseProvider = transcodeVideoUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TranscodeVideoForUploadUseCase get() {
    // The transcode use case is resolved before the dispatcher; if it throws, the dispatcher
    // provider is never asked.
    return newInstance(transcodeVideoUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static TranscodeVideoForUploadUseCase_Factory create(
      Provider<TranscodeVideoUseCase> transcodeVideoUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TranscodeVideoForUploadUseCase_Factory(transcodeVideoUseCaseProvider, ioDispatcherProvider);
  }

  public static TranscodeVideoForUploadUseCase newInstance(
      TranscodeVideoUseCase transcodeVideoUseCase, CoroutineDispatcher ioDispatcher) {
    return new TranscodeVideoForUploadUseCase(transcodeVideoUseCase, ioDispatcher);
  }
}

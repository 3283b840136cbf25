/*
 * Builds RemotePlayerUseCase for Dagger from a VoiceRecordingDownloadUseCase, a LocalPlayerUseCase
 * and a SchedulerProvider. Each input sits behind a provider resolved on every get call, and the
 * results go positionally through newInstance into the constructor. RemotePlayerUseCase is the
 * only input that MessagesPlayerUseCase_Factory takes.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class RemotePlayerUseCase_Factory implements Factory<RemotePlayerUseCase> {
  private final Provider<VoiceRecordingDownloadUseCase> voiceRecordingDownloadUseCaseProvider;

  // When backed by LocalPlayerUseCase_Factory, this also resolves an AudioPlayer for each new
  // local player use case.
  private final Provider<LocalPlayerUseCase> localPlayerUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public RemotePlayerUseCase_Factory(Provider<VoiceRecordingDownloadUseCase> voiceRecordingDownloadUseCaseProvider,
      Provider<LocalPlayerUseCase> localPlayerUseCaseProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.voiceRecordingDownloadUseCaseProvider = voiceRecordingDownloadUseCaseProvider;
    this.localPlayerUseCaseProvider = localPlayerUseCaseProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public RemotePlayerUseCase get() {
    // Resolves the download use case first, then the local player use case, then the scheduler
    // source, and a failure in any one stops construction.
    return newInstance(voiceRecordingDownloadUseCaseProvider.get(), localPlayerUseCaseProvider.get(), schedulerProviderProvider.get());
  }

  public static RemotePlayerUseCase_Factory create(Provider<VoiceRecordingDownloadUseCase> voiceRecordingDownloadUseCaseProvider,
      Provider<LocalPlayerUseCase> localPlayerUseCaseProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new RemotePlayerUseCase_Factory(voiceRecordingDownloadUseCaseProvider, localPlayerUseCaseProvider, schedulerProviderProvider);
  }

  public static RemotePlayerUseCase newInstance(VoiceRecordingDownloadUseCase voiceRecordingDownloadUseCase, LocalPlayerUseCase localPlayerUseCase, SchedulerProvider schedulerProvider) {
    return new RemotePlayerUseCase(voiceRecordingDownloadUseCase, localPlayerUseCase, schedulerProvider);
  }
}

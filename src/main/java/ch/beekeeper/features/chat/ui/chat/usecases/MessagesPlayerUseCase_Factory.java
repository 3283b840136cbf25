/*
 * Produces MessagesPlayerUseCase for Dagger, resolving a RemotePlayerUseCase from the stored
 * provider and passing it to the constructor.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class MessagesPlayerUseCase_Factory implements Factory<MessagesPlayerUseCase> {
  private final Provider<RemotePlayerUseCase> remotePlayerUseCaseProvider;

  public MessagesPlayerUseCase_Factory(Provider<RemotePlayerUseCase> remotePlayerUseCaseProvider) {
    this.remotePlayerUseCaseProvider = remotePlayerUseCaseProvider;
  }

  @Override
  public MessagesPlayerUseCase get() {
    // When the provider is a RemotePlayerUseCase_Factory, this call in turn resolves a
    // VoiceRecordingDownloadUseCase, a LocalPlayerUseCase and a SchedulerProvider.
    return newInstance(remotePlayerUseCaseProvider.get());
  }

  public static MessagesPlayerUseCase_Factory create(Provider<RemotePlayerUseCase> remotePlayerUseCaseProvider) {
    return new MessagesPlayerUseCase_Factory(remotePlayerUseCaseProvider);
  }

  public static MessagesPlayerUseCase newInstance(RemotePlayerUseCase remotePlayerUseCase) {
    return new MessagesPlayerUseCase(remotePlayerUseCase);
  }
}

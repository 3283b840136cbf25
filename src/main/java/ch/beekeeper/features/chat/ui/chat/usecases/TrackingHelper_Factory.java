/*
 * Builds TrackingHelper from an inbox repository, a group chat repository and a file repository,
 * each fetched from its provider when get runs. TrackingHelper is injected into several tracking
 * use case factories in this package. In TrackingUseCases.kt, its getChatMeta supplies the chat
 * type and the mute, admin, archive and unread flags that analytics events report.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class TrackingHelper_Factory implements Factory<TrackingHelper> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public TrackingHelper_Factory(Provider<InboxRepository> inboxRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public TrackingHelper get() {
    // A new TrackingHelper is built on every get call, and the factory keeps only the three
    // providers.
    return newInstance(inboxRepositoryProvider.get(), groupChatRepositoryProvider.get(), fileRepositoryProvider.get());
  }

  public static TrackingHelper_Factory create(Provider<InboxRepository> inboxRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new TrackingHelper_Factory(inboxRepositoryProvider, groupChatRepositoryProvider, fileRepositoryProvider);
  }

  // Direct constructor call for repositories the caller already holds.
  public static TrackingHelper newInstance(InboxRepository inboxRepository, GroupChatRepository groupChatRepository, FileRepository fileRepository) {
    return new TrackingHelper(inboxRepository, groupChatRepository, fileRepository);
  }
}

/*
 * Builds ChatMetaLookupUseCase objects for Dagger from three javax providers. One yields the
 * nested Provider type of SimpleProfileLookupUseCase, one yields the nested Provider type of
 * GroupChatLookupUseCase, and one yields a SchedulerProvider. get() resolves all three and
 * forwards them to newInstance, which calls the use case constructor. As a Dagger Factory this
 * class is itself a Provider of ChatMetaLookupUseCase, which is the kind of argument
 * ChatMetaLookupUseCase_Provider_Factory takes.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMetaLookupUseCase_Factory implements Factory<ChatMetaLookupUseCase> {
  private final Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider;

  private final Provider<GroupChatLookupUseCase.Provider> groupChatLookupUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatMetaLookupUseCase_Factory(
      Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider,
      Provider<GroupChatLookupUseCase.Provider> groupChatLookupUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
    this.groupChatLookupUseCaseProvider = groupChatLookupUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChatMetaLookupUseCase get() {
    // Resolves all three providers on each call and passes the resulting objects to newInstance,
    // so each binding decides whether separate use cases share them.
    return newInstance(simpleProfileLookupUseCaseProvider.get(), groupChatLookupUseCaseProvider.get(), schedulerProvider.get());
  }

  public static ChatMetaLookupUseCase_Factory create(
      Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider,
      Provider<GroupChatLookupUseCase.Provider> groupChatLookupUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatMetaLookupUseCase_Factory(simpleProfileLookupUseCaseProvider, groupChatLookupUseCaseProvider, schedulerProvider);
  }

  public static ChatMetaLookupUseCase newInstance(
      SimpleProfileLookupUseCase.Provider simpleProfileLookupUseCaseProvider,
      GroupChatLookupUseCase.Provider groupChatLookupUseCaseProvider,
      SchedulerProvider schedulerProvider) {
    // Argument order follows the ChatMetaLookupUseCase constructor and must change with it.
    return new ChatMetaLookupUseCase(simpleProfileLookupUseCaseProvider, groupChatLookupUseCaseProvider, schedulerProvider);
  }
}

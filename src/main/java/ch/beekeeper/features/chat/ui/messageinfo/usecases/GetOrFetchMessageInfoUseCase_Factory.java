/*
 * Builds GetOrFetchMessageInfoUseCase instances for Dagger from seven dependencies: a profile
 * lookup provider, message and chat repositories, a replied-message mapper, a message lookup
 * helper, a scheduler provider and feature flags. The constructor or create stores one
 * javax.inject Provider per dependency. Each get resolves all seven once, in parameter order,
 * before passing them to newInstance. newInstance calls the use case constructor with the same
 * seven values in the same order and without checks, so it can also be used directly with
 * ready-made dependencies.
 */
package ch.beekeeper.features.chat.ui.messageinfo.usecases;

import ch.beekeeper.features.chat.data.repositories.ChatRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.ui.chat.utils.MessageLookupUtil;
import ch.beekeeper.features.chat.ui.chat.utils.RepliedMessageMapper;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrFetchMessageInfoUseCase_Factory implements Factory<GetOrFetchMessageInfoUseCase> {
  /**
   * This provider yields the nested SimpleProfileLookupUseCase.Provider type, not the lookup use
   * case itself; the two names called Provider are different types.
   */
  private final Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<RepliedMessageMapper> repliedMessageMapperProvider;

  private final Provider<MessageLookupUtil> messageLookupUtilProvider;

  /**
   * Although its name has no extra Provider suffix, this is a javax.inject Provider whose get
   * returns a SchedulerProvider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * The providers are stored without null checks, so a missing one fails only when get is first
   * called.
   */
  public GetOrFetchMessageInfoUseCase_Factory(
      Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<RepliedMessageMapper> repliedMessageMapperProvider,
      Provider<MessageLookupUtil> messageLookupUtilProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<FeatureFlags> featureFlagsProvider) {
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.repliedMessageMapperProvider = repliedMessageMapperProvider;
    this.messageLookupUtilProvider = messageLookupUtilProvider;
    this.schedulerProvider = schedulerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public GetOrFetchMessageInfoUseCase get() {
    // Every call builds a new use case. Whether the repositories and helpers are shared between
    // calls depends on how their providers are scoped.
    return newInstance(simpleProfileLookupUseCaseProvider.get(), messageRepositoryProvider.get(), chatRepositoryProvider.get(), repliedMessageMapperProvider.get(), messageLookupUtilProvider.get(), schedulerProvider.get(), featureFlagsProvider.get());
  }

  public static GetOrFetchMessageInfoUseCase_Factory create(
      Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<RepliedMessageMapper> repliedMessageMapperProvider,
      Provider<MessageLookupUtil> messageLookupUtilProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new GetOrFetchMessageInfoUseCase_Factory(simpleProfileLookupUseCaseProvider, messageRepositoryProvider, chatRepositoryProvider, repliedMessageMapperProvider, messageLookupUtilProvider, schedulerProvider, featureFlagsProvider);
  }

  /**
   * The argument order mirrors the use case constructor exactly, because the values are forwarded
   * one to one.
   */
  public static GetOrFetchMessageInfoUseCase newInstance(
      SimpleProfileLookupUseCase.Provider simpleProfileLookupUseCase,
      MessageRepository messageRepository, ChatRepository chatRepository,
      RepliedMessageMapper repliedMessageMapper, MessageLookupUtil messageLookupUtil,
      SchedulerProvider schedulerProvider, FeatureFlags featureFlags) {
    return new GetOrFetchMessageInfoUseCase(simpleProfileLookupUseCase, messageRepository, chatRepository, repliedMessageMapper, messageLookupUtil, schedulerProvider, featureFlags);
  }
}

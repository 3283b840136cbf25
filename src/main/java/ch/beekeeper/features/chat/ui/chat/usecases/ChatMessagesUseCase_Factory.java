/*
 * Builds ChatMessagesUseCase objects for Dagger from ten dependencies. Two are nested Provider
 * types, of the profile-lookup and typing-notification use cases. Three are use cases that observe
 * outgoing messages, file downloads and translations. The rest are a list-item converter, a
 * message lookup helper, a message source, user preferences and a scheduler provider. The
 * constructor and create store ten javax.inject.Provider wrappers, and get() resolves all ten and
 * passes them in parameter order to newInstance, the one place the use case constructor is called.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.ui.chat.utils.MessageLookupUtil;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMessagesUseCase_Factory implements Factory<ChatMessagesUseCase> {
  /**
   * The outer Provider is javax.inject.Provider, while SimpleProfileLookupUseCase.Provider is a
   * separate nested type. get() therefore yields that nested object, not a use case, and it is
   * what ChatMessagesUseCase receives.
   */
  private final Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider;

  /**
   * Same double wrapping as the field above, here around the nested Provider type of
   * ObserveTypingNotificationsUseCase.
   */
  private final Provider<ObserveTypingNotificationsUseCase.Provider> observeTypingNotificationsUseCaseProvider;

  private final Provider<ConvertToMessageListItemsUseCase> convertToMessageListItemsUseCaseProvider;

  private final Provider<MessageLookupUtil> messageLookupUtilProvider;

  private final Provider<MessageSourceUseCase> messageSourceUseCaseProvider;

  private final Provider<ObserveOutgoingChatMessagesUseCase> observeOutgoingChatMessagesUseCaseProvider;

  private final Provider<ObserveMessageFileDownloadsUseCase> observeMessageFileDownloadsUseCaseProvider;

  private final Provider<ObserveMessageTranslationsUseCase> observeMessageTranslationsUseCaseProvider;

  /**
   * Named preferencesProvider, but the value it yields is handed to newInstance as its preferences
   * parameter.
   */
  private final Provider<UserPreferences> preferencesProvider;

  /**
   * A javax Provider whose value type is also called SchedulerProvider; the SchedulerProvider
   * object only appears after get().
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatMessagesUseCase_Factory(
      Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider,
      Provider<ObserveTypingNotificationsUseCase.Provider> observeTypingNotificationsUseCaseProvider,
      Provider<ConvertToMessageListItemsUseCase> convertToMessageListItemsUseCaseProvider,
      Provider<MessageLookupUtil> messageLookupUtilProvider,
      Provider<MessageSourceUseCase> messageSourceUseCaseProvider,
      Provider<ObserveOutgoingChatMessagesUseCase> observeOutgoingChatMessagesUseCaseProvider,
      Provider<ObserveMessageFileDownloadsUseCase> observeMessageFileDownloadsUseCaseProvider,
      Provider<ObserveMessageTranslationsUseCase> observeMessageTranslationsUseCaseProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
    this.observeTypingNotificationsUseCaseProvider = observeTypingNotificationsUseCaseProvider;
    this.convertToMessageListItemsUseCaseProvider = convertToMessageListItemsUseCaseProvider;
    this.messageLookupUtilProvider = messageLookupUtilProvider;
    this.messageSourceUseCaseProvider = messageSourceUseCaseProvider;
    this.observeOutgoingChatMessagesUseCaseProvider = observeOutgoingChatMessagesUseCaseProvider;
    this.observeMessageFileDownloadsUseCaseProvider = observeMessageFileDownloadsUseCaseProvider;
    this.observeMessageTranslationsUseCaseProvider = observeMessageTranslationsUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChatMessagesUseCase get() {
    // Every provider is resolved on each call, before construction, so an exception from any one
    // of them stops this use case from being built.
    return newInstance(simpleProfileLookupUseCaseProvider.get(), observeTypingNotificationsUseCaseProvider.get(), convertToMessageListItemsUseCaseProvider.get(), messageLookupUtilProvider.get(), messageSourceUseCaseProvider.get(), observeOutgoingChatMessagesUseCaseProvider.get(), observeMessageFileDownloadsUseCaseProvider.get(), observeMessageTranslationsUseCaseProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  public static ChatMessagesUseCase_Factory create(
      Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider,
      Provider<ObserveTypingNotificationsUseCase.Provider> observeTypingNotificationsUseCaseProvider,
      Provider<ConvertToMessageListItemsUseCase> convertToMessageListItemsUseCaseProvider,
      Provider<MessageLookupUtil> messageLookupUtilProvider,
      Provider<MessageSourceUseCase> messageSourceUseCaseProvider,
      Provider<ObserveOutgoingChatMessagesUseCase> observeOutgoingChatMessagesUseCaseProvider,
      Provider<ObserveMessageFileDownloadsUseCase> observeMessageFileDownloadsUseCaseProvider,
      Provider<ObserveMessageTranslationsUseCase> observeMessageTranslationsUseCaseProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatMessagesUseCase_Factory(simpleProfileLookupUseCaseProvider, observeTypingNotificationsUseCaseProvider, convertToMessageListItemsUseCaseProvider, messageLookupUtilProvider, messageSourceUseCaseProvider, observeOutgoingChatMessagesUseCaseProvider, observeMessageFileDownloadsUseCaseProvider, observeMessageTranslationsUseCaseProvider, preferencesProvider, schedulerProvider);
  }

  /**
   * Parameters whose names end in Provider are the nested Provider objects, not javax providers.
   * Callers that skip Dagger must pass those nested objects already built.
   */
  public static ChatMessagesUseCase newInstance(
      SimpleProfileLookupUseCase.Provider simpleProfileLookupUseCaseProvider,
      ObserveTypingNotificationsUseCase.Provider observeTypingNotificationsUseCaseProvider,
      ConvertToMessageListItemsUseCase convertToMessageListItemsUseCase,
      MessageLookupUtil messageLookupUtil, MessageSourceUseCase messageSourceUseCase,
      ObserveOutgoingChatMessagesUseCase observeOutgoingChatMessagesUseCase,
      ObserveMessageFileDownloadsUseCase observeMessageFileDownloadsUseCase,
      ObserveMessageTranslationsUseCase observeMessageTranslationsUseCase,
      UserPreferences preferences, SchedulerProvider schedulerProvider) {
    return new ChatMessagesUseCase(simpleProfileLookupUseCaseProvider, observeTypingNotificationsUseCaseProvider, convertToMessageListItemsUseCase, messageLookupUtil, messageSourceUseCase, observeOutgoingChatMessagesUseCase, observeMessageFileDownloadsUseCase, observeMessageTranslationsUseCase, preferences, schedulerProvider);
  }
}

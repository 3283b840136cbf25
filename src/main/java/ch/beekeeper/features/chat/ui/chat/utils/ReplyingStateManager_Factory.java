/*
 * Builds ReplyingStateManager instances for Dagger from three dependencies: a profile lookup
 * object, a replied message mapper and a message lookup helper. The constructor only stores the
 * three providers; each get() asks each of them for a value, in field order, and forwards the
 * results through newInstance to the ReplyingStateManager constructor. create is a static route to
 * the same factory, and newInstance builds the object straight from dependencies the caller
 * already holds.
 */
package ch.beekeeper.features.chat.ui.chat.utils;

import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReplyingStateManager_Factory implements Factory<ReplyingStateManager> {
  // The type argument is the nested SimpleProfileLookupUseCase.Provider, not
  // javax.inject.Provider, so get() on this field yields that nested object rather than a use
  // case.
  private final Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider;

  private final Provider<RepliedMessageMapper> repliedMessageMapperProvider;

  private final Provider<MessageLookupUtil> messageLookupUtilProvider;

  public ReplyingStateManager_Factory(
      Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider,
      Provider<RepliedMessageMapper> repliedMessageMapperProvider,
      Provider<MessageLookupUtil> messageLookupUtilProvider) {
    // Providers are stored without null checks; a null one only fails, with a
    // NullPointerException, when get() later dereferences it.
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
    this.repliedMessageMapperProvider = repliedMessageMapperProvider;
    this.messageLookupUtilProvider = messageLookupUtilProvider;
  }

  @Override
  public ReplyingStateManager get() {
    return newInstance(simpleProfileLookupUseCaseProvider.get(), repliedMessageMapperProvider.get(), messageLookupUtilProvider.get());
  }

  public static ReplyingStateManager_Factory create(
      Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider,
      Provider<RepliedMessageMapper> repliedMessageMapperProvider,
      Provider<MessageLookupUtil> messageLookupUtilProvider) {
    return new ReplyingStateManager_Factory(simpleProfileLookupUseCaseProvider, repliedMessageMapperProvider, messageLookupUtilProvider);
  }

  public static ReplyingStateManager newInstance(
      SimpleProfileLookupUseCase.Provider simpleProfileLookupUseCase,
      RepliedMessageMapper repliedMessageMapper, MessageLookupUtil messageLookupUtil) {
    return new ReplyingStateManager(simpleProfileLookupUseCase, repliedMessageMapper, messageLookupUtil);
  }
}

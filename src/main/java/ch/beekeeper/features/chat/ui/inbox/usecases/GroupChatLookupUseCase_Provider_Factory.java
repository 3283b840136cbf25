/*
 * Supplies GroupChatLookupUseCase.Provider objects, handing each one the javax.inject provider of
 * the use case itself rather than a resolved use case.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider in the field and parameter types is javax.inject.Provider, while the produced type is
 * the nested Provider class of GroupChatLookupUseCase; the two are different types that share a
 * simple name.
 */
public final class GroupChatLookupUseCase_Provider_Factory implements Factory<GroupChatLookupUseCase.Provider> {
  private final Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider;

  public GroupChatLookupUseCase_Provider_Factory(
      Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider) {
    this.groupChatLookupUseCaseProvider = groupChatLookupUseCaseProvider;
  }

  @Override
  public GroupChatLookupUseCase.Provider get() {
    // The stored provider is passed on unresolved, so no GroupChatLookupUseCase is built while
    // this get runs.
    return newInstance(groupChatLookupUseCaseProvider);
  }

  public static GroupChatLookupUseCase_Provider_Factory create(
      Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider) {
    return new GroupChatLookupUseCase_Provider_Factory(groupChatLookupUseCaseProvider);
  }

  public static GroupChatLookupUseCase.Provider newInstance(
      Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider) {
    return new GroupChatLookupUseCase.Provider(groupChatLookupUseCaseProvider);
  }
}

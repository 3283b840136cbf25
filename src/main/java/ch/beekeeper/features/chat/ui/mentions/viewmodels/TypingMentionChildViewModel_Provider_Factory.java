/*
 * Builds TypingMentionChildViewModel.Provider wrappers for Dagger. Each wrapper receives the view
 * model Provider itself, so it can obtain view models later, on demand.
 */
package ch.beekeeper.features.chat.ui.mentions.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypingMentionChildViewModel_Provider_Factory implements Factory<TypingMentionChildViewModel.Provider> {
  private final Provider<TypingMentionChildViewModel> providerProvider;

  public TypingMentionChildViewModel_Provider_Factory(
      Provider<TypingMentionChildViewModel> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public TypingMentionChildViewModel.Provider get() {
    // The provider is passed on unresolved, and each call returns a new wrapper that shares that
    // same provider.
    return newInstance(providerProvider);
  }

  public static TypingMentionChildViewModel_Provider_Factory create(
      Provider<TypingMentionChildViewModel> providerProvider) {
    return new TypingMentionChildViewModel_Provider_Factory(providerProvider);
  }

  public static TypingMentionChildViewModel.Provider newInstance(
      Provider<TypingMentionChildViewModel> provider) {
    return new TypingMentionChildViewModel.Provider(provider);
  }
}

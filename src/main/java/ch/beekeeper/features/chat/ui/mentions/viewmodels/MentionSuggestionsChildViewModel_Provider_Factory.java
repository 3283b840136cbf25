/*
 * Builds MentionSuggestionsChildViewModel.Provider objects for Dagger. Each one receives the view
 * model Provider itself rather than a resolved view model, so the wrapper can obtain view models
 * later, on demand.
 */
package ch.beekeeper.features.chat.ui.mentions.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MentionSuggestionsChildViewModel_Provider_Factory implements Factory<MentionSuggestionsChildViewModel.Provider> {
  private final Provider<MentionSuggestionsChildViewModel> providerProvider;

  public MentionSuggestionsChildViewModel_Provider_Factory(
      Provider<MentionSuggestionsChildViewModel> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public MentionSuggestionsChildViewModel.Provider get() {
    // providerProvider.get is not called here. Each call creates a new wrapper around the same
    // provider.
    return newInstance(providerProvider);
  }

  public static MentionSuggestionsChildViewModel_Provider_Factory create(
      Provider<MentionSuggestionsChildViewModel> providerProvider) {
    return new MentionSuggestionsChildViewModel_Provider_Factory(providerProvider);
  }

  public static MentionSuggestionsChildViewModel.Provider newInstance(
      Provider<MentionSuggestionsChildViewModel> provider) {
    return new MentionSuggestionsChildViewModel.Provider(provider);
  }
}

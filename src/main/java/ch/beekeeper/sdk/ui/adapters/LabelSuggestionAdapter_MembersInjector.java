/*
 * Fills the one injectable field of a LabelSuggestionAdapter, its StreamRepository, from a Dagger
 * provider. create wraps the provider. On each call, injectMembers asks it for a value and assigns
 * it straight to the adapter's field through injectStreamRepository.
 */
package ch.beekeeper.sdk.ui.adapters;

import ch.beekeeper.sdk.core.domains.streams.StreamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LabelSuggestionAdapter_MembersInjector implements MembersInjector<LabelSuggestionAdapter> {
  private final Provider<StreamRepository> streamRepositoryProvider;

  public LabelSuggestionAdapter_MembersInjector(Provider<StreamRepository> streamRepositoryProvider) {
    this.streamRepositoryProvider = streamRepositoryProvider;
  }

  public static MembersInjector<LabelSuggestionAdapter> create(Provider<StreamRepository> streamRepositoryProvider) {
    return new LabelSuggestionAdapter_MembersInjector(streamRepositoryProvider);
  }

  @Override
  public void injectMembers(LabelSuggestionAdapter instance) {
    injectStreamRepository(instance, streamRepositoryProvider.get());
  }

  public static void injectStreamRepository(LabelSuggestionAdapter instance,
      StreamRepository streamRepository) {
    // No check is made, so a null from the provider is stored as null.
    instance.streamRepository = streamRepository;
  }
}

/*
 * Gives a MediumCardView its UserPreferences. injectMembers pulls one from the stored provider and
 * hands it to injectPreferences, which writes the preferences field.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediumCardView_MembersInjector implements MembersInjector<MediumCardView> {
  private final Provider<UserPreferences> preferencesProvider;

  public MediumCardView_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MediumCardView> create(Provider<UserPreferences> preferencesProvider) {
    return new MediumCardView_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(MediumCardView instance) {
    // The provider is read here rather than in the constructor, so the value is fetched when each
    // card is injected.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(MediumCardView instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

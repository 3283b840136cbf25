/*
 * Sets the colors field on an existing FilterHeader from a Provider kept since construction. Each
 * call to injectMembers fetches one value and hands it to the static injectColors.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterHeader_MembersInjector implements MembersInjector<FilterHeader> {
  private final Provider<BeekeeperColors> colorsProvider;

  public FilterHeader_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<FilterHeader> create(Provider<BeekeeperColors> colorsProvider) {
    return new FilterHeader_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(FilterHeader instance) {
    injectColors(instance, colorsProvider.get());
  }

  /**
   * A plain assignment: a null value is stored as given, and the field has to remain reachable
   * from this package.
   */
  public static void injectColors(FilterHeader instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}

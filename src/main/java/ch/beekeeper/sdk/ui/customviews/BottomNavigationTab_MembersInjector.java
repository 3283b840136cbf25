/*
 * Dagger members injector for BottomNavigationTab with two dependencies: injectMembers fetches
 * colors and a SchedulerProvider from their providers on each call and assigns them through
 * injectColors and injectSchedulerProvider.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomNavigationTab_MembersInjector implements MembersInjector<BottomNavigationTab> {
  private final Provider<BeekeeperColors> colorsProvider;

  /**
   * Supplies the tab's SchedulerProvider field, not a scheduler itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public BottomNavigationTab_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.colorsProvider = colorsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<BottomNavigationTab> create(Provider<BeekeeperColors> colorsProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new BottomNavigationTab_MembersInjector(colorsProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(BottomNavigationTab instance) {
    // Colors are set before the scheduler provider. Each static injector writes one field and can
    // be called on its own.
    injectColors(instance, colorsProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  public static void injectColors(BottomNavigationTab instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  public static void injectSchedulerProvider(BottomNavigationTab instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}

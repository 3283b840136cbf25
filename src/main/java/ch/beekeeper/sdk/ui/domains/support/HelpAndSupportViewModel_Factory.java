/*
 * Creates HelpAndSupportViewModel objects for Dagger from a coroutine dispatcher and a
 * BeekeeperSupportProvider. get() resolves both providers on every call and constructs a new view
 * model. The support provider it receives is also new each time unless that binding is scoped.
 */
package ch.beekeeper.sdk.ui.domains.support;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HelpAndSupportViewModel_Factory implements Factory<HelpAndSupportViewModel> {
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<BeekeeperSupportProvider> beekeeperSupportProvider;

  public HelpAndSupportViewModel_Factory(Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<BeekeeperSupportProvider> beekeeperSupportProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.beekeeperSupportProvider = beekeeperSupportProvider;
  }

  @Override
  public HelpAndSupportViewModel get() {
    return newInstance(mainDispatcherProvider.get(), beekeeperSupportProvider.get());
  }

  public static HelpAndSupportViewModel_Factory create(
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<BeekeeperSupportProvider> beekeeperSupportProvider) {
    return new HelpAndSupportViewModel_Factory(mainDispatcherProvider, beekeeperSupportProvider);
  }

  /**
   * The dispatcher goes first and the support provider second, matching the positional order of
   * the view model constructor.
   */
  public static HelpAndSupportViewModel newInstance(CoroutineDispatcher mainDispatcher,
      BeekeeperSupportProvider beekeeperSupportProvider) {
    return new HelpAndSupportViewModel(mainDispatcher, beekeeperSupportProvider);
  }
}

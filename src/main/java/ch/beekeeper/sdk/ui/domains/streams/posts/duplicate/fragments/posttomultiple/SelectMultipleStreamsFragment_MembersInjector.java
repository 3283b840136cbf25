/*
 * Injects SelectMultipleStreamsFragment with three values from Dagger providers. The colors are
 * set through the base bottom-sheet injector's helper, and then the user session and the
 * ViewModelProvider.Factory are set directly. injectMembers resolves each provider once per call
 * and writes the results into the given fragment.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.posttomultiple;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.fragments.bottomsheet.BaseFullScreenBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectMultipleStreamsFragment_MembersInjector implements MembersInjector<SelectMultipleStreamsFragment> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SelectMultipleStreamsFragment_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.colorsProvider = colorsProvider;
    this.userSessionProvider = userSessionProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SelectMultipleStreamsFragment> create(
      Provider<BeekeeperColors> colorsProvider, Provider<UserSession> userSessionProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SelectMultipleStreamsFragment_MembersInjector(colorsProvider, userSessionProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SelectMultipleStreamsFragment instance) {
    // The base-class colors are written before the fragment's own fields, following the same order
    // as the other bottom-sheet injectors shown here.
    BaseFullScreenBottomSheetDialogFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectUserSession(SelectMultipleStreamsFragment instance,
      UserSession userSession) {
    instance.userSession = userSession;
  }

  /**
   * Assigns the fragment's factory field directly, so that field must stay accessible from this
   * package.
   */
  public static void injectFactory(SelectMultipleStreamsFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}

/*
 * Hands a PostReactionsFragment its dependencies once it exists, using Dagger's MembersInjector
 * contract. The three providers are stored when the injector is built, and they are only resolved
 * inside injectMembers. There the inherited colors field is filled through the base bottom-sheet
 * injector, and then this fragment's own userSession and factory fields are filled. Because fields
 * are written after construction, the fragment must not read them until injectMembers has run.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.fragments.bottomsheet.BaseFullScreenBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider's get() is called on every injectMembers call. Whether two fragments share one
 * UserSession or ViewModelProvider.Factory is therefore decided by the bindings behind the
 * providers, not here.
 */
public final class PostReactionsFragment_MembersInjector implements MembersInjector<PostReactionsFragment> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PostReactionsFragment_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserSession> userSessionProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.colorsProvider = colorsProvider;
    this.userSessionProvider = userSessionProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PostReactionsFragment> create(
      Provider<BeekeeperColors> colorsProvider, Provider<UserSession> userSessionProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PostReactionsFragment_MembersInjector(colorsProvider, userSessionProvider, factoryProvider);
  }

  @Override
  public void injectMembers(PostReactionsFragment instance) {
    // The colors field belongs to the base bottom-sheet class, so its own injector writes it; base
    // fields are set before the subclass fields below.
    BaseFullScreenBottomSheetDialogFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static helpers write the package-visible fields directly, so the fragment's userSession and
   * factory fields cannot be private without breaking these assignments.
   */
  public static void injectUserSession(PostReactionsFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectFactory(PostReactionsFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}

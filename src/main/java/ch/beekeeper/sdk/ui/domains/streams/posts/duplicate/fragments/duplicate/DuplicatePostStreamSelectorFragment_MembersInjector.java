/*
 * Fills in the injected fields of DuplicatePostStreamSelectorFragment from four Dagger providers.
 * The static create or the constructor stores the providers. injectMembers later resolves each one
 * and writes its value into the fragment. The colors come first, through the base bottom-sheet
 * injector, and then the user session, the post use case and the ViewModel factory.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.duplicate;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetPostUseCase;
import ch.beekeeper.sdk.ui.fragments.bottomsheet.BaseFullScreenBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DuplicatePostStreamSelectorFragment_MembersInjector implements MembersInjector<DuplicatePostStreamSelectorFragment> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<GetPostUseCase> getPostUseCaseProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public DuplicatePostStreamSelectorFragment_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserSession> userSessionProvider, Provider<GetPostUseCase> getPostUseCaseProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.colorsProvider = colorsProvider;
    this.userSessionProvider = userSessionProvider;
    this.getPostUseCaseProvider = getPostUseCaseProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DuplicatePostStreamSelectorFragment> create(
      Provider<BeekeeperColors> colorsProvider, Provider<UserSession> userSessionProvider,
      Provider<GetPostUseCase> getPostUseCaseProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new DuplicatePostStreamSelectorFragment_MembersInjector(colorsProvider, userSessionProvider, getPostUseCaseProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DuplicatePostStreamSelectorFragment instance) {
    // Colors are written with the helper from
    // BaseFullScreenBottomSheetDialogFragment_MembersInjector rather than a local method, so this
    // field write goes through the same code that the base-class injector uses.
    BaseFullScreenBottomSheetDialogFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectGetPostUseCase(instance, getPostUseCaseProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * These static setters assign the fragment's fields directly. For that to work, userSession,
   * getPostUseCase and factory must stay visible from this package and must not be private.
   */
  public static void injectUserSession(DuplicatePostStreamSelectorFragment instance,
      UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectGetPostUseCase(DuplicatePostStreamSelectorFragment instance,
      GetPostUseCase getPostUseCase) {
    instance.getPostUseCase = getPostUseCase;
  }

  public static void injectFactory(DuplicatePostStreamSelectorFragment instance,
      ViewModelProvider.Factory factory) {
    // The ViewModelProvider.Factory stored here is only a value from the graph, and this injector
    // does not create any ViewModel.
    instance.factory = factory;
  }
}

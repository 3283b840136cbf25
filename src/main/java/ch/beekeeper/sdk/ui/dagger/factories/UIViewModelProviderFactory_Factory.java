/*
 * Builds UIViewModelProviderFactory objects from a map that links each ViewModel class to a
 * Provider for that ViewModel.
 */
package ch.beekeeper.sdk.ui.dagger.factories;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class UIViewModelProviderFactory_Factory implements Factory<UIViewModelProviderFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public UIViewModelProviderFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  /**
   * Resolves the map provider again on every call and returns a new UIViewModelProviderFactory
   * each time. Nothing is cached in this class.
   */
  @Override
  public UIViewModelProviderFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static UIViewModelProviderFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new UIViewModelProviderFactory_Factory(creatorsProvider);
  }

  /**
   * Builds the factory from a map that is already resolved, without going through a provider.
   */
  public static UIViewModelProviderFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new UIViewModelProviderFactory(creators);
  }
}

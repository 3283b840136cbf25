/*
 * Builds ObserveFilteredMoreItemsUseCase objects from an Android Context and a
 * GetMoreAdapterItemsUseCase. create stores the two providers in a new factory; get resolves both
 * on each call and passes them to newInstance, which calls the use case constructor.
 */
package ch.beekeeper.sdk.ui.domains.more.adapters;

import android.content.Context;

import ch.beekeeper.sdk.ui.domains.more.usecases.GetMoreAdapterItemsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveFilteredMoreItemsUseCase_Factory implements Factory<ObserveFilteredMoreItemsUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<GetMoreAdapterItemsUseCase> getMoreAdapterItemsUseCaseProvider;

  public ObserveFilteredMoreItemsUseCase_Factory(Provider<Context> contextProvider,
      Provider<GetMoreAdapterItemsUseCase> getMoreAdapterItemsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getMoreAdapterItemsUseCaseProvider = getMoreAdapterItemsUseCaseProvider;
  }

  @Override
  public ObserveFilteredMoreItemsUseCase get() {
    return newInstance(contextProvider.get(), getMoreAdapterItemsUseCaseProvider.get());
  }

  public static ObserveFilteredMoreItemsUseCase_Factory create(Provider<Context> contextProvider,
      Provider<GetMoreAdapterItemsUseCase> getMoreAdapterItemsUseCaseProvider) {
    return new ObserveFilteredMoreItemsUseCase_Factory(contextProvider, getMoreAdapterItemsUseCaseProvider);
  }

  /**
   * newInstance takes plain instances rather than providers, so code that already holds a Context
   * and a GetMoreAdapterItemsUseCase can build the use case without a factory.
   */
  public static ObserveFilteredMoreItemsUseCase newInstance(Context context,
      GetMoreAdapterItemsUseCase getMoreAdapterItemsUseCase) {
    return new ObserveFilteredMoreItemsUseCase(context, getMoreAdapterItemsUseCase);
  }
}

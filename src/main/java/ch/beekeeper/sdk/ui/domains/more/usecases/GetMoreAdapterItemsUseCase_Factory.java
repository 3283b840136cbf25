/*
 * Creates GetMoreAdapterItemsUseCase instances for Dagger from six dependency providers. The
 * constructor only stores the providers and resolves none of them. Each get() asks every provider
 * once and hands the six results to newInstance, which calls the use case constructor. create is
 * the static way to build this factory. newInstance can also be called directly with values that
 * are already resolved, skipping the providers entirely.
 */
package ch.beekeeper.sdk.ui.domains.more.usecases;

import android.content.Context;

import ch.beekeeper.clients.shared.sdk.components.more.support.usecase.GetHelpAndSupportSectionUseCase;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMoreAdapterItemsUseCase_Factory implements Factory<GetMoreAdapterItemsUseCase> {
  /**
   * Providers are kept instead of resolved values so that each get() pulls its dependencies at
   * build time; whether a provider returns a shared object or a new one is decided by whoever
   * supplies it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider;

  private final Provider<GetHelpAndSupportSectionUseCase> getHelpAndSupportSectionUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public GetMoreAdapterItemsUseCase_Factory(Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider,
      Provider<GetHelpAndSupportSectionUseCase> getHelpAndSupportSectionUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.navigationExtensionRepositoryProvider = navigationExtensionRepositoryProvider;
    this.getHelpAndSupportSectionUseCaseProvider = getHelpAndSupportSectionUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Every call builds a new use case, and Java evaluates the arguments left to right, so the
   * providers are asked in parameter order; if one throws, the ones after it are never asked.
   */
  @Override
  public GetMoreAdapterItemsUseCase get() {
    return newInstance(contextProvider.get(), featureFlagsProvider.get(), getCurrentUserUseCaseProvider.get(), navigationExtensionRepositoryProvider.get(), getHelpAndSupportSectionUseCaseProvider.get(), schedulerProvider.get());
  }

  public static GetMoreAdapterItemsUseCase_Factory create(Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider,
      Provider<GetHelpAndSupportSectionUseCase> getHelpAndSupportSectionUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new GetMoreAdapterItemsUseCase_Factory(contextProvider, featureFlagsProvider, getCurrentUserUseCaseProvider, navigationExtensionRepositoryProvider, getHelpAndSupportSectionUseCaseProvider, schedulerProvider);
  }

  /**
   * Pass-through to the use case constructor: the six arguments must keep the constructor's
   * parameter order, because they are forwarded by position.
   */
  public static GetMoreAdapterItemsUseCase newInstance(Context context, FeatureFlags featureFlags,
      GetCurrentUserUseCase getCurrentUserUseCase,
      NavigationExtensionRepository navigationExtensionRepository,
      GetHelpAndSupportSectionUseCase getHelpAndSupportSectionUseCase,
      SchedulerProvider schedulerProvider) {
    return new GetMoreAdapterItemsUseCase(context, featureFlags, getCurrentUserUseCase, navigationExtensionRepository, getHelpAndSupportSectionUseCase, schedulerProvider);
  }
}

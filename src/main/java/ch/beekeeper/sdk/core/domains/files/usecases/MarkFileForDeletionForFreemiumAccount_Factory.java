/*
 * Supplies MarkFileForDeletionForFreemiumAccount instances from three collaborators: a deletion
 * use case of type MarkUploadedFileForDeletionUseCaseType, a FeatureFlags object and a coroutine
 * dispatcher. Unlike the other factories in this package it takes no FileRepository. get fetches
 * all three from their providers and passes them to newInstance, which calls the constructor, so
 * each call returns a new object.
 */
package ch.beekeeper.sdk.core.domains.files.usecases;

import ch.beekeeper.clients.shared.sdk.components.files.usecases.MarkUploadedFileForDeletionUseCaseType;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MarkFileForDeletionForFreemiumAccount_Factory implements Factory<MarkFileForDeletionForFreemiumAccount> {
  /**
   * Holds the provider for the deletion use case, typed by MarkUploadedFileForDeletionUseCaseType
   * from the ch.beekeeper.clients.shared package.
   */
  private final Provider<MarkUploadedFileForDeletionUseCaseType> markUploadedFileForDeletionUseCaseProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public MarkFileForDeletionForFreemiumAccount_Factory(
      Provider<MarkUploadedFileForDeletionUseCaseType> markUploadedFileForDeletionUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.markUploadedFileForDeletionUseCaseProvider = markUploadedFileForDeletionUseCaseProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MarkFileForDeletionForFreemiumAccount get() {
    // Arguments are fetched left to right, the deletion use case first, then the feature flags,
    // then the dispatcher, matching the constructor's parameter order.
    return newInstance(markUploadedFileForDeletionUseCaseProvider.get(), featureFlagsProvider.get(), dispatcherProvider.get());
  }

  public static MarkFileForDeletionForFreemiumAccount_Factory create(
      Provider<MarkUploadedFileForDeletionUseCaseType> markUploadedFileForDeletionUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MarkFileForDeletionForFreemiumAccount_Factory(markUploadedFileForDeletionUseCaseProvider, featureFlagsProvider, dispatcherProvider);
  }

  public static MarkFileForDeletionForFreemiumAccount newInstance(
      MarkUploadedFileForDeletionUseCaseType markUploadedFileForDeletionUseCase,
      FeatureFlags featureFlags, CoroutineDispatcher dispatcher) {
    return new MarkFileForDeletionForFreemiumAccount(markUploadedFileForDeletionUseCase, featureFlags, dispatcher);
  }
}

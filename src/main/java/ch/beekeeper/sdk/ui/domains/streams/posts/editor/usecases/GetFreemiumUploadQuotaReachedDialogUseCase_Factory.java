/*
 * Supplies GetFreemiumUploadQuotaReachedDialogUseCase, which takes no dependencies. One factory
 * instance is shared through a lazy holder, but every get() still returns a new use case.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import dagger.internal.Factory;

public final class GetFreemiumUploadQuotaReachedDialogUseCase_Factory implements Factory<GetFreemiumUploadQuotaReachedDialogUseCase> {
  @Override
  public GetFreemiumUploadQuotaReachedDialogUseCase get() {
    return newInstance();
  }

  public static GetFreemiumUploadQuotaReachedDialogUseCase_Factory create() {
    // Always returns the same factory object; the holder class is initialized by the JVM on first
    // access, so the instance is built once, on the first create() call.
    return InstanceHolder.INSTANCE;
  }

  public static GetFreemiumUploadQuotaReachedDialogUseCase newInstance() {
    return new GetFreemiumUploadQuotaReachedDialogUseCase();
  }

  private static final class InstanceHolder {
    private static final GetFreemiumUploadQuotaReachedDialogUseCase_Factory INSTANCE = new GetFreemiumUploadQuotaReachedDialogUseCase_Factory();
  }
}

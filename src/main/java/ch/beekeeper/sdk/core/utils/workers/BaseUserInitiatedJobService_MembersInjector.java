/*
 * Sets the I/O and main coroutine dispatcher fields of an existing BaseUserInitiatedJobService by
 * direct field assignment, taking each value from its provider. The fields stay unset until
 * injectMembers runs, so it must run before the service uses them.
 */
package ch.beekeeper.sdk.core.utils.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BaseUserInitiatedJobService_MembersInjector implements MembersInjector<BaseUserInitiatedJobService> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public BaseUserInitiatedJobService_MembersInjector(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  public static MembersInjector<BaseUserInitiatedJobService> create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new BaseUserInitiatedJobService_MembersInjector(ioDispatcherProvider, mainDispatcherProvider);
  }

  @Override
  public void injectMembers(BaseUserInitiatedJobService instance) {
    // The providers are asked anew on each injection. The I/O dispatcher is set before the main
    // one.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  /**
   * The static setters let one field be set on its own with a given dispatcher, without the
   * providers.
   */
  public static void injectIoDispatcher(BaseUserInitiatedJobService instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectMainDispatcher(BaseUserInitiatedJobService instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}

/*
 * Creates FloatingDateUseCase for Dagger, taking its SchedulerProvider from a stored provider at
 * each get call and passing it to the constructor.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class FloatingDateUseCase_Factory implements Factory<FloatingDateUseCase> {
  // Queried again on every get call and never stored as a resolved value.
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public FloatingDateUseCase_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public FloatingDateUseCase get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static FloatingDateUseCase_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new FloatingDateUseCase_Factory(schedulerProviderProvider);
  }

  // Takes an already resolved SchedulerProvider, so the use case can be built without going
  // through a javax.inject Provider.
  public static FloatingDateUseCase newInstance(SchedulerProvider schedulerProvider) {
    return new FloatingDateUseCase(schedulerProvider);
  }
}

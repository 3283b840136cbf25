/*
 * Builds GetMutingOptionsUseCase objects for dependency injection. The use case takes no
 * constructor arguments, so the factory holds no state, and get() returns a new instance on each
 * call through newInstance.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class GetMutingOptionsUseCase_Factory implements Factory<GetMutingOptionsUseCase> {
  public GetMutingOptionsUseCase_Factory() {
  }

  @Override
  public GetMutingOptionsUseCase get() {
    return newInstance();
  }

  public static GetMutingOptionsUseCase_Factory create() {
    return new GetMutingOptionsUseCase_Factory();
  }

  public static GetMutingOptionsUseCase newInstance() {
    return new GetMutingOptionsUseCase();
  }
}

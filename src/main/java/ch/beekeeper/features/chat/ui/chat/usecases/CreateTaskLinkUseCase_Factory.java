/*
 * Supplies CreateTaskLinkUseCase objects to Dagger's injection graph. The use case takes no
 * dependencies, so every path ends in a no-argument constructor call.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class CreateTaskLinkUseCase_Factory implements Factory<CreateTaskLinkUseCase> {
  public CreateTaskLinkUseCase_Factory() {
  }

  @Override
  public CreateTaskLinkUseCase get() {
    // Each get call builds a fresh instance, because this factory caches nothing.
    return newInstance();
  }

  public static CreateTaskLinkUseCase_Factory create() {
    return new CreateTaskLinkUseCase_Factory();
  }

  public static CreateTaskLinkUseCase newInstance() {
    return new CreateTaskLinkUseCase();
  }
}

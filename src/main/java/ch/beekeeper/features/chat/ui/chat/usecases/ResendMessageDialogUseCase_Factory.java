/*
 * Dagger factory for ResendMessageDialogUseCase, which has no dependencies, so get, create and
 * newInstance need no arguments.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ResendMessageDialogUseCase_Factory implements Factory<ResendMessageDialogUseCase> {
  public ResendMessageDialogUseCase_Factory() {
  }

  @Override
  public ResendMessageDialogUseCase get() {
    // Each call yields a separate instance, because this factory stores nothing.
    return newInstance();
  }

  public static ResendMessageDialogUseCase_Factory create() {
    return new ResendMessageDialogUseCase_Factory();
  }

  public static ResendMessageDialogUseCase newInstance() {
    return new ResendMessageDialogUseCase();
  }
}

/*
 * Creates LeaveChatConfirmationUseCase objects. The constructor takes no arguments, so the factory
 * stores nothing. Both get() and the static newInstance return a fresh object on every call.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class LeaveChatConfirmationUseCase_Factory implements Factory<LeaveChatConfirmationUseCase> {
  public LeaveChatConfirmationUseCase_Factory() {
  }

  @Override
  public LeaveChatConfirmationUseCase get() {
    return newInstance();
  }

  public static LeaveChatConfirmationUseCase_Factory create() {
    return new LeaveChatConfirmationUseCase_Factory();
  }

  public static LeaveChatConfirmationUseCase newInstance() {
    return new LeaveChatConfirmationUseCase();
  }
}

package ch.beekeeper.features.chat.usecases.mentions;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class RemoveModifiedMentionUseCase_Factory implements Factory<RemoveModifiedMentionUseCase> {
  public RemoveModifiedMentionUseCase_Factory() {
  }

  @Override
  public RemoveModifiedMentionUseCase get() {
    return newInstance();
  }

  public static RemoveModifiedMentionUseCase_Factory create() {
    return new RemoveModifiedMentionUseCase_Factory();
  }

  public static RemoveModifiedMentionUseCase newInstance() {
    return new RemoveModifiedMentionUseCase();
  }
}

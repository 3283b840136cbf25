package ch.beekeeper.features.chat.usecases.unreadmarker;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class UpdateUnreadMarkerUseCase_Factory implements Factory<UpdateUnreadMarkerUseCase> {
  private final Provider<CheckIfCanUpdateUnreadMarkerUseCase> checkIfCanUpdateUnreadMarkerUseCaseProvider;

  private final Provider<StoreUnreadMarkerUseCase> storeUnreadMarkerUseCaseProvider;

  public UpdateUnreadMarkerUseCase_Factory(Provider<CheckIfCanUpdateUnreadMarkerUseCase> checkIfCanUpdateUnreadMarkerUseCaseProvider,
      Provider<StoreUnreadMarkerUseCase> storeUnreadMarkerUseCaseProvider) {
    this.checkIfCanUpdateUnreadMarkerUseCaseProvider = checkIfCanUpdateUnreadMarkerUseCaseProvider;
    this.storeUnreadMarkerUseCaseProvider = storeUnreadMarkerUseCaseProvider;
  }

  @Override
  public UpdateUnreadMarkerUseCase get() {
    return newInstance(checkIfCanUpdateUnreadMarkerUseCaseProvider.get(), storeUnreadMarkerUseCaseProvider.get());
  }

  public static UpdateUnreadMarkerUseCase_Factory create(Provider<CheckIfCanUpdateUnreadMarkerUseCase> checkIfCanUpdateUnreadMarkerUseCaseProvider,
      Provider<StoreUnreadMarkerUseCase> storeUnreadMarkerUseCaseProvider) {
    return new UpdateUnreadMarkerUseCase_Factory(checkIfCanUpdateUnreadMarkerUseCaseProvider, storeUnreadMarkerUseCaseProvider);
  }

  public static UpdateUnreadMarkerUseCase newInstance(CheckIfCanUpdateUnreadMarkerUseCase checkIfCanUpdateUnreadMarkerUseCase, StoreUnreadMarkerUseCase storeUnreadMarkerUseCase) {
    return new UpdateUnreadMarkerUseCase(checkIfCanUpdateUnreadMarkerUseCase, storeUnreadMarkerUseCase);
  }
}

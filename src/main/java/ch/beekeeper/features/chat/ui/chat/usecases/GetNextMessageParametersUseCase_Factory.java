/*
 * Wires GetNextMessageParametersUseCase into Dagger. The repository provider given to create is
 * stored, and every get call resolves a ChatStateAddonRepository from it and constructs a new use
 * case with it.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class GetNextMessageParametersUseCase_Factory implements Factory<GetNextMessageParametersUseCase> {
  private final Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider;

  // Stores the provider without calling it, so constructing this factory does not yet require a
  // repository.
  public GetNextMessageParametersUseCase_Factory(Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider) {
    this.chatStateAddonRepositoryProvider = chatStateAddonRepositoryProvider;
  }

  @Override
  public GetNextMessageParametersUseCase get() {
    // Resolution happens here, once per call.
    return newInstance(chatStateAddonRepositoryProvider.get());
  }

  public static GetNextMessageParametersUseCase_Factory create(Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider) {
    return new GetNextMessageParametersUseCase_Factory(chatStateAddonRepositoryProvider);
  }

  public static GetNextMessageParametersUseCase newInstance(ChatStateAddonRepository chatStateAddonRepository) {
    return new GetNextMessageParametersUseCase(chatStateAddonRepository);
  }
}

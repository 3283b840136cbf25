/*
 * Builds GetChatCallConfigurationUseCase instances for Dagger from five dependencies: an Android
 * Context, a chat member id use case, call id and public image URL use case types, and a coroutine
 * dispatcher. The constructor only stores the five providers; each get() resolves them in field
 * order and forwards the values through newInstance to the use case constructor. create is a
 * static shortcut to the constructor, and newInstance builds the use case directly from values the
 * caller already has.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import android.content.Context;

import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallIdUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetPublicImageUrlUseCaseType;
import ch.beekeeper.features.chat.ui.chat.usecases.GetChatMembersIdsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetChatCallConfigurationUseCase_Factory implements Factory<GetChatCallConfigurationUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider;

  private final Provider<GetCallIdUseCaseType> getCallIdProvider;

  private final Provider<GetPublicImageUrlUseCaseType> getPublicImageUrlProvider;

  // The CoroutineDispatcher comes from whatever binding feeds this provider; the factory supplies
  // no default of its own.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetChatCallConfigurationUseCase_Factory(Provider<Context> contextProvider,
      Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider,
      Provider<GetCallIdUseCaseType> getCallIdProvider,
      Provider<GetPublicImageUrlUseCaseType> getPublicImageUrlProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.getChatMembersIdsUseCaseProvider = getChatMembersIdsUseCaseProvider;
    this.getCallIdProvider = getCallIdProvider;
    this.getPublicImageUrlProvider = getPublicImageUrlProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetChatCallConfigurationUseCase get() {
    // All five providers are resolved before the constructor runs, so a provider that throws
    // leaves no partly built use case and the exception reaches the caller of get(); the argument
    // order here must match newInstance's parameter order.
    return newInstance(contextProvider.get(), getChatMembersIdsUseCaseProvider.get(), getCallIdProvider.get(), getPublicImageUrlProvider.get(), dispatcherProvider.get());
  }

  public static GetChatCallConfigurationUseCase_Factory create(
      Provider<Context> contextProvider,
      Provider<GetChatMembersIdsUseCase> getChatMembersIdsUseCaseProvider,
      Provider<GetCallIdUseCaseType> getCallIdProvider,
      Provider<GetPublicImageUrlUseCaseType> getPublicImageUrlProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetChatCallConfigurationUseCase_Factory(contextProvider, getChatMembersIdsUseCaseProvider, getCallIdProvider, getPublicImageUrlProvider, dispatcherProvider);
  }

  public static GetChatCallConfigurationUseCase newInstance(Context context,
      GetChatMembersIdsUseCase getChatMembersIdsUseCase, GetCallIdUseCaseType getCallId,
      GetPublicImageUrlUseCaseType getPublicImageUrl, CoroutineDispatcher dispatcher) {
    return new GetChatCallConfigurationUseCase(context, getChatMembersIdsUseCase, getCallId, getPublicImageUrl, dispatcher);
  }
}

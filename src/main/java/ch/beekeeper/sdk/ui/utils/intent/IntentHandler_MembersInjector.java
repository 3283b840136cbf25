/*
 * Fills three injected fields of an IntentHandler that already exists instead of constructing one.
 * The fields hold a NotAuthenticatedIntentHandler, a GetAccountByUserIdUseCase and
 * UserPreferences. create() stores the three providers. injectMembers() reads each provider once
 * and passes the value to a matching static setter, which assigns the field directly. Because the
 * object already exists, its constructor has run before these fields are set and cannot depend on
 * them.
 */
package ch.beekeeper.sdk.ui.utils.intent;

import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.authentication.usecases.GetAccountByUserIdUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntentHandler_MembersInjector implements MembersInjector<IntentHandler> {
  private final Provider<NotAuthenticatedIntentHandler> notAuthenticatedIntentHandlerProvider;

  private final Provider<GetAccountByUserIdUseCase> getAccountByUserIdUseCaseProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public IntentHandler_MembersInjector(
      Provider<NotAuthenticatedIntentHandler> notAuthenticatedIntentHandlerProvider,
      Provider<GetAccountByUserIdUseCase> getAccountByUserIdUseCaseProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.notAuthenticatedIntentHandlerProvider = notAuthenticatedIntentHandlerProvider;
    this.getAccountByUserIdUseCaseProvider = getAccountByUserIdUseCaseProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<IntentHandler> create(
      Provider<NotAuthenticatedIntentHandler> notAuthenticatedIntentHandlerProvider,
      Provider<GetAccountByUserIdUseCase> getAccountByUserIdUseCaseProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new IntentHandler_MembersInjector(notAuthenticatedIntentHandlerProvider, getAccountByUserIdUseCaseProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(IntentHandler instance) {
    injectNotAuthenticatedIntentHandler(instance, notAuthenticatedIntentHandlerProvider.get());
    injectGetAccountByUserIdUseCase(instance, getAccountByUserIdUseCaseProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * These static setters let code inject a single field with a value it already holds, without any
   * provider.
   */
  public static void injectNotAuthenticatedIntentHandler(IntentHandler instance,
      NotAuthenticatedIntentHandler notAuthenticatedIntentHandler) {
    instance.notAuthenticatedIntentHandler = notAuthenticatedIntentHandler;
  }

  public static void injectGetAccountByUserIdUseCase(IntentHandler instance,
      GetAccountByUserIdUseCase getAccountByUserIdUseCase) {
    instance.getAccountByUserIdUseCase = getAccountByUserIdUseCase;
  }

  public static void injectUserPreferences(IntentHandler instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}

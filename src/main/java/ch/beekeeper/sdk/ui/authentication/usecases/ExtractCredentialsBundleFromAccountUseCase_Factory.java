/*
 * Creates ExtractCredentialsBundleFromAccountUseCase by combining a TokenEncrypter with an
 * AccountManagerProvider. get() resolves both providers, and newInstance passes them to the use
 * case constructor, returning a new object per call. The use case type produced here is a
 * dependency of FindPreviousLoggedInAccountUseCase_Factory.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import ch.beekeeper.sdk.core.utils.AccountManagerProvider;
import ch.beekeeper.sdk.core.utils.encryption.TokenEncrypter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtractCredentialsBundleFromAccountUseCase_Factory implements Factory<ExtractCredentialsBundleFromAccountUseCase> {
  private final Provider<TokenEncrypter> tokenEncrypterProvider;

  private final Provider<AccountManagerProvider> accountManagerProvider;

  public ExtractCredentialsBundleFromAccountUseCase_Factory(
      Provider<TokenEncrypter> tokenEncrypterProvider,
      Provider<AccountManagerProvider> accountManagerProvider) {
    this.tokenEncrypterProvider = tokenEncrypterProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ExtractCredentialsBundleFromAccountUseCase get() {
    // The encrypter is resolved before the account manager provider, matching newInstance's
    // parameter order. The two types differ, so a swapped order would not compile.
    return newInstance(tokenEncrypterProvider.get(), accountManagerProvider.get());
  }

  public static ExtractCredentialsBundleFromAccountUseCase_Factory create(
      Provider<TokenEncrypter> tokenEncrypterProvider,
      Provider<AccountManagerProvider> accountManagerProvider) {
    return new ExtractCredentialsBundleFromAccountUseCase_Factory(tokenEncrypterProvider, accountManagerProvider);
  }

  public static ExtractCredentialsBundleFromAccountUseCase newInstance(
      TokenEncrypter tokenEncrypter, AccountManagerProvider accountManagerProvider) {
    return new ExtractCredentialsBundleFromAccountUseCase(tokenEncrypter, accountManagerProvider);
  }
}

/*
 * Dagger factory that assembles InformationViewModel from the Application and four use cases: the
 * Beekeeper privacy policy title, the company privacy policy title, the company name and the
 * version name. The providers are captured at construction and resolved only inside get(). get()
 * hands the resolved instances to newInstance in the constructor's parameter order.
 */
package ch.beekeeper.sdk.ui.domains.information.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.ui.domains.information.usecases.BeekeeperPrivacyPolicyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyPrivacyPolicyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.VersionNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationViewModel_Factory implements Factory<InformationViewModel> {
  /**
   * Supplies the Application passed as the view model's first argument.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BeekeeperPrivacyPolicyNameUseCase> beekeeperPrivacyPolicyNameUseCaseProvider;

  /**
   * The use case resolved from here yields null when the company privacy policy flag is off. The
   * view model receives the use case either way.
   */
  private final Provider<CompanyPrivacyPolicyNameUseCase> companyPrivacyPolicyNameUseCaseProvider;

  private final Provider<CompanyNameUseCase> companyNameUseCaseProvider;

  private final Provider<VersionNameUseCase> versionNameUseCaseProvider;

  /**
   * Holding providers instead of instances lets each get() resolve its dependencies at call time,
   * without this factory deciding their lifetime.
   */
  public InformationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BeekeeperPrivacyPolicyNameUseCase> beekeeperPrivacyPolicyNameUseCaseProvider,
      Provider<CompanyPrivacyPolicyNameUseCase> companyPrivacyPolicyNameUseCaseProvider,
      Provider<CompanyNameUseCase> companyNameUseCaseProvider,
      Provider<VersionNameUseCase> versionNameUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.beekeeperPrivacyPolicyNameUseCaseProvider = beekeeperPrivacyPolicyNameUseCaseProvider;
    this.companyPrivacyPolicyNameUseCaseProvider = companyPrivacyPolicyNameUseCaseProvider;
    this.companyNameUseCaseProvider = companyNameUseCaseProvider;
    this.versionNameUseCaseProvider = versionNameUseCaseProvider;
  }

  @Override
  public InformationViewModel get() {
    // Every dependency is resolved when get() runs, so a view model built later receives whatever
    // the providers return at that moment.
    return newInstance(applicationProvider.get(), beekeeperPrivacyPolicyNameUseCaseProvider.get(),
        companyPrivacyPolicyNameUseCaseProvider.get(), companyNameUseCaseProvider.get(),
        versionNameUseCaseProvider.get());
  }

  public static InformationViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BeekeeperPrivacyPolicyNameUseCase> beekeeperPrivacyPolicyNameUseCaseProvider,
      Provider<CompanyPrivacyPolicyNameUseCase> companyPrivacyPolicyNameUseCaseProvider,
      Provider<CompanyNameUseCase> companyNameUseCaseProvider,
      Provider<VersionNameUseCase> versionNameUseCaseProvider) {
    return new InformationViewModel_Factory(applicationProvider,
        beekeeperPrivacyPolicyNameUseCaseProvider, companyPrivacyPolicyNameUseCaseProvider,
        companyNameUseCaseProvider, versionNameUseCaseProvider);
  }

  /**
   * Static, so callers that already hold built dependencies can construct the view model without
   * any Provider.
   */
  public static InformationViewModel newInstance(Application application,
      BeekeeperPrivacyPolicyNameUseCase beekeeperPrivacyPolicyNameUseCase,
      CompanyPrivacyPolicyNameUseCase companyPrivacyPolicyNameUseCase,
      CompanyNameUseCase companyNameUseCase, VersionNameUseCase versionNameUseCase) {
    return new InformationViewModel(application, beekeeperPrivacyPolicyNameUseCase,
        companyPrivacyPolicyNameUseCase, companyNameUseCase, versionNameUseCase);
  }
}

/*
 * Fills five injectable fields of a QrReaderActivity from Dagger providers. injectMembers first
 * writes the three fields inherited from Activity through Activity_MembersInjector's static
 * setters. It then writes the error handler and scanner analytics through the setters below. Each
 * value is taken from its provider once per injectMembers call and assigned as is.
 */
package ch.beekeeper.sdk.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.domains.QrScannerAnalytics;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrReaderActivity_MembersInjector implements MembersInjector<QrReaderActivity> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the ErrorHandler written to QrReaderActivity's errorHandler field; its setter takes a
   * QrReaderActivity, not a BaseActivity.
   */
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<QrScannerAnalytics> qrScannerAnalyticsProvider;

  /**
   * Providers come in the same positional order as the fields, and create forwards them unchanged.
   */
  public QrReaderActivity_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BeekeeperColors> colorsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<QrScannerAnalytics> qrScannerAnalyticsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.colorsProvider = colorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.qrScannerAnalyticsProvider = qrScannerAnalyticsProvider;
  }

  public static MembersInjector<QrReaderActivity> create(Provider<Analytics> analyticsProvider,
      Provider<BeekeeperColors> colorsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<QrScannerAnalytics> qrScannerAnalyticsProvider) {
    return new QrReaderActivity_MembersInjector(analyticsProvider, colorsProvider,
        viewModelFactoryProvider, errorHandlerProvider, qrScannerAnalyticsProvider);
  }

  @Override
  public void injectMembers(QrReaderActivity instance) {
    // Inherited fields come first, set through the same static setters that Activity's own
    // injector uses.
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Only these two fields are specific to QrReaderActivity; BaseActivity_MembersInjector's
    // setters are not called here.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectQrScannerAnalytics(instance, qrScannerAnalyticsProvider.get());
  }

  public static void injectErrorHandler(QrReaderActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectQrScannerAnalytics(QrReaderActivity instance,
      QrScannerAnalytics qrScannerAnalytics) {
    instance.qrScannerAnalytics = qrScannerAnalytics;
  }
}

/*
 * Creates PollEditorViewModel instances for Dagger from an Application provider and a
 * discard-warning dialog use case provider. get resolves both on each call and delegates to
 * newInstance, so every call returns a new view model.
 */
package ch.beekeeper.sdk.ui.domains.streams.polls.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.ui.usecases.dialog.GetDiscardWarningDialogUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PollEditorViewModel_Factory implements Factory<PollEditorViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<GetDiscardWarningDialogUseCase> getDiscardWarningDialogUseCaseProvider;

  public PollEditorViewModel_Factory(Provider<Application> applicationProvider,
      Provider<GetDiscardWarningDialogUseCase> getDiscardWarningDialogUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.getDiscardWarningDialogUseCaseProvider = getDiscardWarningDialogUseCaseProvider;
  }

  @Override
  public PollEditorViewModel get() {
    return newInstance(applicationProvider.get(), getDiscardWarningDialogUseCaseProvider.get());
  }

  public static PollEditorViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<GetDiscardWarningDialogUseCase> getDiscardWarningDialogUseCaseProvider) {
    // create only wraps the two providers; nothing is resolved until get runs.
    return new PollEditorViewModel_Factory(applicationProvider, getDiscardWarningDialogUseCaseProvider);
  }

  public static PollEditorViewModel newInstance(Application application,
      GetDiscardWarningDialogUseCase getDiscardWarningDialogUseCase) {
    // newInstance can also be called directly with concrete values, with the Application first and
    // the dialog use case second.
    return new PollEditorViewModel(application, getDiscardWarningDialogUseCase);
  }
}

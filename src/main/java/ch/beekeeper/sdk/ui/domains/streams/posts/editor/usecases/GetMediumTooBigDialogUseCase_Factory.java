/*
 * Dagger Factory giving a new GetMediumTooBigDialogUseCase per get, built with a Context taken
 * from the stored Provider.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMediumTooBigDialogUseCase_Factory implements Factory<GetMediumTooBigDialogUseCase> {
  private final Provider<Context> contextProvider;

  public GetMediumTooBigDialogUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetMediumTooBigDialogUseCase get() {
    // The Context is requested at each get, so which Context the use case holds is decided by the
    // Provider's binding, not here.
    return newInstance(contextProvider.get());
  }

  public static GetMediumTooBigDialogUseCase_Factory create(Provider<Context> contextProvider) {
    return new GetMediumTooBigDialogUseCase_Factory(contextProvider);
  }

  public static GetMediumTooBigDialogUseCase newInstance(Context context) {
    return new GetMediumTooBigDialogUseCase(context);
  }
}

/*
 * Sets the colors field of a BaseFullScreenBottomSheetDialogFragment from a single BeekeeperColors
 * provider. injectMembers reads the provider once per call and passes the value to the public
 * static injectColors, which other code can also call to set the field directly.
 */
package ch.beekeeper.sdk.ui.fragments.bottomsheet;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseFullScreenBottomSheetDialogFragment_MembersInjector implements MembersInjector<BaseFullScreenBottomSheetDialogFragment> {
  private final Provider<BeekeeperColors> colorsProvider;

  public BaseFullScreenBottomSheetDialogFragment_MembersInjector(
      Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<BaseFullScreenBottomSheetDialogFragment> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new BaseFullScreenBottomSheetDialogFragment_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(BaseFullScreenBottomSheetDialogFragment instance) {
    // A new get happens for each fragment injected, so whether fragments share one colors object
    // depends on the provider's binding.
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(BaseFullScreenBottomSheetDialogFragment instance,
      BeekeeperColors colors) {
    instance.colors = colors;
  }
}

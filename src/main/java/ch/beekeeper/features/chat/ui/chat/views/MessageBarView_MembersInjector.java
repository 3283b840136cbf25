/*
 * Fills three fields of an already constructed MessageBarView for Dagger: injectMembers resolves
 * the scheduler, color and HTML tag providers in that order and hands each value to a static
 * setter that assigns the matching field directly. Because the view must exist before
 * injectMembers runs, its constructor cannot see these fields yet, and the static setters let
 * other code inject a single field without going through providers.
 */
package ch.beekeeper.features.chat.ui.chat.views;

import ch.beekeeper.sdk.core.utils.html.tags.SupportedHtmlTags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessageBarView_MembersInjector implements MembersInjector<MessageBarView> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<SupportedHtmlTags> supportedTagsProvider;

  public MessageBarView_MembersInjector(Provider<SchedulerProvider> schedulerProvider,
      Provider<BeekeeperColors> colorsProvider,
      Provider<SupportedHtmlTags> supportedTagsProvider) {
    this.schedulerProvider = schedulerProvider;
    this.colorsProvider = colorsProvider;
    this.supportedTagsProvider = supportedTagsProvider;
  }

  public static MembersInjector<MessageBarView> create(
      Provider<SchedulerProvider> schedulerProvider, Provider<BeekeeperColors> colorsProvider,
      Provider<SupportedHtmlTags> supportedTagsProvider) {
    return new MessageBarView_MembersInjector(schedulerProvider, colorsProvider, supportedTagsProvider);
  }

  @Override
  public void injectMembers(MessageBarView instance) {
    // Each provider is asked again on every injectMembers call, so injecting the same view twice
    // overwrites all three fields with whatever the providers return at that moment.
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectColors(instance, colorsProvider.get());
    injectSupportedTags(instance, supportedTagsProvider.get());
  }

  public static void injectSchedulerProvider(MessageBarView instance,
      SchedulerProvider schedulerProvider) {
    // Direct assignment requires schedulerProvider, colors and supportedTags to be non-private
    // fields of MessageBarView reachable from this package.
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectColors(MessageBarView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  public static void injectSupportedTags(MessageBarView instance,
      SupportedHtmlTags supportedTags) {
    instance.supportedTags = supportedTags;
  }
}

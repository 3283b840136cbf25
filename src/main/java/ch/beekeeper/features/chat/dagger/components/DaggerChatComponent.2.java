package ch.beekeeper.features.chat.dagger.components;

import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatFragmentSubcomponent;
import ch.beekeeper.features.chat.ui.chat.ChatFragment;
import ch.beekeeper.features.chat.ui.chat.ChatFragment_MembersInjector;
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberFragment;
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsFragment;
import ch.beekeeper.features.chat.ui.creation.ChatCreationFragment;
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationFragment;
import ch.beekeeper.features.chat.ui.inbox.ArchiveFragment;
import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment;
import ch.beekeeper.features.chat.ui.inbox.InboxFragment;
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoFragment;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationFragment;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.SendGalleryMediaConfirmationFragment;
import ch.beekeeper.features.chat.ui.sharing.SharingFragment;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Holder for the Dagger-generated chat component. The shown code contains only the fragment
 * subcomponent; each inject method fills a fragment's fields from the parent component's
 * providers.
 */
public final class DaggerChatComponent {
  /**
   * Fragment subcomponent. It keeps no state of its own except the parent chatComponentImpl, which
   * supplies every dependency. Each public inject overload hands off to a private injectX method,
   * so an injected field is never read from a cached copy here.
   */
  private static final class ChatFragmentSubcomponentImpl implements ChatFragmentSubcomponent {
    /**
     * Parent component. Everything reached through its uIComponent, plus its view-model factory
     * provider, comes from here. Fragments injected by the same subcomponent therefore get
     * whatever those providers return on each call.
     */
    private final ChatComponentImpl chatComponentImpl;

    /**
     * Each inject overload matches one fragment type declared on ChatFragmentSubcomponent.
     * Overload resolution uses the static type, so a subclass of a listed fragment gets only the
     * fields of the declared type it is passed as.
     */
    @Override
    public void inject(ChatsTabFragment chatsTabFragment) {
      injectChatsTabFragment(chatsTabFragment);
    }

    @Override
    public void inject(InboxFragment inboxFragment) {
      injectInboxFragment(inboxFragment);
    }

    @Override
    public void inject(ArchiveFragment archiveFragment) {
      injectArchiveFragment(archiveFragment);
    }

    /**
     * The only overload whose target receives ChatFragment-specific members on top of the base
     * set.
     */
    @Override
    public void inject(ChatFragment chatFragment) {
      injectChatFragment(chatFragment);
    }

    @Override
    public void inject(ChatCreationFragment chatCreationFragment) {
      injectChatCreationFragment(chatCreationFragment);
    }

    @Override
    public void inject(GroupChatCreationFragment groupChatCreationFragment) {
      injectGroupChatCreationFragment(groupChatCreationFragment);
    }

    @Override
    public void inject(ChatDetailsFragment chatDetailsFragment) {
      injectChatDetailsFragment(chatDetailsFragment);
    }

    @Override
    public void inject(MessageInfoFragment messageInfoFragment) {
      injectMessageInfoFragment(messageInfoFragment);
    }

    @Override
    public void inject(AddChatMemberFragment addChatMemberFragment) {
      injectAddChatMemberFragment(addChatMemberFragment);
    }

    @Override
    public void inject(SendFilesConfirmationFragment sendFilesConfirmationFragment) {
      injectSendFilesConfirmationFragment(sendFilesConfirmationFragment);
    }

    @Override
    public void inject(SendGalleryMediaConfirmationFragment sendGalleryMediaConfirmationFragment) {
      injectSendGalleryMediaConfirmationFragment(sendGalleryMediaConfirmationFragment);
    }

    @Override
    public void inject(SharingFragment sharingFragment) {
      injectSharingFragment(sharingFragment);
    }

    /**
     * Fills the eight BaseFragment fields in a fixed order: colors, preferences, feature flags,
     * network, error handler, view-model factory, user session, toolbar colors. Each uIComponent
     * value passes through checkNotNullFromComponent, so a null from the parent component throws
     * here and the fragment is left partly injected. The same instance is returned so the caller
     * can chain on it.
     */
    private ChatsTabFragment injectChatsTabFragment(ChatsTabFragment instance) {
      // checkNotNullFromComponent fails fast with an error that names the component method.
      // Without it a null would only surface later, when the fragment uses the field.
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      // The view-model factory is the only base dependency taken from a local Provider instead of
      // uIComponent. Its get() is called once per injection, and it is not wrapped in
      // checkNotNullFromComponent.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      // toolbarColors() is a local method of this subcomponent, not a uIComponent accessor, so it
      // gets no null check here. Every fragment in this class receives its value as the last
      // base-class field.
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      // Returning the argument lets the public inject call ignore the result, while the method
      // stays usable in expressions.
      return instance;
    }

    /**
     * Same eight BaseFragment fields, in the same order and with the same null checks as
     * injectChatsTabFragment.
     */
    private InboxFragment injectInboxFragment(InboxFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Same eight BaseFragment fields, in the same order and with the same null checks as
     * injectChatsTabFragment.
     */
    private ArchiveFragment injectArchiveFragment(ArchiveFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * ChatFragment is the only fragment here with fields beyond the BaseFragment set. The base
     * fields are injected first, then its own three: scroll helper, push notification handler and
     * scheduler provider. Adding a dependency to ChatFragment means extending this method alone.
     */
    private ChatFragment injectChatFragment(ChatFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      // jumpToBottomScrollHelper() is built by this subcomponent and is not null-checked, unlike
      // the two uIComponent values injected after it.
      ChatFragment_MembersInjector.injectJumpToBottomScrollHelper(instance, jumpToBottomScrollHelper());
      // The push notification handler and scheduler provider come from uIComponent and are checked
      // for null like the base fields. A null from either throws after the base fields and the
      // scroll helper are already set.
      ChatFragment_MembersInjector.injectPushNotificationHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.pushNotificationHandler()));
      ChatFragment_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.schedulerProvider()));
      return instance;
    }

    /**
     * Same eight BaseFragment fields, in the same order and with the same null checks as
     * injectChatsTabFragment.
     */
    private ChatCreationFragment injectChatCreationFragment(ChatCreationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Same eight BaseFragment fields, in the same order and with the same null checks as
     * injectChatsTabFragment.
     */
    private GroupChatCreationFragment injectGroupChatCreationFragment(
        GroupChatCreationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Same eight BaseFragment fields, in the same order and with the same null checks as
     * injectChatsTabFragment.
     */
    private ChatDetailsFragment injectChatDetailsFragment(ChatDetailsFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Same eight BaseFragment fields, in the same order and with the same null checks as
     * injectChatsTabFragment.
     */
    private MessageInfoFragment injectMessageInfoFragment(MessageInfoFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Same eight BaseFragment fields, in the same order and with the same null checks as
     * injectChatsTabFragment.
     */
    private AddChatMemberFragment injectAddChatMemberFragment(AddChatMemberFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Same eight BaseFragment fields, in the same order and with the same null checks as
     * injectChatsTabFragment.
     */
    private SendFilesConfirmationFragment injectSendFilesConfirmationFragment(
        SendFilesConfirmationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }

    /**
     * Same eight BaseFragment fields, in the same order and with the same null checks as
     * injectChatsTabFragment.
     */
    private SendGalleryMediaConfirmationFragment injectSendGalleryMediaConfirmationFragment(
        SendGalleryMediaConfirmationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponentImpl.provideViewModelProviderFactoryProvider.get());
      BaseFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(
          chatComponentImpl.uIComponent.sessionManager()));
      BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColors());
      return instance;
    }
  }
}

/*
 * Registers each chat ViewModel into the Map of class to Provider<ViewModel> that
 * ChatViewModelProviderFactory looks up by requested class. Each @Binds method only aliases a
 * concrete ViewModel to ViewModel, so every listed class must itself be constructible by Dagger,
 * for example through an @Inject constructor. Two methods with the same key would fail the graph
 * at compile time.
 */
package ch.beekeeper.features.chat.dagger.modules

import androidx.lifecycle.ViewModel
import ch.beekeeper.features.chat.dagger.keys.ChatViewModelKey
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveViewModel
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxViewModel
import ch.beekeeper.features.chat.ui.messageinfo.viewmodels.MessageInfoViewModel
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewmodels.SendFilesConfirmationViewModel
import ch.beekeeper.features.chat.ui.sendconfirmation.media.viewmodels.SendGalleryMediaConfirmationViewModel
import ch.beekeeper.features.chat.ui.sharing.viewmodels.SharingViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ChatViewModelModule {

    /**
     * The key annotation supplies the map key, so it must name the exact class the factory is
     * asked for; otherwise lookup falls back to the subclass search.
     */
    @Binds
    @IntoMap
    @ChatViewModelKey(AddChatMemberViewModel::class)
    internal abstract fun createAddChatMemberViewModel(viewModel: AddChatMemberViewModel): ViewModel

    @Binds
    @IntoMap
    @ChatViewModelKey(ArchiveViewModel::class)
    internal abstract fun createArchiveViewModel(viewModel: ArchiveViewModel): ViewModel

    @Binds
    @IntoMap
    @ChatViewModelKey(ChatCreationViewModel::class)
    internal abstract fun createChatCreationViewModel(viewModel: ChatCreationViewModel): ViewModel

    @Binds
    @IntoMap
    @ChatViewModelKey(ChatDetailsViewModel::class)
    internal abstract fun createChatDetailsViewModel(viewModel: ChatDetailsViewModel): ViewModel

    /**
     * Each ViewModel is created fresh by its provider on every factory call; reuse across
     * configuration changes comes from the ViewModelProvider store, not from here.
     */
    @Binds
    @IntoMap
    @ChatViewModelKey(ChatViewModel::class)
    internal abstract fun createChatViewModel(viewModel: ChatViewModel): ViewModel

    @Binds
    @IntoMap
    @ChatViewModelKey(ChatsTabViewModel::class)
    internal abstract fun createChatsTabViewModel(viewModel: ChatsTabViewModel): ViewModel

    @Binds
    @IntoMap
    @ChatViewModelKey(GroupChatCreationViewModel::class)
    internal abstract fun createGroupChatCreationViewModel(viewModel: GroupChatCreationViewModel): ViewModel

    /**
     * Keys are compared with Class equality, so InboxViewModel and a subclass of it would be
     * distinct entries.
     */
    @Binds
    @IntoMap
    @ChatViewModelKey(InboxViewModel::class)
    internal abstract fun createInboxViewModel(viewModel: InboxViewModel): ViewModel

    @Binds
    @IntoMap
    @ChatViewModelKey(MessageInfoViewModel::class)
    internal abstract fun createMessageInfoViewModel(viewModel: MessageInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ChatViewModelKey(SendFilesConfirmationViewModel::class)
    internal abstract fun createSendFilesConfirmationViewModel(viewModel: SendFilesConfirmationViewModel): ViewModel

    @Binds
    @IntoMap
    @ChatViewModelKey(SendGalleryMediaConfirmationViewModel::class)
    internal abstract fun createSendGalleryMediaConfirmationViewModel(viewModel: SendGalleryMediaConfirmationViewModel): ViewModel

    /**
     * A ViewModel missing from this list makes the factory throw IllegalArgumentException for that
     * class unless a registered subclass key matches it.
     */
    @Binds
    @IntoMap
    @ChatViewModelKey(SharingViewModel::class)
    internal abstract fun createSharingViewModel(viewModel: SharingViewModel): ViewModel

}

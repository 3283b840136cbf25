/*
 * Dagger subcomponent for member injection into the chat fragments: each inject overload fills the
 * injected fields of one fragment type from the graph. A fragment that needs injection needs its
 * own overload taking its concrete type, because Dagger injects the members of the declared
 * parameter type. Callers reach this subcomponent through provideChatFragmentSubcomponent.
 */
package ch.beekeeper.features.chat.dagger.components.subcomponents

import ch.beekeeper.features.chat.ui.chat.ChatFragment
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberFragment
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsFragment
import ch.beekeeper.features.chat.ui.creation.ChatCreationFragment
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationFragment
import ch.beekeeper.features.chat.ui.inbox.ArchiveFragment
import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment
import ch.beekeeper.features.chat.ui.inbox.InboxFragment
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoFragment
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationFragment
import ch.beekeeper.features.chat.ui.sendconfirmation.media.SendGalleryMediaConfirmationFragment
import ch.beekeeper.features.chat.ui.sharing.SharingFragment
import dagger.Subcomponent

@Subcomponent
interface ChatFragmentSubcomponent {
    /**
     * Kotlin picks among these overloads by the static type at the call site, so the caller must
     * hold the concrete fragment type.
     */
    fun inject(chatsTabFragment: ChatsTabFragment)
    fun inject(inboxFragment: InboxFragment)
    fun inject(archiveFragment: ArchiveFragment)
    fun inject(target: ChatFragment)
    fun inject(chatCreationFragment: ChatCreationFragment)
    fun inject(groupChatCreationFragment: GroupChatCreationFragment)
    fun inject(chatDetailsFragment: ChatDetailsFragment)
    fun inject(messageInfoFragment: MessageInfoFragment)
    fun inject(addChatMemberFragment: AddChatMemberFragment)
    fun inject(sendFilesConfirmationFragment: SendFilesConfirmationFragment)
    fun inject(sendGalleryMediaConfirmationFragment: SendGalleryMediaConfirmationFragment)
    fun inject(sharingFragment: SharingFragment)
}

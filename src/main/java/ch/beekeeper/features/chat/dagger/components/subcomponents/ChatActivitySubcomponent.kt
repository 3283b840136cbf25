/*
 * Activity-level subcomponent of the chat component, tied to ChatActivityScope, that fills the
 * @Inject fields of the chat feature's activities. It declares no modules of its own, so every
 * dependency resolves from the parent component's bindings or from @Inject constructors. A binding
 * marked ChatActivityScope lives as long as one subcomponent instance.
 */
package ch.beekeeper.features.chat.dagger.components.subcomponents

import ch.beekeeper.features.chat.dagger.scopes.ChatActivityScope
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberActivity
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity
import ch.beekeeper.features.chat.ui.chatdetails.EditGroupChatDescriptionActivity
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoActivity
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationActivity
import ch.beekeeper.features.chat.ui.sendconfirmation.media.SendGalleryMediaConfirmationActivity
import ch.beekeeper.features.chat.ui.sharing.SharingActivity
import dagger.Subcomponent

/**
 * A fresh subcomponent is needed for a fresh set of ChatActivityScope instances.
 */
@ChatActivityScope
@Subcomponent
interface ChatActivitySubcomponent {

    /**
     * Injection follows the declared parameter type, so a subclass passed here gets only the
     * fields of ChatActivity and its supertypes.
     */
    fun inject(chatActivity: ChatActivity)
    fun inject(addChatMemberActivity: AddChatMemberActivity)
    fun inject(chatDetailsActivity: ChatDetailsActivity)
    fun inject(editGroupChatDescriptionActivity: EditGroupChatDescriptionActivity)
    fun inject(chatCreationActivity: ChatCreationActivity)
    fun inject(groupChatCreationActivity: GroupChatCreationActivity)
    fun inject(messageInfoActivity: MessageInfoActivity)
    fun inject(sendFilesConfirmationActivity: SendFilesConfirmationActivity)
    fun inject(sendGalleryMediaConfirmationActivity: SendGalleryMediaConfirmationActivity)
    fun inject(sharingActivity: SharingActivity)

}

/*
 * Covers chat management as anna: starting one-to-one and group chats, reading group details,
 * editing members, and changing mute, archive and read state from the details screen and the
 * inbox. Many steps call view-model methods or dialog events directly rather than tapping. Each
 * outcome is checked in the stubbed backend's JSON or in the chat server's state for the chat id.
 * The seed chats g-1 and g-2 are shared across tests, so the details check follows the server's
 * current state, and tests that change membership create their own groups.
 */
package ch.beekeeper.features.chat

import ch.beekeeper.features.chat.ui.chat.ChatActivity
import android.net.Uri
import android.view.View
import android.widget.TextView
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsFragment
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMemberMenuOptionsUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMutingOptionsUseCase
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationFragment
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel
import ch.beekeeper.features.chat.ui.inbox.ArchiveFragment
import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment
import ch.beekeeper.features.chat.ui.inbox.InboxFragment
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxViewModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.QuantityStrings
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.dialogs.configs.MenuDialogConfig
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.dialogs.events.MenuItemSelected
import ch.beekeeper.sdk.ui.shownToolbar
import ch.beekeeper.sdk.ui.tapToolbarAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.time.Duration.Companion.hours

/** Chat management from the Chats tab, as anna, against stubs/backend and the chat server stubs/xmpp. */
class ChatManagementTest : SignedInChatTest() {

    /**
     * Answers the menu the view model is showing by sending a selection of the single action whose
     * type equals type. It throws if the current dialog is not a menu, or if no action or several
     * actions match.
     */
    private fun ChatDetailsViewModel.choose(type: Any) {
        val menu = currentViewState.dialog.config as MenuDialogConfig<*, *>
        onDialogEvent(menu.dialogId, MenuItemSelected(menu.actions.single { it.type == type }))
    }

    @Test
    fun `a one-to-one chat starts from the colleagues list, which searches the backend`() {
        val screen = start(ChatCreationActivity.IntentBuilder())
        await("the colleagues") { screen.texts().containsAll(listOf("Ben Meier", "Carla Rossi", app.getString(R.string.chat_creation_new_group))) }
        // One bar, the activity's, with its title; the fragment's search is in it.
        assertEquals("New chat", screen.shownToolbar().title)

        screen.tapToolbarAction(app.getString(R.string.btn_search))
        // The search field is found inside the shown toolbar by AppCompat's id, because the
        // fragment's search sits in that bar.
        val search = screen.shownToolbar().findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
        search.text = "nobody-here"
        // A query with no match comes first, then "carla"; the list must narrow to Carla alone.
        await("no match") { app.getString(R.string.chat_creation_no_results) in screen.texts() }
        search.text = "carla"
        await("carla") { "Carla Rossi" in screen.texts() && "Ben Meier" !in screen.texts() }

        screen.window.decorView.rowWith("Carla Rossi")!!.performClick()
        await("the chat opens") { screen.isFinishing }
        // The picked colleague comes back as a chat id of the form user/<id> before the chat
        // activity starts.
        assertEquals("user/1003", shadowOf(screen).resultIntent.getStringExtra(ChatCreationActivity.EXTRA_CHAT_ID))
        screen.awaitStarted(ChatActivity::class.java)
    }

    @Test
    fun `a group chat is created with a title, an avatar and members and works on the chat server`() {
        val screen = start(GroupChatCreationActivity.IntentBuilder())
        await("the colleagues") { screen.texts().containsAll(listOf("Ben Meier", "Carla Rossi")) }
        val viewModel = screen.fragment<GroupChatCreationFragment>().viewModel<GroupChatCreationViewModel>()
        screen.window.decorView.rowWith("Ben Meier")!!.performClick()
        screen.window.decorView.rowWith("Carla Rossi")!!.performClick()
        await("two chosen") { viewModel.currentViewState.selectedUsers.data.size == 2 }
        screen.tapToolbarAction(app.getString(R.string.chat_menu_next))
        await("the title input") { screen.findViewById<View>(R.id.meta_input_container).isShown }
        screen.findViewById<TextView>(R.id.group_chat_title_input).text = "Bakers"
        val avatar = File.createTempFile("avatar", ".png").apply { writeBytes(PNG) }
        // The avatar reaches the view model as an already picked file URI, without the picker; the
        // wait covers its upload.
        viewModel.onFilesPicked(listOf(Uri.fromFile(avatar)))
        await("the avatar upload") { !viewModel.currentViewState.avatarUploading.data && viewModel.currentViewState.groupChatAvatar.data != null }

        screen.tapToolbarAction(app.getString(R.string.chat_menu_next))
        await("the group") { screen.isFinishing }
        // The returned id carries a group/ prefix, which is removed for the backend path and
        // ChatId.
        val id = shadowOf(screen).resultIntent.getStringExtra(ChatCreationActivity.EXTRA_CHAT_ID)!!.removePrefix("group/")
        val group = backend("chats/groups?ids=$id")
        // A member_count of 3 is anna plus the two colleagues picked.
        assertTrue(group, group.contains("\"title\": \"Bakers\"") && group.contains("\"member_count\": 3") && group.contains("\"avatar\": \"http"))
        screen.awaitStarted(ChatActivity::class.java)
        assertFalse(chatServerState(ChatId.create(groupChatId = id)).archived)
    }

    @Test
    fun `group chat details show the title, description, members and state`() {
        val screen = start(ChatDetailsActivity.IntentBuilder("g-1"))
        await("the details") { screen.texts().containsAll(listOf("Lunch crew", "Where do we eat today?", "Ben Meier", "Carla Rossi")) }
        // The participants label uses the plural for 3: anna, Ben and Carla.
        assertTrue(screen.texts().contains(QuantityStrings.get(app, R.plurals.label_group_chat_participants, 3).toString()))
        // The state shown is the chat server's (other tests here may have muted or archived the chat).
        val state = chatServerState(ChatId.create(groupChatId = "g-1"))
        // The label expected follows the server's state: a muted chat offers unmute, an archived
        // one offers unarchive.
        val mute = if (state.mutedUntil != null) R.string.btn_unmute_notifications else R.string.btn_mute_notifications
        val archive = if (state.archived) R.string.btn_unarchive_chat else R.string.btn_archive_chat
        await("the chat's state") { screen.texts().containsAll(listOf(app.getString(mute), app.getString(archive))) }
    }

    @Test
    fun `members are added, made admin and removed, and a member leaves`() {
        // A new group with Ben only, so adding Carla and anna leaving leave the seed chats
        // untouched.
        val id = newGroup("Ovens", listOf("1002"))
        val screen = start(ChatDetailsActivity.IntentBuilder(id))
        await("the members") { screen.texts().containsAll(listOf("Ovens", "Ben Meier", "Anna Keller")) }
        val viewModel = screen.fragment<ChatDetailsFragment>().viewModel<ChatDetailsViewModel>()

        viewModel.onNewMemberSelected("1003")
        await("carla added") { "Carla Rossi" in screen.texts() }
        assertTrue(backend("chats/groups/$id/members").contains("\"user_id\": \"1003\""))

        // Opens Ben's member menu, so that choose can pick the grant-admin action from it.
        viewModel.onMemberEllipsisButtonClicked("1002")
        viewModel.choose(GetMemberMenuOptionsUseCase.ActionType.GRANT_ADMIN)
        await("ben made admin") { backend("chats/groups/$id/members").contains("\"user_id\": \"1002\", \"role\": \"ADMIN\"") }
        viewModel.onMemberEllipsisButtonClicked("1003")
        viewModel.choose(GetMemberMenuOptionsUseCase.ActionType.REMOVE)
        await("carla removed") { "Carla Rossi" !in screen.texts() }
        assertFalse(backend("chats/groups/$id/members").contains("\"user_id\": \"1003\""))

        viewModel.onLeaveButtonClicked()
        // Leaving asks for confirmation; the positive button event is sent to that dialog by its
        // id.
        val confirm = viewModel.currentViewState.dialog.config as AlertDialogConfig
        viewModel.onDialogEvent(confirm.dialogId, AlertDialogButtonClicked(AlertDialogButtonClicked.Button.POSITIVE))
        await("anna left") { screen.isFinishing }
        // After anna has left, the members are read with Ben's token, and user 1001 must no longer
        // be listed.
        assertFalse(backend("chats/groups/$id/members", token = "token-ben").contains("\"user_id\": \"1001\""))
    }

    @Test
    fun `a member claims the admin rights of a group that has no admin left`() {
        // Ben creates the group with anna and Carla and then removes himself, so no admin is left
        // and anna should be offered the claim button.
        val id = newGroup("Bakery", listOf("1001", "1003"), token = "token-ben")
        backend("chats/groups/$id/members/1002", "DELETE", token = "token-ben")
        val claim = app.getString(R.string.chat_details_claim_admin_rights)
        val screen = start(ChatDetailsActivity.IntentBuilder(id))
        await("the claim button") { screen.texts().containsAll(listOf("Bakery", "Carla Rossi", claim)) }

        screen.findViewById<View>(R.id.claim_admin_rights_button).performClick()
        await("anna made admin") { backend("chats/groups/$id/members").contains("\"user_id\": \"1001\", \"role\": \"ADMIN\"") }
        await("the claim button gone") { claim !in screen.texts() }
    }

    @Test
    fun `a chat muted and archived from its details is so on the chat server and listed in the archive`() {
        val chat = ChatId.create(groupChatId = "g-2")
        val screen = start(ChatDetailsActivity.IntentBuilder("g-2"))
        await("the details") { "Managers" in screen.texts() }
        val viewModel = screen.fragment<ChatDetailsFragment>().viewModel<ChatDetailsViewModel>()

        viewModel.onNotificationSettingsButtonClicked()
        // The one-hour option is picked by equality with a new MuteOption of one hour.
        viewModel.choose(GetMutingOptionsUseCase.MuteOption(1.hours))
        await("muted") { chatServerState(chat).mutedUntil != null }
        await("the unmute button") { app.getString(R.string.btn_unmute_notifications) in screen.texts() }

        viewModel.onArchiveButtonClicked()
        await("archived") { screen.isFinishing }
        assertTrue(chatServerState(chat).archived)

        val home = home()
        // The archive is reached from the home screen's Chats tab, and its inbox must have a view
        // before the toolbar's archive action is tapped.
        val tab = home.switchTab<ChatsTabFragment>(ChatsTabFragment.SCREEN_NAME)!!
        await("the inbox") { tab.childFragmentManager.fragments.any { it is InboxFragment && it.view != null } }
        home.tapToolbarAction(app.getString(R.string.chat_menu_show_archive))
        await("the archive lists the chat") {
            // The archive fragment is looked up among the tab's children; singleOrNull keeps the
            // wait going while there is none or more than one.
            tab.childFragmentManager.fragments.filterIsInstance<ArchiveFragment>().singleOrNull()?.view?.rowWith("Managers") != null
        }
    }

    @Test
    fun `chats selected in the inbox are marked unread and read, muted and archived on the chat server`() {
        val chat = ChatId.create(groupChatId = "g-1")
        val home = home()
        val tab = home.switchTab<ChatsTabFragment>(ChatsTabFragment.SCREEN_NAME)!!
        // The inbox is looked up again on each call rather than held; single() throws if the tab
        // holds no inbox or more than one.
        val inbox = { tab.childFragmentManager.fragments.filterIsInstance<InboxFragment>().single() }
        await("the inbox lists the chat") { inbox().view?.rowWith("Lunch crew") != null }
        val viewModel = inbox().viewModel<InboxViewModel>()

        // Waits for any earlier selection to clear, long-presses the row, then waits for the
        // bulk-action toolbar. It is called before each action.
        fun select() {
            await("no selection") { viewModel.currentViewState.toolbarActions.data == null }
            inbox().requireView().rowWith("Lunch crew")!!.performLongClick()
            await("the bulk actions") { viewModel.currentViewState.toolbarActions.data != null }
        }
        select()
        viewModel.onMarkAsUnreadButtonClicked()
        await("unread") { !chatServerState(chat).read }
        select()
        viewModel.onMarkAsReadButtonClicked()
        await("read") { chatServerState(chat).read }
        select()
        viewModel.onMuteOptionSelected(1.hours)
        await("muted") { chatServerState(chat).mutedUntil != null }
        select()
        viewModel.onArchiveButtonClicked()
        await("archived") { chatServerState(chat).archived }
        // Once archived, the chat's row must leave the inbox list.
        await("gone from the inbox") { inbox().view?.rowWith("Lunch crew") == null }
    }
}

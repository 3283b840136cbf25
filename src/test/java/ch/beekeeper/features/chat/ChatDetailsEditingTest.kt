/*
 * Edits a group from its details screen against the stubbed backend. Each change goes through the
 * real views or dialogs. The test then waits both for the screen to show the change and for the
 * backend's group JSON to contain it. Robolectric does not run activities started for a result, or
 * deliver their results. So the test launches each started intent itself and passes the result
 * back to the details screen with receiveResult.
 */
package ch.beekeeper.features.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsFragment
import ch.beekeeper.features.chat.ui.chatdetails.EditGroupChatDescriptionActivity
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** An admin's changes to a group chat from its details screen, as anna, against stubs/backend. */
class ChatDetailsEditingTest : SignedInChatTest() {

    /**
     * Returns the group's backend record as raw JSON text. The checks below match literal "key":
     * "value" substrings, so they depend on the exact spacing of that JSON.
     */
    private fun group(id: String) = backend("chats/groups?ids=$id")

    @Test
    fun `an admin renames the group and changes its description and avatar, which reach the backend and show`() {
        val screen = start(ChatDetailsActivity.IntentBuilder("g-1"))
        // The title alone is not enough: the rename control must also be shown before it is
        // clicked.
        await("the admin's controls") { "Lunch crew" in screen.texts() && screen.findViewById<View>(R.id.rename_chat).isShown }

        screen.findViewById<View>(R.id.rename_chat).performClick()
        val rename = awaitDialog() as AlertDialog
        rename.findViewById<EditText>(R.id.group_chat_rename_textbox)!!.setText("Dinner crew")
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await("the new title") { "Dinner crew" in screen.texts() && "Lunch crew" !in screen.texts() }
        // The new title on screen does not show that the backend has it, so the backend's JSON is
        // polled as well.
        await("the title on the backend") { group("g-1").contains("\"title\": \"Dinner crew\"") }

        screen.findViewById<View>(R.id.update_description).performClick()
        val editing = screen.awaitStarted(EditGroupChatDescriptionActivity::class.java)
        val editor = start(editing)
        // The editor must open prefilled with the group's current description.
        assertEquals("Where do we eat today?", editor.findViewById<EditText>(R.id.group_chat_edit_description_textbox).text.toString())
        editor.findViewById<EditText>(R.id.group_chat_edit_description_textbox).setText("Pasta on Fridays")
        editor.findViewById<View>(R.id.save_button).performClick()
        assertTrue(editor.isFinishing)
        // The editor's result code and intent are handed back to the details screen; without this
        // it never receives the new description.
        shadowOf(screen).receiveResult(editing, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        await("the new description") { "Pasta on Fridays" in screen.texts() }
        await("the description on the backend") { group("g-1").contains("\"description\": \"Pasta on Fridays\"") }

        screen.findViewById<View>(R.id.update_avatar).performClick()
        val options = awaitDialog().window!!.decorView
        val gallery = app.getString(R.string.btn_file_attachment_option_gallery)
        await("the image options") { gallery in options.texts() }
        options.clickText(gallery)
        // The gallery option starts an intent with no component, which is how the device's image
        // picker is told apart from the app's own activities.
        val picker = screen.awaitStarted("the device's image picker") { it.component == null }
        val avatar = File.createTempFile("avatar", ".png").apply { writeBytes(PNG) }
        // The picker's result carries the file URI of a temporary PNG, which leads the details
        // screen to upload it.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(avatar)))
        // The uploaded URL is not known in advance, so only its http start is matched here; the
        // lines below compare it with what the view model shows.
        await("the avatar on the backend") { group("g-1").contains("\"avatar\": \"http") }
        val viewModel = screen.fragment<ChatDetailsFragment>().viewModel<ChatDetailsViewModel>()
        await("the uploaded avatar shown") { viewModel.currentViewState.avatar.data.toString().startsWith("http") }
        val shown = viewModel.currentViewState.avatar.data.toString()
        // The URL shown must be exactly the one the backend stored; the JSON is the assertion
        // message if it is not.
        assertTrue(shown, group("g-1").contains("\"avatar\": \"$shown\""))
    }

    @Test
    fun `the last admin leaves the group, whose members may then claim the admin rights`() {
        // A new group with anna and two colleagues, so the seed's g-1 stays as the other tests use
        // it.
        val id = newGroup("Night shift", listOf("1002", "1003"))
        val screen = start(ChatDetailsActivity.IntentBuilder(id))
        await("the leave button") { "Night shift" in screen.texts() && screen.findViewById<View>(R.id.group_leave).isShown }

        screen.findViewById<View>(R.id.group_leave).performClick()
        (awaitDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await("anna left") { screen.isFinishing }
        // Read with ben's token, as a member who stays: the count falls from three to two, and
        // with no admin left the members may claim the rights.
        val left = backend("chats/groups?ids=$id", token = "token-ben")
        assertTrue(left, left.contains("\"member_count\": 2") && left.contains("\"can_claim_admin_rights\": true"))
    }
}

package ch.beekeeper.features.chat

import android.view.View
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** An admin's changes to a group chat from its details screen, as anna, against stubs/backend. */
class ChatDetailsEditingTest : SignedInChatTest() {

    @Test
    fun `the last admin leaves the group, whose members may then claim the admin rights`() {
        val id = newGroup("Night shift", listOf("1002", "1003"))
        val screen = start(ChatDetailsActivity.IntentBuilder(id))
        await("the leave button") { "Night shift" in screen.texts() && screen.findViewById<View>(R.id.group_leave).isShown }

        screen.findViewById<View>(R.id.group_leave).performClick()
        (awaitDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await("anna left") { screen.isFinishing }
        val left = backend("chats/groups?ids=$id", token = "token-ben")
        assertTrue(left, left.contains("\"member_count\": 2") && left.contains("\"can_claim_admin_rights\": true"))
    }
}

/*
 * Runs against servers started with a quota of one attachment a day. Two files picked together
 * reach the send confirmation, which shows the quota dialog for the one over the limit. The test
 * checks the dialog's title and full body, then confirms it. It then expects one file left to send
 * and exactly one attachment message from Anna reaching Ben.
 */
package ch.beekeeper.features.chat

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.screenshot
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ch.beekeeper.sdk.ui.R as UiR

/** On a freemium tenant that takes one attachment a day, Anna picks two files for Ben (see [ChatWithAttachments]). */
class ChatFreemiumQuotaTest : ChatWithAttachments() {

    @Test
    fun `the file over the freemium quota is refused, the quota dialog removes it and only the other reaches Ben`() {
        val incoming = ben.incomingMessages.recorded()
        val chat = openChatWith(benSays("Both menus, please"))

        val confirm = chat.pickAttachment(R.string.btn_file_attachment_option_file, OtherAppFiles.file("lunch.pdf", 2_000), OtherAppFiles.file("dinner.pdf", 3_000))
        val screen = start(confirm)
        var dialog: AlertDialog? = null
        await("the quota dialog") {
            // Takes the last dialog still showing among all dialogs shown so far. It counts only
            // once its window is laid out (width above zero) and shows the quota title.
            dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }
            dialog?.window?.decorView?.let { it.width > 0 && screen.getString(UiR.string.admin_warning_dialog_title_attachment_upper_limit_reached) in it.texts() } == true
        }
        // Its body tells why: the text that AlertDialogConfig sets, drawn in full.
        val body = dialog!!.findViewById<TextView>(UiR.id.alert_dialog_body)!!
        // A body at least lineCount times lineHeight tall is not cut off; for example, 3 lines of
        // 20 px need 60 px.
        await("the quota dialog's text") { body.isShown && body.text.isNotBlank() && body.height >= body.lineCount * body.lineHeight }
        assertEquals(screen.getString(UiR.string.admin_warning_dialog_body_attachment_upper_limit_reached), body.text.toString())
        dialog!!.window!!.decorView.screenshot("chat-freemium-quota-dialog", frames = 5) { step() }
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val list = screen.findViewById<RecyclerView>(R.id.files_list)
        await("one file left to send") { list.childCount == 1 && screen.findViewById<View>(R.id.send_button).isEnabled }
        // Which file survives is not fixed, so the kept name is read from the remaining row and
        // checked below.
        val kept = listOf("lunch.pdf", "dinner.pdf").single { it in list.getChildAt(0).texts() }
        chat.returnFrom(screen, confirm)

        assertEquals(kept, incoming.next { it.sender == annaJID && it.fileAttachment != null }.file()["name"].asString)
        // A second attachment is given time to arrive, so a count of one shows that none followed.
        pass(1_000)
        assertEquals(1, incoming.count { it.sender == annaJID && it.fileAttachment != null })
    }

    companion object {
        /** In place of ChatWithBen's: the tenant is freemium and registers one attachment a day per user. */
        @BeforeClass
        @JvmStatic
        fun startServers() = ChatWithBen.startServers("--freemium-quota", "1")
    }
}

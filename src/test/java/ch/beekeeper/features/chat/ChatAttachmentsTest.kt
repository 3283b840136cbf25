/*
 * UI tests in which Anna sends Ben attachments through the send-confirmation screens, together
 * with a content provider that serves test files the way another app would. Each test opens the
 * chat and picks an option along with the content URIs. It checks which confirmation activity the
 * returned intent targets, starts that screen and waits for its send button to turn enabled. It
 * then hands the result back with `returnFrom` and reads the file metadata from the next matching
 * message Ben receives.
 */
package ch.beekeeper.features.chat

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationActivity
import ch.beekeeper.features.chat.ui.sendconfirmation.media.SendGalleryMediaConfirmationActivity
import ch.beekeeper.sdk.ui.domains.OtherAppImages
import java.io.File
import java.io.RandomAccessFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Anna sends Ben a picked image and file through the send-confirmation screens (see [ChatWithBen]). */
class ChatAttachmentsTest : ChatWithAttachments() {

    @Test
    fun `an image picked in the gallery is confirmed with a caption, uploaded and reaches Ben`() {
        val incoming = ben.incomingMessages.recorded()
        val chat = openChatWith(benSays("Send me the loaves?"))
        val png = OtherAppImages.png("loaves.png", 40, 30)

        // The returned intent is the one the chat launches for the picked content. It is checked
        // for its target and then started as its own screen.
        val confirm = chat.pickAttachment(R.string.btn_file_attachment_option_image, png)
        assertEquals(SendGalleryMediaConfirmationActivity::class.java.name, confirm.component!!.className)
        val screen = start(confirm)
        // The send button turns enabled only once the upload has finished, so it is used as the
        // signal that the image was uploaded.
        await("the image uploaded") { screen.findViewById<View>(R.id.send_button).isEnabled }
        shot(screen, "chat-attachment-1-gallery-confirmation")
        // The text typed on the confirmation screen becomes the message body Ben receives.
        screen.type("Fresh rye")
        chat.returnFrom(screen, confirm)

        val message = incoming.next { it.sender == annaJID && it.fileAttachment != null }
        assertEquals("Fresh rye", message.body)
        val file = message.file()
        assertEquals("loaves.png", file["name"].asString)
        assertEquals("attachment_image", file["usage_type"].asString)
        assertTrue(file["size"].asLong > 0)
        await("Anna's caption in her bubble") { "Fresh rye" in chat.sentTexts() }
        chat.awaitSentPicture()
        shot(chat, "chat-attachment-2-image-sent")
    }

    @Test
    fun `a picked file is sent to Ben while one over the tenant's size limit is refused`() {
        val incoming = ben.incomingMessages.recorded()
        val chat = openChatWith(benSays("The price list, please"))
        // The big file is 10 × 1024 × 1024 = 10,485,760 bytes. The confirmation screen reports it
        // as too big and keeps send disabled while it is listed.
        val prices = OtherAppFiles.file("prices.pdf", 2_000)
        val big = OtherAppFiles.file("archive.zip", 10L * 1024 * 1024)

        val confirm = chat.pickAttachment(R.string.btn_file_attachment_option_file, prices, big)
        assertEquals(SendFilesConfirmationActivity::class.java.name, confirm.component!!.className)
        val screen = start(confirm)
        val send = screen.findViewById<View>(R.id.send_button)
        await("the size error") { screen.getString(R.string.error_send_file_confirmation_too_big) in screen.window.decorView.texts() }
        assertFalse(send.isEnabled)
        shot(screen, "chat-attachment-3-file-too-big")

        // Only the rows the RecyclerView currently has as children are collected, which is enough
        // for the two files here.
        val rows = screen.findViewById<RecyclerView>(R.id.files_list).let { list -> (0 until list.childCount).map(list::getChildAt) }
        rows.first { "archive.zip" in it.texts() }.findViewById<View>(R.id.delete_button).performClick()
        // The wait needs both conditions: the big file's row gone and the remaining file's upload
        // finished.
        await("the file uploaded") { send.isEnabled && "archive.zip" !in screen.window.decorView.texts() }
        chat.returnFrom(screen, confirm)

        val file = incoming.next { it.sender == annaJID && it.fileAttachment != null }.file()
        assertEquals("prices.pdf", file["name"].asString)
        assertEquals(2_000L, file["size"].asLong)
        // After a one-second pause, exactly one file message must have arrived, so the deleted
        // archive was never sent.
        pass(1_000)
        assertEquals(1, incoming.count { it.sender == annaJID && it.fileAttachment != null })
    }

    @Test
    fun `an empty picked file is uploaded and reaches Ben`() {
        val incoming = ben.incomingMessages.recorded()
        val chat = openChatWith(benSays("Send me the blank form"))

        // A zero-length file still goes through the whole flow, and it arrives with size 0.
        val confirm = chat.pickAttachment(R.string.btn_file_attachment_option_file, OtherAppFiles.file("empty.pdf", 0))
        val screen = start(confirm)
        await("the empty file uploaded") { screen.findViewById<View>(R.id.send_button).isEnabled }
        chat.returnFrom(screen, confirm)

        val file = incoming.next { it.sender == annaJID && it.fileAttachment != null }.file()
        assertEquals("empty.pdf", file["name"].asString)
        assertEquals(0L, file["size"].asLong)
    }
}

/** Another app's documents, as the device's file picker hands them over: content:// addresses of a PDF or a ZIP file. */
class OtherAppFiles : ContentProvider() {
    /**
     * Returning `true` reports the provider as loaded and ready for queries.
     */
    override fun onCreate() = true
    /**
     * Only a ".pdf" ending gives "application/pdf". Every other name, whatever its ending, is
     * reported as "application/zip".
     */
    override fun getType(uri: Uri) = if (uri.lastPathSegment!!.endsWith(".pdf")) "application/pdf" else "application/zip"
    /**
     * Opens the backing temp file read-only. The file is found by the URI's last path segment.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * With no projection given, the display name and size columns are used. The single row gets
     * the file's length for the size column and the last path segment for every other column.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        (projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).let { columns ->
            MatrixCursor(columns).apply { addRow(columns.map { if (it == OpenableColumns.SIZE) file(uri).length() else uri.lastPathSegment }) }
        }
    /**
     * The provider is read-only: insert returns null, and delete and update report 0 rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "com.example.documents"
        /**
         * Created lazily on first use and then shared by every file this provider serves.
         */
        private val folder by lazy { kotlin.io.path.createTempDirectory("documents").toFile() }
        /**
         * Maps a URI to the file with the same name in the shared folder, so two URIs with the
         * same last segment reach the same file.
         */
        private fun file(uri: Uri) = File(folder, uri.lastPathSegment!!)

        /** A file of [size] bytes. */
        fun file(name: String, size: Long): Uri {
            // `setLength` creates the file, or resizes an existing one of that name, to exactly
            // `size` bytes without writing any content. A size of 0 leaves it empty.
            RandomAccessFile(File(folder, name), "rw").use { it.setLength(size) }
            return Uri.parse("content://$AUTHORITY/documents/$name")
        }
    }
}

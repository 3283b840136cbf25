/*
 * Steps through the given file URIs one at a time so the user can confirm or skip each, then
 * returns the confirmed URIs to the host activity. Each time the current file changes, updateViews
 * either previews it as an image or shows its name and size. It then refreshes the menu, which
 * hides the send action for a file over the tenant limit. Confirming records the current URI and
 * moves on. Back skips it. After the last offered file, the collected list is set as an OK result
 * and the screen finishes. All steps share fileIndex and confirmedUris.
 */
package ch.beekeeper.sdk.ui.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.Formatter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.GlideImageView
import ch.beekeeper.sdk.ui.utils.PermissionChecker
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import javax.inject.Inject
import kotterknife.bindView

class FileConfirmationFragment : BaseFragment() {

    companion object {
        private const val ARG_FILES = "files"

        private const val MAX_FILES = 6
    }

    private val fileUris: ArrayList<Uri> by bindArgument(ARG_FILES, arrayListOf())
    /**
     * Holds URIs in the order they were confirmed. Skipped files are left out.
     */
    private val confirmedUris = arrayListOf<Uri>()
    /**
     * Position in fileUris of the file on screen. It only grows and stays below the smaller of the
     * list size and MAX_FILES.
     */
    private var fileIndex: Int = 0

    @Suppress("WeakerAccess")
    @Inject
    lateinit var permissionChecker: PermissionChecker

    private val imageView: GlideImageView by bindView(R.id.fullscreen_media)
    private val fileView: View by bindView(R.id.file_info_container)
    private val fileNameView: TextView by bindView(R.id.file_info_name)
    private val fileSizeView: TextView by bindView(R.id.file_info_size)
    private val fileSizeErrorView: TextView by bindView(R.id.file_info_size_error)

    override val layoutResource: Int = R.layout.file_confirmation_fragment

    private val currentFile: Uri
        get() = fileUris[fileIndex]

    /**
     * Read from the tenant config on each access, so a changed config applies on the next check.
     */
    private val maxFileSize: Long
        get() = preferences.tenantConfig.maxFileSize

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent()
            .inject(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Filled once per view, because the limit text does not depend on which file is shown.
        fileSizeErrorView.text = StringFormatter.format(
            getString(R.string.error_file_too_big),
            Formatter.formatFileSize(checkNotNull(context), maxFileSize)
        )
    }

    override fun onStart() {
        super.onStart()
        // Renders the file at the current index, including when the fragment starts again.
        updateViews()
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.file_confirmation_fragment)
        // Without the send action, an oversized file can only be passed over with back.
        menu.findItem(R.id.menubtn_confirm_send)
            .isVisible = !isFileTooLarge()
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menubtn_confirm_send) {
            confirmCurrentFile()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Back skips the current file without confirming it. It always consumes the press.
     */
    override fun handleBackPressed(): Boolean {
        advanceOrCommit()
        return true
    }

    private fun confirmCurrentFile() {
        confirmedUris.add(currentFile)
        advanceOrCommit()
    }

    private fun advanceOrCommit() {
        // For example, with 8 files and fileIndex 5, the check is 6 < min(8, 6), which is false,
        // so the result is submitted and files 7 and 8 are never offered.
        if (hasNextFile()) {
            advanceToNextFile()
        } else {
            submitConfirmedFiles()
        }
    }

    // Only the first MAX_FILES files are offered for confirmation
    private fun hasNextFile() = fileIndex + 1 < minOf(fileUris.size, MAX_FILES)

    private fun advanceToNextFile() {
        fileIndex++
        updateViews()
    }

    private fun submitConfirmedFiles() {
        // The result is sent as RESULT_OK even when no file was confirmed, in which case the list
        // is empty.
        val result = Intent()
            .putParcelableArrayListExtra(
                "ch.beekeeper.sdk.ui.activities.FileConfirmationActivity.files",
                ArrayList(confirmedUris)
            )

        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun updateViews() {
        val context = checkNotNull(context)
        val contentResolver = context.contentResolver

        if (FileUtils.isImage(currentFile, contentResolver)) {
            setTitle(R.string.title_send_photo)

            imageView.setVisible(true)
            fileView.setVisible(false)

            imageView.loadUri(currentFile, glide)
        } else {
            setTitle(R.string.title_send_file)

            imageView.setVisible(false)
            fileView.setVisible(true)

            fileNameView.text = FileUtils.getFileName(context, currentFile) ?: ""

            // A null size hides the size label.
            val size = FileUtils.getSize(context, currentFile)
            if (size != null) {
                fileSizeView.text = Formatter.formatShortFileSize(context, size)
                fileSizeView.setVisible(true)
            } else {
                fileSizeView.setVisible(false)
            }

            // The error label is only updated in this non-image branch.
            fileSizeErrorView.setVisible(isFileTooLarge())
        }

        // Rebuilds the menu so the send action's visibility matches the new file.
        invalidateOptionsMenu()
    }

    private fun isFileTooLarge(): Boolean {
        // An unknown size counts as 0, so such a file is never treated as too large.
        return (FileUtils.getSize(checkNotNull(context), currentFile) ?: 0L) > maxFileSize
    }

    class Builder : FragmentBuilder<FileConfirmationFragment> {

        private val arguments: Bundle

        /**
         * @param files files to confirm
         */
        @Suppress("WeakerAccess")
        constructor(files: List<Uri>) {
            arguments = Bundle().apply {
                putParcelableArrayList(ARG_FILES, ArrayList(files))
            }
        }

        override fun build() = FileConfirmationFragment().apply {
            this.arguments = this@Builder.arguments
        }
    }
}

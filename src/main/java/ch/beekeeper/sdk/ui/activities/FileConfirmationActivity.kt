/*
 * Shows file URIs for confirmation in a FileConfirmationFragment, with an optional toolbar
 * subtitle and avatar. IntentBuilder writes the files as a parcelable array list, plus optional
 * subtitle and avatar URL extras. The activity reads all three back as optional extras, applies
 * the toolbar values after super.onCreate and passes the files to the fragment.
 */
package ch.beekeeper.sdk.ui.activities

import android.net.Uri
import android.os.Bundle
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar
import ch.beekeeper.sdk.ui.fragments.FileConfirmationFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class FileConfirmationActivity : BaseFragmentActivity<FileConfirmationFragment>() {

    override val layoutResource = R.layout.file_confirmation_activity

    private val subtitle: String? by bindOptionalExtra(EXTRA_SUBTITLE)
    private val avatarUrl: String? by bindOptionalExtra(EXTRA_AVATAR_URL)
    private val files: ArrayList<Uri>? by bindOptionalExtra(EXTRA_FILES)

    override val hasCrossHomeIcon = true

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null or empty subtitle skips setSubtitle entirely.
        subtitle?.takeUnlessEmpty()?.let {
            setSubtitle(it)
        }

        (toolbar as? AvatarToolbar)?.setAvatarUrl(avatarUrl, glide)
    }

    override fun buildFragment(): FileConfirmationFragment? {
        // Returns null when the files extra is missing or holds an empty list.
        return files?.takeUnlessEmpty()?.let { files ->
            FileConfirmationFragment.Builder(files).build()
        }
    }

    class IntentBuilder(files: List<Uri>) : ActivityIntentBuilder(FileConfirmationActivity::class.java) {

        init {
            // Copied into an ArrayList because putParcelableArrayListExtra takes one.
            intent.putParcelableArrayListExtra(EXTRA_FILES, ArrayList(files))
        }

        fun subtitle(subtitle: String?) = apply {
            intent.putExtra(EXTRA_SUBTITLE, subtitle)
        }

        fun avatarUrl(url: String?) = apply {
            intent.putExtra(EXTRA_AVATAR_URL, url)
        }
    }

    companion object {
        const val EXTRA_SUBTITLE = "ch.beekeeper.sdk.ui.activities.FileConfirmationActivity.subtitle"
        const val EXTRA_AVATAR_URL = "ch.beekeeper.sdk.ui.activities.FileConfirmationActivity.avatarUrl"
        const val EXTRA_FILES = "ch.beekeeper.sdk.ui.activities.FileConfirmationActivity.files"
    }
}

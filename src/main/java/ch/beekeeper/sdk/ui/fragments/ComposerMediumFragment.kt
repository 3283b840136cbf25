/*
 * Shows one attached image or video, looked up by the id in its arguments, and lets the user
 * remove it from the composer. The Builder stores the id in the arguments bundle. On creation the
 * fragment loads the medium through a FileController and subscribes to its changes, which redraw
 * the preview and toggle the play overlay. The remove menu item asks for confirmation, then
 * returns the medium id as an OK result and finishes.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.utils.MediumUtil
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.FileController
import ch.beekeeper.sdk.ui.customviews.GlideImageView
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import kotterknife.bindView

/**
 * Fragment to show an image or video attached in the composer and to let the user remove it.
 */
class ComposerMediumFragment : BaseFragment() {
    companion object {
        /**
         * Argument key shared by the Builder, which writes the id, and mediaId, which reads it.
         */
        private const val MEDIA_ID = "media_id"
    }

    private val imageView: GlideImageView by bindView(R.id.fullscreen_media)
    private val playButton: View by bindView(R.id.play_button_overlay)
    /**
     * Binds the same view id as imageView, so the click listener set on it in onViewCreated fires
     * on taps of the preview itself.
     */
    private val fullscreenMedia: View by bindView(R.id.fullscreen_media)

    private val mediaId: Int by bindArgument(MEDIA_ID)

    /**
     * Created on first use, which needs the fragment attached to a context; handing it to
     * destroyer ties its lifetime to the fragment's.
     */
    private val fileController by lazy { destroyer.own(FileController(context!!)) }
    private val mediumData: SingleItemData<MediumRealmModel> by lazy { fileController.getMedia(mediaId) }

    override val layoutResource: Int = R.layout.composer_medium_fragment

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each change reported for mediumData re-runs onMediumChanged; restarter holds the
        // subscription.
        restarter.own(RestarterUtil.attach(mediumData) { onMediumChanged() })

        // With no medium for the id there is nothing to show, so the fragment finishes and returns
        // before setting the title.
        if (!mediumData.hasItem()) {
            finish()
            return
        }

        setTitle(if (mediumData.item!!.isVideo) {
            R.string.title_attached_video
        } else {
            R.string.title_attached_image
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fullscreenMedia.setOnClickListener { onClickImage() }
        playButton.setOnClickListener { onClickImage() }
    }

    private fun onMediumChanged() {
        mediumData.item?.let {
            // Loads the version best suited to the preview width limit rather than the full
            // original.
            imageView.loadMediumVersion(
                mediumVersion = MediumUtil.getBestVersionForWidth(it, MediumUtil.MAX_PREVIEW_IMAGE_WIDTH),
                glide = glide)
            playButton.setVisible(it.isVideo)
        }
    }

    private fun onClickImage() {
        mediumData.item?.let { medium ->
            if (medium.isVideo) {
                VideoActivity.IntentBuilder(medium).startActivity(this)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.composer_medium_fragment)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menubtn_remove -> {
            showRemoveDialog()
            // Returning true marks the item as handled, so the base class does not process it.
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun showRemoveDialog() {
        mediumData.item?.let {
            val message = if (it.isVideo)
                R.string.warning_confirm_delete_video else R.string.warning_confirm_delete_img
            // Confirming sets an OK result that carries the medium id under the composer
            // activity's extra key, so the caller can drop that attachment, and then closes the
            // fragment; cancel only dismisses the dialog.
            AlertDialog.Builder(context!!)
                    .setMessage(message)
                    .setPositiveButton(R.string.btn_remove) { _, _ ->
                        setResult(Activity.RESULT_OK,
                                Intent().putExtra("ch.beekeeper.sdk.ui.activities.ComposerMediumActivity.id", mediumData.item!!.id))
                        finish()
                    }
                    .setNegativeButton(R.string.btn_cancel, null)
                    .showIfPossible()
        }
    }

    /**
     * Builder to create arguments and create instance of [ComposerMediumFragment].
     *
     * @param mediaId Id of [MediumRealmModel] to display in this fragment.
     */
    class Builder(mediaId: Int) : FragmentBuilder<ComposerMediumFragment> {

        private val arguments = Bundle()

        init {
            arguments.putInt(MEDIA_ID, mediaId)
        }

        override fun build(): ComposerMediumFragment {
            val fragment = ComposerMediumFragment()
            // Every fragment built by one Builder receives the same Bundle instance.
            fragment.arguments = arguments
            return fragment
        }

    }

}

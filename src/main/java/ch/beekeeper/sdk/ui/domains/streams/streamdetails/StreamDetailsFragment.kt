/*
 * Shows one stream's name, optional description, cover image, highlighted labels and notification
 * toggle. In onCreate the fragment hands its stream id argument to the view model. Once the view
 * exists, it tints the default image layers, attaches the label adapter, routes clicks to the view
 * model and then renders every view state the model emits. Events are passed to handleEvent.
 * Builder stores the id in the arguments bundle that bindArgument reads back.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.PostLabelAdapter
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.FlowLayout
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels.StreamDetailsViewModel
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotlin.reflect.KProperty
import kotterknife.bindView

class StreamDetailsFragment : BaseFragment() {

    companion object {
        private const val ARG_STREAM_ID = "ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsFragment.stream_id"
    }

    /**
     * Created on first access from this fragment's ViewModelProvider with viewModelFactory, so the
     * factory must already be set when onCreate first touches viewModel.
     */
    private val viewModel: StreamDetailsViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(StreamDetailsViewModel::class.java)
    }

    private val streamImage: AvatarView by bindView(R.id.stream_image)
    private val streamName: TextView by bindView(R.id.stream_name)
    private val streamDescription: TextView by bindView(R.id.stream_description)
    private val streamDescriptionContainer: View by bindView(R.id.stream_description_container)
    private val notificationsButton: IconButton by bindView(R.id.btn_stream_notification_settings)
    private val highlightedLabelsContainer: View by bindView(R.id.stream_highlighted_labels_container)
    private val highlightedLabelsView: FlowLayout by bindView(R.id.stream_highlighted_labels)
    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)

    private lateinit var labelAdapter: PostLabelAdapter

    /**
     * Layer 0 of the image view's drawable. The cast throws unless that drawable is a
     * LayerDrawable. It is lazy so it is only read after the view is bound.
     */
    private val defaultStreamImageBackground: Drawable by lazy {
        (streamImage.drawable as LayerDrawable).getDrawable(0)
    }

    /**
     * Layer 1 of the same LayerDrawable, tinted separately from layer 0.
     */
    private val defaultStreamImage: Drawable by lazy {
        (streamImage.drawable as LayerDrawable).getDrawable(1)
    }

    private val streamIconBackgroundColor by lazy {
        colors.linkLowOpacity
    }

    private val streamIconColor by lazy {
        colors.link
    }

    private val horizontalLabelSpacing by lazy {
        dimen(R.dimen.label_spacing_horizontal)
    }

    private val verticalLabelSpacing by lazy {
        dimen(R.dimen.label_spacing_vertical)
    }

    private val streamId by bindArgument<Int>(ARG_STREAM_ID)

    override val layoutResource = R.layout.stream_details_fragment

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here rather than in onViewCreated, so it runs once per fragment instance even if
        // the view is recreated.
        viewModel.initialize(streamId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        bindUserInputListeners()
        // Runs last so labelAdapter, a lateinit, is assigned before the first state arrives;
        // otherwise the observer would throw.
        subscribeObservers()
    }

    private fun initViews() {
        defaultStreamImageBackground.setTint(streamIconBackgroundColor)
        defaultStreamImage.setTint(streamIconColor)

        labelAdapter = PostLabelAdapter(requireContext())
        highlightedLabelsView.adapter = labelAdapter
        highlightedLabelsView.paddingHorizontal = horizontalLabelSpacing
        highlightedLabelsView.paddingVertical = verticalLabelSpacing
    }

    private fun bindUserInputListeners() {
        notificationsButton.setOnClickListener {
            viewModel.onNotificationsButtonClicked()
        }

        streamImage.setOnClickListener {
            viewModel.onStreamImageClicked()
        }
    }

    private fun subscribeObservers() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed. The loading flag
        // is applied before the null check, so the progress bar updates even when no stream has
        // loaded yet.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            progressBar.isInProgress = viewState.loading.data

            // With no stream data, every other view keeps whatever it last showed.
            val stream = viewState.stream.data ?: return@observe

            streamName.text = stream.name

            // The container is hidden when the description is null, and the text is still
            // assigned.
            streamDescriptionContainer.setVisible(stream.description != null)
            streamDescription.text = stream.description

            streamImage.setAvatarUrl(stream.coverImage, glide)

            // The stream id is passed to the adapter on every update, before the labels are
            // replaced.
            labelAdapter.setStreamId(streamId)
            labelAdapter.labels = stream.highlightedLabels

            // An empty label list hides the whole labels container.
            highlightedLabelsContainer.setVisible(stream.highlightedLabels.isNotEmpty())

            setNotificationButtonState(stream.subscribed)
        }

        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    /**
     * When subscribed, the button offers muting with the bell-off icon; otherwise it offers
     * unmuting with the filled bell.
     */
    private fun setNotificationButtonState(subscribed: Boolean) {
        notificationsButton.setMainText(
            if (subscribed)
                R.string.btn_mute_notifications
            else
                R.string.btn_unmute_notifications
        )

        notificationsButton.setIcon(
            if (subscribed)
                R.drawable.ic_bell_off_filled
            else
                R.drawable.ic_bell_filled
        )
    }

    class Builder(streamId: Int) : FragmentBuilder<StreamDetailsFragment> {
        private val arguments = Bundle()

        init {
            arguments.putInt(ARG_STREAM_ID, streamId)
        }

        override fun build(): StreamDetailsFragment {
            // The new fragment receives the bundle holding the stream id, which streamId later
            // reads through bindArgument.
            return StreamDetailsFragment().apply { this.arguments = this@Builder.arguments }
        }
    }
}

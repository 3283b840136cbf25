/*
 * Rows are plain views built in code, and ListDataAdapter supplies the items through getItemAt.
 * Each bind reads the current selectedStreamId, colors and click listener. Colors arrive by field
 * injection during construction, so they are set before any row binds.
 */
package ch.beekeeper.sdk.ui.adapters.streamselection

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.ListDataAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import javax.inject.Inject

/**
 * Rows of streams to pick from: cover image and name, with the unread count as a badge and a
 * chevron when asked for; the row of [selectedStreamId] is shown selected.
 */
class StreamSelectionAdapter(
    private val context: Context,
    private val glide: RequestManager,
    private val showBadges: Boolean = false,
    private val showChevrons: Boolean = false,
) : ListDataAdapter<StreamRealmModel>() {

    @Inject
    lateinit var colors: BeekeeperColors

    private var streamClickedListener: ((StreamRealmModel) -> Unit)? = null

    var selectedStreamId: Int? = null
        set(value) {
            field = value
            // Rebinds every row, because both the previously selected row and the newly selected
            // row change style.
            notifyDataSetChanged()
        }

    init {
        context.provideUIComponent().inject(this)
    }

    fun setStreamClickedListener(listener: (StreamRealmModel) -> Unit) {
        streamClickedListener = listener
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = StreamViewHolder(parent.context)

    /**
     * Holders of any other type are left as they are.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? StreamViewHolder)?.bind(getItemAt(position))
    }

    /**
     * Stable ids follow stream ids, so stream 42 has id 42L.
     */
    override fun getItemIdAt(position: Int): Long = getItemAt(position).id.toLong()

    private inner class StreamViewHolder(context: Context) : RecyclerView.ViewHolder(LinearLayout(context)) {
        private val padding = context.resources.getDimensionPixelSize(R.dimen.material_std_dim_16dp)
        private val image = ImageView(context)
        private val name = TextView(context)
        private val badge = TextView(context).apply { setTextColor(android.graphics.Color.WHITE) }
        private val chevron = ImageView(context).apply { setImageResource(R.drawable.ic_arrow_right) }
        // Captured before any change, so a recycled row that was shown selected gets its original
        // color back.
        private val defaultTextColor = name.currentTextColor

        init {
            (itemView as LinearLayout).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER_VERTICAL
                // Vertical padding is half the horizontal padding: 8dp against 16dp.
                setPadding(padding, padding / 2, padding, padding / 2)
                val imageSize = context.resources.getDimensionPixelSize(R.dimen.material_std_dim_48dp)
                addView(image, LinearLayout.LayoutParams(imageSize, imageSize).apply { marginEnd = padding })
                // Zero width with weight 1 lets the name take all the space left over, which
                // pushes the badge and chevron to the end.
                addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(badge)
                addView(chevron)
            }
        }

        fun bind(stream: StreamRealmModel) {
            name.text = stream.name
            // A null selectedStreamId matches no stream, so every row shows as unselected.
            val selected = stream.id == selectedStreamId
            name.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            name.setTextColor(if (selected) colors.link else defaultTextColor)
            glide.load(stream.coverImage?.thumbnailUrl).transform(CircleCrop()).placeholder(R.drawable.profile_no_pic_background).into(image)
            // A missing self record counts as 0 unread. The badge appears only when badges are on
            // and the count is above 0, so a count of 3 shows "3".
            val unread = stream.self?.unread ?: 0
            badge.text = unread.toString()
            badge.setBackgroundColor(colors.link)
            badge.setVisible(showBadges && unread > 0)
            chevron.setVisible(showChevrons)
            // Reads the listener at click time, so a listener set after binding still receives the
            // row's stream.
            itemView.setOnClickListener { streamClickedListener?.invoke(stream) }
        }
    }
}

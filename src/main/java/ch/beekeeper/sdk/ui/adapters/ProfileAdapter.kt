/*
 * Displays a list of profiles as rows with an avatar, a name, an optional checkbox or checkmark
 * and an optional letter header. Letter headers come from the upper-cased first character of each
 * display name, which also serves as the fast-scroller bubble text. A row gets a header only when
 * its letter differs from the nearest visible row above it. Rows whose userId is in the hidden set
 * stay in the list but collapse to zero height. Disabled ids make a row unclickable and faded.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.FastScroller
import ch.beekeeper.sdk.ui.customviews.TintableCheckBox
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import com.bumptech.glide.RequestManager

import javax.inject.Inject

import kotterknife.bindView

@Deprecated("Use [ch.beekeeper.sdk.ui.domains.profiles.adapters.ProfileAdapter] instead")
class ProfileAdapter(
    context: Context,
    private val glide: RequestManager,
) : ListDataAdapter<ProfileRealmModel>(),
    FastScroller.BubbleTextGetter,
    FastScroller.Alphabetical {

    /**
     * Alpha applied to the name, extension, avatar and checkbox of a disabled row.
     */
    companion object {
        private const val DISABLED_ALPHA = 0.3f
    }

    var isShowCheckboxes = false

    /**
     * Filled by the injection in init, which must run before any ViewHolder is built because the
     * holder reads colors.link in its constructor.
     */
    @Inject
    lateinit var colors: BeekeeperColors

    override var isShowAlphabet = false

    var onItemClickListener: ((ProfileRealmModel) -> Unit)? = null

    /**
     * Looked up by profile id, not userId, when setting each row's checkbox state.
     */
    private val selectedUserIds = mutableSetOf<String>()

    private val disabledUserIds = mutableSetOf<String>()

    private var hiddenUserIds: Set<String> = emptySet()

    var selectedUserId: String? = null

    /**
     * Injection happens at construction so colors is ready before the first row is created.
     */
    init {
        provideUIComponent(context).inject(this)
    }

    /**
     * Replaces the whole set and rebinds every row, because hiding one row can change the header
     * of the next visible row as well as its own height.
     */
    fun setHiddenUserIds(userIds: Set<String>) {
        hiddenUserIds = userIds
        notifyDataSetChanged()
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }


    /**
     * The header letter is compared with the previous visible position. For example, with rows
     * Anna, Adam (hidden) and Bob, Bob is compared with Anna. A-to-B differs, so Bob gets a B
     * header. The first row always gets one, because its previous position is -1.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val length = getItemAtOrNull(position - 1)
        val currentLength = getItemAtOrNull(position)

        val previousItemHidden = length?.userId in hiddenUserIds
        val currentItemHidden = currentLength?.userId in hiddenUserIds
        // A hidden row collapses to zero height, so it never carries a header; a visible row is
        // compared with the nearest visible row above it.
        val shouldHideHeader = currentItemHidden
        val previousPosition = if (previousItemHidden) previousVisiblePosition(position) else position - 1


        val showAlphabet =
            isShowAlphabet && (previousPosition < 0 || getTextToShowInBubble(position) != getTextToShowInBubble(
                previousPosition
            )) && !shouldHideHeader

        (holder as? ViewHolder)?.setUser(getItemAt(position), showAlphabet, selectedUserId)

    }

    /**
     * Walks upward past hidden rows. It returns -1 when every row above is hidden, which makes the
     * caller treat the row as first in its section.
     */
    private fun previousVisiblePosition(position: Int): Int {
        var previous = position - 1
        while (previous >= 0 && getItemAt(previous).userId in hiddenUserIds) {
            previous--
        }
        return previous
    }

    /**
     * The position is clamped into range. With 5 items, -1 reads item 0 and 7 reads item 4. An
     * empty list, an invalid model or an empty name all give "".
     */
    override fun getTextToShowInBubble(position: Int): String {
        if (getCount() == 0) {
            return ""
        }
        val fixedPosition = if (position < 0) 0 else if (position >= getCount()) getCount() - 1 else position
        val user = getItemAt(fixedPosition)
        return when {
            user.isValid && user.displayName.isNotEmpty() -> user.displayName[0].toString().uppercase()
            else -> ""
        }
    }

    private inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.user_item, parent) {

        private val avatar: AvatarView by bindView(R.id.beekeeper_user_avatar)
        private val displayName: TextView by bindView(R.id.beekeeper_user_display_name)
        private val displayNameExtension: TextView by bindView(R.id.beekeeper_user_display_name_extension)
        private val alphabet: TextView by bindView(R.id.beekeeper_user_alphabet)
        private val alphabetDivider: View by bindView(R.id.beekeeper_user_alphabet_divider)
        private val checkBox: TintableCheckBox by bindView(R.id.beekeeper_user_checkbox)
        private val checkMark: View by bindView(R.id.beekeeper_user_checkmark)

        init {
            alphabet.setTextColor(colors.link)
            checkBox.setTintColor(colors.link)

            // adapterPosition can be NO_POSITION while the row is being removed or laid out, so
            // such clicks are dropped. Items that are null or no longer valid are also ignored.
            itemView.setOnClickListener {
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                val item = getItem(position)
                if (item?.isValid == true) {
                    onItemClickListener?.invoke(item)
                }
            }
        }

        /**
         * The bubble text is read at adapterPosition, less one when the adapter has a header row.
         */
        fun setUser(user: ProfileRealmModel, showAlphabet: Boolean, singleUserSelectId: String? = null) {
            hideItemIfNeeded(user)
            if (showAlphabet) {
                alphabet.text =
                    getTextToShowInBubble(if (hasHeader()) adapterPosition - 1 else adapterPosition)
                alphabet.setVisible(true)
                alphabetDivider.setVisible(true)
            } else {
                // INVISIBLE keeps the letter column's width so names stay aligned while the
                // alphabet is on. GONE removes the column entirely.
                alphabet.visibility = if (isShowAlphabet) View.INVISIBLE else View.GONE
                alphabetDivider.setVisible(false)
            }

            checkBox.setVisible(isShowCheckboxes)
            // The single-selection checkmark appears only in non-checkbox mode, and only for the
            // row whose userId equals singleUserSelectId.
            checkMark.setVisible(!isShowCheckboxes && singleUserSelectId == user.userId)
            displayName.text = user.displayName
            displayNameExtension.text = user.displayNameExtension

            avatar.setAvatarUrl(user.avatar, glide)
            checkBox.isChecked = selectedUserIds.contains(user.id)

            // Both branches set every property because holders are recycled, so a row that was
            // once disabled must be fully reset.
            if (disabledUserIds.contains(user.id)) {
                itemView.isClickable = false
                displayName.alpha = DISABLED_ALPHA
                displayNameExtension.alpha = DISABLED_ALPHA
                avatar.alpha = DISABLED_ALPHA
                checkBox.alpha = DISABLED_ALPHA
            } else {
                itemView.isClickable = true
                displayName.alpha = 1.0f
                displayNameExtension.alpha = 1.0f
                avatar.alpha = 1.0f
                checkBox.alpha = 1.0f
            }
        }

        private fun hideItemIfNeeded(user: ProfileRealmModel) {
            val layoutParams = itemView.layoutParams

            if (layoutParams != null) {
                // Modify the layoutParams to hide the item
                val height = if (user.userId in hiddenUserIds) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = height
            }
            // Reassigning the params makes the view relayout with the new height.
            itemView.layoutParams = layoutParams
        }
    }
}

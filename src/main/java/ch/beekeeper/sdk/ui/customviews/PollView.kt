/*
 * A RadioGroup that shows poll options, either as clickable radio buttons before voting or as
 * result rows with animated vote-ratio bars after. setOptions reuses existing children by
 * position, rebuilds all of them when the voted flag flips, and trims any extras. It then fills
 * each row through getVoteView or getVotedView. getVotedView queues bar animators in the shared
 * animators list, which setOptions clears before each pass and plays together afterwards. Row tags
 * keep the previous option id and ratio, so the next call animates from the old value.
 */
package ch.beekeeper.sdk.ui.customviews

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import ch.beekeeper.sdk.core.utils.QuantityStrings
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import kotlin.math.min

class PollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RadioGroup(context, attrs) {

    private var hasVoted: Boolean = false
    /**
     * Holds only the animators created during the current setOptions pass.
     */
    private val animators: MutableList<Animator> = ArrayList()

    /**
     * A child at the position is reused and cast to TintableRadioButton; color only reaches newly
     * created buttons, so reused ones keep their first color.
     */
    private fun getVoteView(position: Int, option: PollOptionRealmModel, checkable: Boolean, @ColorInt color: Int): View =
        if (position < childCount) {
            getChildAt(position) as TintableRadioButton
        } else {
            TintableRadioButton(context, color).also(::addView)
        }.apply {
            (layoutParams as LinearLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                // The negative margin shifts the button left by radio_button_padding.
                leftMargin = -this@PollView.dimen(R.dimen.radio_button_padding)
            }
            // The tag holds the whole option for this button.
            tag = option
            setTextAppearance(context, R.style.Beekeeper_Poll_Title)
            text = option.text
            isClickable = checkable
        }

    private fun getVotedView(position: Int, option: PollOptionRealmModel, votes: Int, @ColorInt color: Int): View {
        val view: View =
            if (position < childCount) getChildAt(position)
            else {
                val inflater = LayoutInflater.from(context)
                inflater.inflate(R.layout.poll_voted, this, false).also(::addView)
            }

        val optionTextView: TextView = view.findViewById(R.id.beekeeper_option_text)
        optionTextView.text = option.text

        val optionVotesCountTextView: TextView = view.findViewById(R.id.beekeeper_option_votes_count)
        val votesText: CharSequence = QuantityStrings.get(context, R.plurals.label_votes, option.voteCount)
        optionVotesCountTextView.text = votesText

        val ratioView: RatioView = view.findViewById(R.id.beekeeper_option_votes_bar)
        // The row tag holds the option id it last showed; the old ratio is reused only when the id
        // matches, otherwise the bar animates from 0.
        val oldOptionId = if (view.tag != null) view.tag as Int else 0
        val oldRatio: Float = if (oldOptionId == option.id) ratioView.tag as Float else 0f
        view.tag = option.id

        // votes is the total; for example, 3 of 8 votes gives 0.375, animated from 0.25 if that
        // was stored. A total of 0 gives 0 instead of dividing by zero.
        val newRatio = if (votes != 0) option.voteCount / votes.toFloat() else 0f
        ratioView.tag = newRatio
        ratioView.color = color
        // An unchanged ratio adds no animator, so the bar stays as it is.
        if (oldRatio != newRatio) {
            val animator = ObjectAnimator.ofFloat(ratioView, "ratio", oldRatio, newRatio)
            animator.interpolator = DecelerateInterpolator(2f)
            animator.duration = 300
            animators.add(animator)
        }

        return view
    }

    @JvmOverloads
    fun setOptions(
        options: List<PollOptionRealmModel>,
        hasVoted: Boolean,
        voteCount: Int,
        @ColorInt color: Int,
        checkable: Boolean,
        limit: Int = Int.MAX_VALUE,
    ) {
        // Vote and result rows are different view types, so changing modes drops every child;
        // otherwise only children past options.size are removed.
        if (this.hasVoted != hasVoted) {
            removeAllViews()
        } else {
            while (childCount > options.size) {
                removeViewAt(childCount - 1)
            }
        }

        this.hasVoted = hasVoted
        animators.clear()
        // Builds at most limit rows.
        for (i in 0 until min(options.size, limit)) {
            val option = options[i]
            if (hasVoted) {
                getVotedView(i, option, voteCount, color)
            } else {
                getVoteView(i, option, checkable, color)
            }
        }

        // All bar animations play at once; when no ratio changed, the set is empty.
        val set = AnimatorSet()
        set.playTogether(animators)
        set.start()
    }
}

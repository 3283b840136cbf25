/*
 * Shows a shortened preview of a stream post on top of PostView, with the post's text placed in
 * one truncating text view. updateText uses a feature flag to choose between sanitized HTML and
 * plain text with mentions. updatePoll shows the poll together with a button and an overlay. The
 * init block hides the full text view and the comments header, and taps on the comment counter
 * pass the loaded post to the comment listener.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.html.PostsHtmlSanitizer
import ch.beekeeper.sdk.core.utils.html.utils.htmlSpanned
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import com.bumptech.glide.RequestManager

import kotterknife.bindView

open class PostPreviewView(
    context: Context,
    translationController: TranslationController,
    glide: RequestManager,
) : PostView(
    context, translationController, glide
) {
    /**
     * Looked up lazily by id through kotterknife on first access.
     */
    internal val truncatedText: TruncatingTextView by bindView(R.id.stream_post_text_truncated)

    override fun updateText() {
        postData.item?.let {
            if (featureFlags.shouldShowRichTextInPosts()) {
                showRichText(it)
            } else {
                showPlainText(it)
            }
        }
    }

    /**
     * Sets [text] on [textView] with the post's mentions applied in the link color.
     */
    override fun setTextWithMentions(textView: TextView, text: String) {
        // With no loaded post the text view is left alone, so any earlier text stays.
        postData.item?.let {
            textView.text = MentionUtils.applyStreamMentions(
                text,
                it.mentionDetails,
                colors.link
            )
        }
    }

    override fun updatePoll() {
        postData.item?.apply {
            pollView.setOptions(options, isVoted, voteCount, colors.link, false, POLL_OPTION_LIMIT)
            pollView.tag = false
            // When there are no options, the button loses its background and is hidden along with
            // the overlay. Otherwise the stored background is put back, because an earlier empty
            // poll may have cleared it.
            if (options.isEmpty()) {
                pollButton.background = null
                pollButton.setVisible(false)
                pollOverlay.setVisible(false)
            } else {
                pollOverlay.setVisible(true)
                pollButton.setVisible(true)
                pollButton.background = pollButtonBackground
                pollButton.setText(R.string.btn_view_poll)
            }
        }
    }

    /**
     * Passes the listener to both text views as well, so taps on the preview text reach the same
     * listener as taps on the card.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(listener)
        truncatedText.setOnClickListener(listener)
        translatedText.setOnClickListener(listener)
    }

    private fun showPlainText(post: PostRealmModel) {
        // Null and empty text both hide the view, so a post with no text shows no text line.
        if (post.text.isNullOrEmpty()) {
            truncatedText.setVisible(false)
        } else {
            truncatedText.setVisible(true)
            setTextWithMentions(truncatedText, post.text ?: "")
            // Lets the mention and URL spans in the text respond to taps.
            truncatedText.movementMethod = LinkMovementMethod.getInstance()
            truncatedText.setLinkTextColor(colors.link)
        }
    }

    private fun showRichText(post: PostRealmModel) {
        if (post.html.isNullOrEmpty()) {
            truncatedText.setVisible(false)
        } else {
            truncatedText.setVisible(true)
            // The HTML is sanitized before it becomes spans, and link taps are sent to
            // LinkHandler.handleUrlAction.
            truncatedText.text = PostsHtmlSanitizer.sanitize(post.html ?: "")
                .htmlSpanned(truncatedText.paint, LinkHandler.handleUrlAction)
            truncatedText.movementMethod = LinkMovementMethod.getInstance()
            truncatedText.setLinkTextColor(colors.link)
        }
    }

    init {
        // Hidden because the preview shows its text only in truncatedText.
        text.setVisible(false)
        commentsHeader.setVisible(false)
        labelView.singleLine = true
        commentCounter.setOnClickListener {
            postData.item?.let {
                commentButtonClickListener?.invoke(it)
            }
        }
    }

    companion object {
        private const val POLL_OPTION_LIMIT = 3
    }
}

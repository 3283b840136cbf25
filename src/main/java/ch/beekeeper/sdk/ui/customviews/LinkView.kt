/*
 * A card view for a link attachment that shows title, optional description, URL and a preview
 * image, and opens the URL when tapped. setAttachment stores the link and reset clears it; both
 * then call updateViews, which hides the whole view when no link is held. The image is loaded
 * through Glide with the session's credentials and falls back to a tinted placeholder.
 * Dependencies are injected from the UI component in init, before the layout and colors are used.
 */
package ch.beekeeper.sdk.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import javax.inject.Inject
import kotterknife.bindView

@SuppressLint("ViewConstructor")
class LinkView(context: Context, private val glide: RequestManager) : AttachmentView<LinkRealmModel>(context) {

    @Inject
    lateinit var colors: BeekeeperColors

    /**
     * The current attachment; the click listener reads it at tap time, so a tap after reset does
     * nothing.
     */
    private var link: LinkRealmModel? = null

    @Inject
    lateinit var userSession: UserSession

    private val titleView: TextView by bindView(R.id.beekeeper_linkview_title)
    private val descriptionView: TextView by bindView(R.id.beekeeper_linkview_description)
    private val iconView: ImageView by bindView(R.id.beekeeper_linkview_icon)
    private val urlView: TextView by bindView(R.id.beekeeper_linkview_url)
    /**
     * Built on first use from the cell corner radius dimension, then shared by every image load of
     * this view.
     */
    private val cornersTransformation: RoundedCorners by lazy {
        RoundedCorners(dimen(R.dimen.cell_corner_radius))
    }

    init {
        // Injection has to come first, since colors is read a few lines below and userSession is
        // needed for image loads.
        context.provideUIComponent().inject(this)
        setContentView(R.layout.customviews_linkview)
        // Full width and content height, since this view is created in code rather than from XML.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        setOnClickListener {
            link?.url?.let { LinkHandler.handle(context, it) }
        }
        titleView.setTextColor(colors.link)
    }

    private fun updateViews() {
        val link = link

        // With no link the icon is cleared and the view hidden, so a recycled view does not
        // briefly show the previous link's image.
        if (link == null) {
            iconView.setImageDrawable(null)
            setVisible(false)
        } else {
            titleView.text = link.title.trim()
            // A null or empty description hides its view entirely rather than leaving a blank
            // line.
            if (!link.description.isNullOrEmpty()) {
                descriptionView.setVisible(true)
                descriptionView.text = link.description
            } else {
                descriptionView.setVisible(false)
            }
            loadImage(link)
            urlView.text = link.url
            setVisible(true)
        }
    }

    private fun loadImage(link: LinkRealmModel) {
        // A link without imageUrl shows the placeholder straight away and skips Glide.
        val imageUrl = link.imageUrl ?: run {
            loadDefaultImage()
            return
        }
        // The load extension can return null, ending the safe-call chain. In that case the elvis
        // branch shows the placeholder. When the request is built, the image is center-cropped,
        // given rounded corners and cross-faded in.
        glide.load(imageUrl, userSession.userCredentials)
            ?.transform(CenterCrop(), cornersTransformation)
            ?.transition(DrawableTransitionOptions.with(CrossFadeTransitionFactory(false)))
            ?.into(iconView)
            ?.run {
                // Clears the tint that loadDefaultImage may have set earlier, so the loaded
                // picture shows in its real colors.
                iconView.setColorFilter(null)
            } ?: loadDefaultImage()
    }

    private fun loadDefaultImage() {
        iconView.apply {
            setImageResource(R.drawable.link_placeholder)
            // The placeholder is tinted with the action button color; a later successful load
            // removes this filter again.
            setColorFilter(iconView.color(R.color.action_button))
        }
    }

    override fun setAttachment(attachment: LinkRealmModel) {
        this.link = attachment
        updateViews()
    }

    /**
     * Called to clear the view for reuse: dropping the link makes updateViews hide the view and
     * clear the icon.
     */
    override fun reset() {
        link = null
        updateViews()
    }
}

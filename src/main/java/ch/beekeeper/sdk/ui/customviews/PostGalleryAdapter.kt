package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.view.View
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The media of one post as cards for [PostGalleryView]; a click on a card is reported through
 * [clickedMedia].
 */
class PostGalleryAdapter(
    private val context: Context,
    private val glide: RequestManager,
    private val elevation: Float,
) {
    private val clickedMediaSubject = PublishSubject.create<MediumRealmModel>()
    private var media: List<MediumRealmModel> = emptyList()
    private var postId: Int? = null
    private var currentImageMap: Map<Int, Int> = emptyMap()

    val clickedMedia: Observable<MediumRealmModel>
        get() = clickedMediaSubject

    val count: Int
        get() = media.size

    /**
     * The card index last shown for this post, so the gallery can return to it.
     */
    val currentIndex: Int
        get() = postId?.let { currentImageMap[it] } ?: 0

    fun setPost(post: PostRealmModel?) {
        postId = post?.id
        media = post?.media?.toList().orEmpty()
    }

    fun setCurrentImageMap(currentImageMap: Map<Int, Int>) {
        this.currentImageMap = currentImageMap
    }

    fun getView(position: Int): View {
        val medium = media[position]
        return MediumCardView(context, glide, elevation).apply {
            this.medium = medium
            setOnClickListener { clickedMediaSubject.onNext(medium) }
        }
    }

    fun clear(view: View) {
        (view as? MediumCardView)?.medium = null
    }
}

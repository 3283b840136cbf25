/*
 * Pages through images with one ImageFragment per position, built from the image URL, preview URL
 * and optional video intent at the same index of three parallel arrays.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ch.beekeeper.sdk.ui.fragments.ImageFragment

/**
 * A FragmentPagerAdapter that makes the ability of displaying [ImageFragment]s inside a [ViewPager].
 */
class ImagePagerAdapter(fm: FragmentManager,
                        private val previewUrls: Array<String>,
                        private val imageUrls: Array<String>,
                        private val videoIntents: Array<Intent?>)
    : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int) = ImageFragment.Builder(imageUrls[position])
            .previewUrl(previewUrls[position])
            .videoIntent(videoIntents[position])
            .build()

    /**
     * Only imageUrls sets the page count, so previewUrls and videoIntents must be at least as long
     * or getItem throws.
     */
    override fun getCount() = imageUrls.size
}

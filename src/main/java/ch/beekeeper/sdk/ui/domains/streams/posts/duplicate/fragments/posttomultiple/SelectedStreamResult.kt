/*
 * Carries one chosen stream back to the caller inside a fragment result bundle as a Parcelable.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.posttomultiple

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedStreamResult(
    val id: Int,
    val name: String,
    val iconPath: String?,
    val isDisabled: Boolean,
) : Parcelable

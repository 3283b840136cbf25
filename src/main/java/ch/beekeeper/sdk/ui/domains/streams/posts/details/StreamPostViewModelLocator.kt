/*
 * Supplies the StreamPostViewModel through a function shaped like a property delegate getter.
 * invoke ignores both of its arguments and builds a ViewModelProvider from the stored activity and
 * that activity's viewModelFactory.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewmodels.StreamPostViewModel

import kotlin.reflect.KProperty

class StreamPostViewModelLocator(private val activity: Activity) :
    Function2<Activity, KProperty<*>, ViewModel> {

    /**
     * The provider looks the ViewModel up by class in the activity's store, so repeated calls for
     * one activity return the same instance.
     */
    override fun invoke(notUsed: Activity, property: KProperty<*>): ViewModel {
        return ViewModelProvider(activity, activity.viewModelFactory)
            .get(StreamPostViewModel::class.java)
    }
}

/*
 * Holds the stream chosen when moving a post, observable as LiveData; null until one is set.
 */
package ch.beekeeper.sdk.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel

class MovePostStreamSelectorViewModel : ViewModel() {

    val selectedStream = MutableLiveData<StreamRealmModel?>()
}

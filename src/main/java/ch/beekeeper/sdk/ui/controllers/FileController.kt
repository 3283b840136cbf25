/*
 * Exposes one stored medium as single-item data for the UI. The medium is looked up by id in the
 * persisted Realm when getMedia is called.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context

import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel

@Deprecated("Should be refactored into FileRepository")
class FileController(context: Context) : BaseController(context) {

    fun getMedia(id: Int): SingleItemData<MediumRealmModel> {
        return RealmSingleItemData(
            item = Repository.getMediumById(getPersistedRealm(), id)
        )
    }
}

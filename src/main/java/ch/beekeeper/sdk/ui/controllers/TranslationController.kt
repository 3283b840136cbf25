/*
 * Loads post and comment translations as observable single-item data keyed by id, and deletes
 * them. Each getter builds a Realm query on the id, and its updater requests the translation in
 * the language from LanguageUtils. The updater then commits the result with create-or-update, so
 * the item the query sees is replaced. The delete methods commit delete-if-exists transactions on
 * the same id field. languageUtils is field-injected in init, so it is set before any getter or
 * updater can use it.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.extensions.trueOrNull
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Completable
import javax.inject.Inject

@Deprecated("Should be refactored into PostRepository and CommentRepository")
class TranslationController(context: Context) : BaseController(context) {

    @Inject
    lateinit var languageUtils: LanguageUtils

    init {
        // Injection runs during construction because getTargetLanguage reads the lateinit
        // languageUtils, which would throw if read before being set.
        provideUIComponent(context).inject(this)
    }

    fun getTargetLanguage(): String = languageUtils.getTranslationTargetLanguage()

    fun getPostTranslation(postId: Int, richTextFeatureFlagEnabled: Boolean): SingleItemData<PostTranslationRealmModel> {
        val realmQuery = getPersistedRealm().where(PostTranslationRealmModel::class.java).equalTo("id", postId)
        return RealmResultsSingleItemData(realmQuery).apply {
            // getTargetLanguage() is called each time the updater runs, so a changed target
            // language is used on the next refresh even though the stored row is matched by id
            // alone.
            updater = {
                call(client.translations.getPostTranslation(postId, getTargetLanguage(), richTextFeatureFlagEnabled.trueOrNull()))
                    .flatMapCompletable { translation ->
                        accountRealmTransactionHandler.commit(CreateOrUpdateTransaction(translation))
                    }
            }
        }
    }

    fun getCommentTranslation(commentId: Int): SingleItemData<CommentTranslationRealmModel> {
        val realmQuery = getPersistedRealm().where(CommentTranslationRealmModel::class.java).equalTo("id", commentId)
        return RealmResultsSingleItemData(realmQuery).apply {
            updater = {
                call(client.translations.getCommentTranslation(commentId, getTargetLanguage()))
                    .flatMapCompletable { translation ->
                        accountRealmTransactionHandler.commit(CreateOrUpdateTransaction(translation))
                    }
            }
        }
    }

    /**
     * Post and comment translations are separate models, so deleting a post translation leaves a
     * comment translation with the same id in place.
     */
    fun deletePostTranslation(postId: Int): Completable {
        return accountRealmTransactionHandler.commit(DeleteIfExistsTransaction(PostTranslationRealmModel::class.java, "id", postId))
    }

    fun deleteCommentTranslation(commentId: Int): Completable {
        return accountRealmTransactionHandler.commit(DeleteIfExistsTransaction(CommentTranslationRealmModel::class.java, "id", commentId))
    }
}

/*
 * Flattens poll options into a Bundle as three parallel lists and rebuilds them, and also compares
 * two option lists by id and text. Both directions share the key constants, and fromBundle assumes
 * that index i in every list belongs to the same option, as toBundle writes them.
 */
package ch.beekeeper.sdk.ui.domains.streams.utils

import android.os.Bundle
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel

object PollUtils {

    private const val KEYS_TEXTS = "texts"
    private const val KEYS_VOTES = "votes"
    private const val KEY_IDS = "ids"

    fun toBundle(options: List<PollOptionRealmModel>): Bundle {
        val ids = ArrayList<Int>()
        val texts = ArrayList<String>()
        val votes = ArrayList<Int>()
        options.forEach { option ->
            ids.add(option.id)
            texts.add(option.text)
            votes.add(option.voteCount)
        }
        return Bundle().apply {
            putIntegerArrayList(KEY_IDS, ids)
            putStringArrayList(KEYS_TEXTS, texts)
            putIntegerArrayList(KEYS_VOTES, votes)
        }
    }

    fun fromBundle(bundle: Bundle): List<PollOptionRealmModel> {
        val ids = bundle.getIntegerArrayList(KEY_IDS)
        val texts = bundle.getStringArrayList(KEYS_TEXTS)
        val votes = bundle.getIntegerArrayList(KEYS_VOTES)

        // If any list is missing, as in a bundle not written by toBundle, the result is no options
        // rather than a partial list.
        return if (ids == null || texts == null || votes == null) {
            emptyList()
        } else {
            // The loop runs over the length of the id list; texts and votes must be at least that
            // long, or indexing throws.
            ids.indices.map { index ->
                PollOptionRealmModel(
                    id = ids[index],
                    text = texts[index],
                    voteCount = votes[index]
                )
            }
        }
    }

    /**
     * Compares in order, position by position, and ignores vote counts, so [1:"a" 3 votes] and
     * [1:"a" 5 votes] are equal.
     */
    fun equals(options1: List<PollOptionRealmModel>, options2: List<PollOptionRealmModel>): Boolean {
        if (options1.size != options2.size) return false
        val iterator1 = options1.iterator()
        val iterator2 = options2.iterator()

        while (iterator1.hasNext() && iterator2.hasNext()) {
            val option1 = iterator1.next()
            val option2 = iterator2.next()
            if (option1.text != option2.text || option1.id != option2.id) return false
        }
        return true
    }
}

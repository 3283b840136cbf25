/*
 * Gson type token whose subclass keeps the nullable List<FileUploadIdPair?> type available at
 * runtime.
 */
package ch.beekeeper.features.chat.ui.chat

import ch.beekeeper.sdk.core.domains.files.models.FileUploadIdPair
import com.google.gson.reflect.TypeToken

class ChatFragmentOnActivityResultFromJson1 : TypeToken<List<FileUploadIdPair?>?>()

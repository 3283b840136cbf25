package ch.beekeeper.sdk.ui.utils.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.ui.activities.Activity

/**
 * A utility class for picking images or videos from the device's gallery using the Activity Result API.
 * Supports both single and multiple selection modes and automatically handles permission persistence.
 *
 * This class provides a lifecycle-aware way to integrate gallery picking into activities or fragments.
 * It registers launchers when the lifecycle owner is created and provides a simple pick() method.
 *
 * @param registry The ActivityResultRegistry for launching the picker.
 * @param lifecycleOwner The lifecycle owner (activity or fragment) to attach observers.
 * @param context The context used for permission handling.
 * @param multiple Whether to allow multiple selection.
 * @param callback Callback invoked with the list of selected URIs.
 */
class GalleryPicker(
    private val registry: ActivityResultRegistry,
    lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val multiple: Boolean = true,
    private val callback: (List<Uri>) -> Unit,
) : DefaultLifecycleObserver {

    /**
     * Secondary constructor for use with an Activity.
     *
     * @param activity The activity to use for registry and lifecycle.
     * @param multiple Whether to allow multiple selection.
     * @param callback Callback invoked with the list of selected URIs.
     */
    constructor(
        activity: Activity,
        multiple: Boolean = true,
        callback: (List<Uri>) -> Unit = {},
    ) : this(
        registry = activity.activityResultRegistry,
        lifecycleOwner = activity,
        context = activity,
        multiple = multiple,
        callback = callback,
    )

    /**
     * Secondary constructor for use with a Fragment.
     *
     * @param fragment The fragment to use for registry and lifecycle.
     * @param multiple Whether to allow multiple selection.
     * @param callback Callback invoked with the list of selected URIs.
     */
    constructor(
        fragment: Fragment,
        multiple: Boolean = true,
        callback: (List<Uri>) -> Unit = {},
    ) : this(
        registry = fragment.requireActivity().activityResultRegistry,
        lifecycleOwner = fragment,
        context = fragment.requireContext(),
        multiple = multiple,
        callback = callback,
    )

    private var pickMediaResult: ActivityResultLauncher<PickVisualMediaRequest>? = null

    private val key: String = nextKey(registry)

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Called when the lifecycle owner is created.
     * Registers the gallery picker launcher for single or multiple selection.
     *
     * @param owner The lifecycle owner.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(owner: LifecycleOwner) {
        // Both contracts take the same request type but produce different outputs, so they are
        // cast to a shared Any? output and told apart in the callback.
        val contract = (
            if (multiple) {
                ActivityResultContracts.PickMultipleVisualMedia()
            } else {
                ActivityResultContracts.PickVisualMedia()
            }
            ) as ActivityResultContract<PickVisualMediaRequest, Any?>
        // Registration happens in onCreate because the registry needs to register before the owner
        // reaches the started state.
        pickMediaResult = registry.register(
            key,
            owner,
            contract,
        ) { result: Any? ->
            // Single selection yields a Uri, multiple selection a list of them
            val uris: List<Uri> = when (result) {
                is Uri -> listOf(result)
                is List<*> -> result.filterIsInstance<Uri>()
                else -> {
                    logError("Unexpected result from gallery picker: $result")
                    emptyList()
                }
            }
            // Permissions are persisted before the callback so that the receiver can rely on
            // long-lived read access.
            uris.forEach { setPermissions(it, context) }
            // A cancelled pick yields null or an empty list, and the callback is then skipped
            // rather than called with nothing.
            if (uris.isNotEmpty()) callback(uris)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        releaseKey(registry, key)
    }

    /**
     * Attempts to persist read permissions for the selected URI.
     * Logs any exceptions encountered.
     *
     * @param uri The URI to grant permissions for.
     * @param context The context to use.
     */
    private fun setPermissions(uri: Uri, context: Context) {
        try {
            context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (t: Throwable) {
            Logging.exception(javaClass.name, t)
        }
    }

    /**
     * Launches the gallery picker for the specified media type.
     * Must be called after the lifecycle launchers are registered.
     *
     * @param type The type of media to pick (image or video).
     */
    fun pick(type: ActivityResultContracts.PickVisualMedia.VisualMediaType = ActivityResultContracts.PickVisualMedia.ImageOnly) {
        // Launching before onCreate leaves the launcher null, which the elvis turns into an
        // exception.
        pickMediaResult?.launch(PickVisualMediaRequest(type))
            ?: throw IllegalStateException("Register must be called before pick")
    }

    private companion object {
        /**
         * Base key used for registering the picker launcher.
         */
        const val KEY = "gallery_picker"

        private val usedKeys = WeakHashMap<ActivityResultRegistry, MutableSet<String>>()

        private fun nextKey(registry: ActivityResultRegistry): String = synchronized(usedKeys) {
            val used = usedKeys.getOrPut(registry) { mutableSetOf() }
            generateSequence(0) { it + 1 }
                .map { index -> if (index == 0) KEY else "$KEY#$index" }
                .first { it !in used }
                .also { used.add(it) }
        }

        private fun releaseKey(registry: ActivityResultRegistry, key: String) {
            synchronized(usedKeys) { usedKeys[registry]?.remove(key) }
        }
    }
}

package ch.beekeeper.sdk.ui.utils.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import ch.beekeeper.sdk.core.utils.CacheFileManager
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.IntentUtils

/**
 * A utility object for handling file picking via intents.
 * Includes builder for creating file picker intents and parser for processing results.
 */
object FilePickerIntent {

    private const val MEDIA_TYPE_FILES = "*/*"
    private const val MEDIA_TYPE_IMAGES = "image/*"
    private const val MEDIA_TYPE_VIDEOS = "video/*"

    private const val CAMERA_IMAGE_FILE_NAME = "cam-capture.jpg"
    private const val CAMERA_VIDEO_FILE_NAME = "cam-capture.mp4"

    /**
     * Builder class for creating file picker intents.
     * Supports configuration of storage, camera, media types, and multiple selection.
     *
     * @param context The context used to create the intent and resolve resources.
     */
    class Builder(private val context: Context) {

        /**
         * Images are the default media type until videos(), files() or mimeTypes() replace the
         * whole set.
         */
        private val mediaTypes = mutableSetOf<String>().also { it.add(MEDIA_TYPE_IMAGES) }
        private var includeStorage = true
        private var includeCamera = true
        private var multiple: Boolean = true
        private var title: CharSequence? = null

        /**
         * Sets whether to include storage picker in the intent.
         *
         * @param includeStorage True to include storage picker, false otherwise.
         * @return This builder for chaining.
         */
        fun includeStorage(includeStorage: Boolean): Builder {
            this.includeStorage = includeStorage
            return this
        }

        /**
         * Sets whether to include camera in the intent.
         *
         * @param includeCamera True to include camera options, false otherwise.
         * @return This builder for chaining.
         */
        fun includeCamera(includeCamera: Boolean): Builder {
            this.includeCamera = includeCamera
            return this
        }

        /**
         * Configures the builder to allow video selection or capture.
         * Clears existing media types and sets to video only.
         *
         * @return This builder for chaining.
         */
        fun videos(): Builder {
            mediaTypes.clear()
            mediaTypes += MEDIA_TYPE_VIDEOS
            return this
        }

        /**
         * Configures the builder to allow any file selection.
         * Clears existing media types and sets to all files.
         *
         * @return This builder for chaining.
         */
        fun files(): Builder {
            mediaTypes.clear()
            mediaTypes += MEDIA_TYPE_FILES
            return this
        }

        /**
         * Sets specific MIME types for file selection.
         * Clears existing media types and adds the provided ones.
         *
         * @param mimeTypes Collection of MIME type strings to allow.
         * @return This builder for chaining.
         */
        fun mimeTypes(mimeTypes: Collection<String>): Builder {
            this.mediaTypes.clear()
            this.mediaTypes.addAll(mimeTypes)
            return this
        }

        /**
         * Sets whether multiple file selection is allowed.
         *
         * @param multiple True to allow multiple selection, false otherwise.
         * @return This builder for chaining.
         */
        fun multiple(multiple: Boolean): Builder {
            this.multiple = multiple
            return this
        }

        /**
         * Sets the title for the file picker chooser using a string resource ID.
         *
         * @param resId The resource ID of the title string.
         * @return This builder for chaining.
         */
        fun title(resId: Int): Builder {
            return title(context.getString(resId))
        }

        /**
         * Sets the title for the file picker chooser.
         *
         * @param title The title string.
         * @return This builder for chaining.
         */
        fun title(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        /**
         * Builds and returns the configured file picker intent.
         *
         * @return The configured chooser intent for file picking.
         */
        fun build(): Intent {
            // Without storage, an empty Intent is wrapped so the chooser can still list the camera
            // intents added as initial intents.
            var intent = if (includeStorage) {
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                    type = MEDIA_TYPE_FILES
                    putExtra(Intent.EXTRA_MIME_TYPES, mediaTypes.toTypedArray())
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                }
            } else {
                Intent()
            }

            intent = Intent.createChooser(intent, title)

            if (includeCamera) {
                val cameraIntents = mutableListOf<Intent>()

                if (MEDIA_TYPE_IMAGES in mediaTypes) {
                    val camImage = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // The capture goes to a fixed cache file name, which the Parser later looks up
                    // by the same name to detect a camera result.
                    val imageFile = CacheFileManager.createCacheFile(context, CAMERA_IMAGE_FILE_NAME)
                    val uriCamImage = FileUtils.fromFile(context, imageFile)
                    camImage.putExtra(MediaStore.EXTRA_OUTPUT, uriCamImage)
                    cameraIntents.add(camImage)
                    // The camera app writes into a URI owned by this app, so it needs an explicit
                    // grant for that URI.
                    IntentUtils.grantPermissionForUri(context, uriCamImage, camImage)
                }

                if (MEDIA_TYPE_VIDEOS in mediaTypes) {
                    val camVideo = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    val videoFile = CacheFileManager.createCacheFile(context, CAMERA_VIDEO_FILE_NAME)
                    val uriCamVideo = FileUtils.fromFile(context, videoFile)
                    camVideo.putExtra(MediaStore.EXTRA_OUTPUT, uriCamVideo)
                    // A quality value of 1 requests high quality capture; the duration limit is
                    // read from resources in seconds.
                    camVideo.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                    camVideo.putExtra(MediaStore.EXTRA_DURATION_LIMIT, context.resources.getInteger(R.integer.video_max_length))
                    cameraIntents.add(camVideo)
                    IntentUtils.grantPermissionForUri(context, uriCamVideo, camVideo)
                }

                // The camera intents sit beside the chooser's main target, so the user picks
                // either storage or a capture app.
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toTypedArray())
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return intent
        }
    }

    /**
     * Parser class for processing results from the file picker intent.
     * Handles extracting URIs from the result intent, including camera captures.
     */
    class Parser {
        /**
         * Extracts the list of selected file URIs from the result intent.
         * Handles both single and multiple selections, and camera captures.
         *
         * @param context The context used to access files and resources.
         * @param intent The result intent from the file picker, may be null.
         * @return List of URIs for the selected files.
         */
        fun getFiles(context: Context, intent: Intent?): List<Uri> {
            val files = mutableListOf<Uri>()

            // Camera files are checked first: if a capture file exists it wins over any URIs in
            // the result intent, and only one captured file is ever returned.
            val camImageFile = getCamImageFile(context)
            if (camImageFile.exists()) {
                // Renaming to a unique name frees the fixed capture name for the next capture and
                // keeps earlier results from being overwritten.
                val newFile = CacheFileManager.createCacheFile(context, UUIDUtils.createUUID() + ".jpg")
                // If the rename fails, the code falls through to the video file and then to the
                // intent data.
                if (camImageFile.renameTo(newFile)) {
                    val renamedUri = Uri.fromFile(newFile)
                    files += renamedUri
                    return files
                }
            }

            val camVideoFile = getCamVideoFile(context)
            if (camVideoFile.exists()) {
                val newFile = CacheFileManager.createCacheFile(context, UUIDUtils.createUUID() + ".mp4")
                if (camVideoFile.renameTo(newFile)) {
                    val renamedUri = Uri.fromFile(newFile)
                    files += renamedUri
                    return files
                }
            }

            if (intent != null) {
                val clipData = intent.clipData
                // Only the read grant is kept, because takePersistableUriPermission accepts just
                // the read and write bits.
                val takeFlags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i).uri!!
                        files += uri
                        persistPermissions(uri, takeFlags, context)
                    }
                } else {
                    intent.data?.let { uri ->
                        files += uri
                        persistPermissions(uri, takeFlags, context)
                    }
                }
            }

            return files
        }

        private fun getCamImageFile(context: Context) = CacheFileManager.createCacheFile(context, CAMERA_IMAGE_FILE_NAME)

        private fun getCamVideoFile(context: Context) = CacheFileManager.createCacheFile(context, CAMERA_VIDEO_FILE_NAME)

        private fun persistPermissions(uri: Uri, takeFlags: Int, context: Context) {
            try {
                context.contentResolver.takePersistableUriPermission(uri, takeFlags)
            } catch (e: Throwable) {
                // Persisting the permission is best effort; failures are ignored
            }
        }
    }
}

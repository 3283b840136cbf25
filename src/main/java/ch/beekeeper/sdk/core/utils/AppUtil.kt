package ch.beekeeper.sdk.core.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.extensions.toUri
import com.jakewharton.processphoenix.ProcessPhoenix

object AppUtil {

    private const val SELF_SERVICE_URL = "https://beekeeper.beekeeper.io"

    private var isDebugApp: Boolean? = null

    /**
     * Returns false until init or isDebugApp has filled the cache, so call init early.
     */
    fun isDebugBuild(): Boolean {
        return isDebugApp == true
    }

    fun init(context: Context) {
        isDebugApp(context)
    }

    /**
     * Reads DEBUG from the app's generated BuildConfig by reflection once and caches it; any
     * lookup failure is rethrown as RuntimeException.
     */
    fun isDebugApp(context: Context): Boolean {
        if (isDebugApp == null) {
            try {
                val version = Class.forName(context.packageName + ".BuildConfig")
                val field = version.getField("DEBUG")
                isDebugApp = field.getBoolean(null)
            } catch (e: Exception) {
                throw RuntimeException("Failed to get BuildConfig", e)
            }
        }
        return isDebugApp!!
    }

    fun getAppIcon(context: Context): Drawable? =
        try {
            context.packageManager.getApplicationIcon(context.packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    fun getSplashScreenIconId(context: Context): Int? {
        return try {
            // getIdentifier returns 0 rather than throwing when the resource is missing, so a
            // missing icon yields 0, not null.
            context.resources.getIdentifier("splash_screen_icon", "drawable", context.packageName)
        } catch (t: Throwable) {
            Logging.exception(javaClass.name, t)
            null
        }
    }

    fun getSplashScreenBackground(context: Context): Int? =
        try {
            // A missing color resolves to id 0, which getColor rejects; that throw is logged and
            // turned into null.
            context.getColor(context.resources.getIdentifier("splash_screen_background", "color", context.packageName))
        } catch (t: Throwable) {
            Logging.exception(javaClass.name, t)
            null
        }

    /**
     * Returns a hash representation of the `color_link` value defined in the app's `colors.xml` resource
     */
    fun getDefaultLinkColorHash(context: Context): String {
        return try {
            // Falls back to "#09819F" when the color_link lookup throws, for example when the
            // resource is absent.
            context.getString(context.resources.getIdentifier("color_link", "color", context.packageName)) ?: "#09819F"
        } catch (t: Throwable) {
            Logging.exception(javaClass.name, t)
            "#09819F"
        }
    }

    /**
     * Returns a hash representation of the `color_link_contrast` value defined in the app's `colors.xml` resource
     */
    fun getDefaultLinkContrastColorHash(context: Context): String {
        return try {
            // Same lookup as the link color, falling back to "#ffffff" on failure.
            context.getString(
                context.resources.getIdentifier(
                    "color_link_contrast", "color", context.packageName
                )
            ) ?: "#ffffff"
        } catch (t: Throwable) {
            Logging.exception(javaClass.name, t)
            "#ffffff"
        }
    }

    fun restartAppProcess(context: Context) {
        // Starts a temporary process that relaunches the app and ends the current one.
        ProcessPhoenix.triggerRebirth(context)
    }

    /**
     * Whether this is the temporary process used to restart the app.
     */
    fun isTemporaryProcess(context: Context) = ProcessPhoenix.isPhoenixProcess(context)

    /**
     * Gets the [Uri] url of the tenant for the custom app,
     * read from the `tenant_url` string resource.
     *
     * @return [Uri] with the custom tenant or null if the tenant
     * is referring to the self service one.
     */
    fun getCustomAppTenantUrl(context: Context): Uri? {
        val resId = context.resources
            .getIdentifier("tenant_url", "string", context.packageName)
        // A missing tenant_url resource gives id 0, which makes getString throw; that is not
        // caught here.
        var tenant: String? = context.getString(resId)

        // Check if the tenant is referring to the self service
        if (tenant == SELF_SERVICE_URL) {
            tenant = null
        }

        return tenant?.toUri()
    }
}

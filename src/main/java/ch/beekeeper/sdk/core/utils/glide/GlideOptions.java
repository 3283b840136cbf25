/*
 * Lets Glide request options be chained while keeping the GlideOptions type, by casting each
 * result of the parent class back to this class.
 */
package ch.beekeeper.sdk.core.utils.glide;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options of the app's generated Glide API.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @CheckResult
    @NonNull
    public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        // Starts from new default options, with only the given bitmap transformation applied.
        return new GlideOptions().transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // The cast relies on the parent returning an instance of this class.
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        // A clone of a GlideOptions is itself a GlideOptions, so this cast holds.
        return (GlideOptions) super.clone();
    }
}

// Replaces smack-android's AndroidSmackInitializer (4.4 is not served): runs Smack's own JVM initializer.
package org.jivesoftware.smack.android;

import android.content.Context;

import org.jivesoftware.smack.java7.Java7SmackInitializer;

public final class AndroidSmackInitializer {
    private AndroidSmackInitializer() {
    }

    public static void initialize(Context context) {
        new Java7SmackInitializer().initialize();
    }
}

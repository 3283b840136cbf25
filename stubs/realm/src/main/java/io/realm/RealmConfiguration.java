// Stands in for Realm Java's RealmConfiguration (no native core here): names the in-memory store an instance opens.
package io.realm;

import io.realm.annotations.RealmModule;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class RealmConfiguration {

    private final String name;
    private final File directory;
    private final boolean inMemory;
    private final List<Object> modules;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        directory = builder.directory != null ? builder.directory : Realm.defaultDirectory();
        inMemory = builder.inMemory;
        modules = builder.modules;
    }

    String path() {
        return new File(directory, name).getAbsolutePath();
    }

    boolean inMemory() {
        return inMemory;
    }

    String storeKey() {
        return (inMemory ? "memory:" : "file:") + path();
    }

    Set<Class<?>> moduleClasses() {
        Set<Class<?>> classes = new LinkedHashSet<>();
        for (Object module : modules) {
            RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
            if (annotation != null) classes.addAll(Arrays.asList(annotation.classes()));
        }
        return classes;
    }

    public static class Builder {
        private String name = "default.realm";
        private File directory;
        private boolean inMemory;
        private final List<Object> modules = new ArrayList<>();

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) throw new IllegalArgumentException("A non-empty filename must be provided");
            name = filename;
            return this;
        }

        public Builder directory(File directory) {
            if (directory == null) throw new IllegalArgumentException("Non-null 'dir' required.");
            if (directory.isFile()) throw new IllegalArgumentException("'dir' is a file, not a directory: " + directory.getAbsolutePath() + ".");
            this.directory = directory;
            return this;
        }

        public Builder inMemory() {
            inMemory = true;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null) throw new IllegalArgumentException("A non-null key must be provided");
            if (key.length != 64) throw new IllegalArgumentException("The provided key must be 64 bytes. Yours was: " + key.length);
            // The key is validated and then dropped, while Realm Java encrypts the file with it.
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            if (baseModule != null) modules.add(baseModule);
            for (Object module : additionalModules) if (module != null) modules.add(module);
            return this;
        }

        /**
         * Ignored here, whereas Realm Java deletes the file instead of failing when the schema
         * needs a migration.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        /**
         * Ignored here, whereas Realm Java uses it to allow or forbid writes on the UI thread.
         */
        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

package kotlin.io;

import java.io.File;

/** Renamed name kotlin.io.b_2: kotlin.io.FilesKt. {@code g} is File.nameWithoutExtension. */
public final class b_2 {
    private b_2() {
    }

    public static String g(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }
}

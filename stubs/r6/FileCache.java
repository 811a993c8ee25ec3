// Stand-in for the Play Core asset-pack file store: one folder per pack, holding numbered version folders.
package r6;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class FileCache {
    public interface VersionProvider {
        int currentVersion();
    }

    public final VersionProvider versionProvider;
    private final File folder;

    public FileCache(File folder, VersionProvider versionProvider) {
        this.folder = folder;
        this.versionProvider = versionProvider;
    }

    public ArrayList<File> listFiles() {
        File[] files = folder.listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    // The highest numbered folder inside the pack, or -1 when it has none.
    public static int readVersion(File pack, boolean foldersOnly) {
        int version = -1;
        File[] children = pack.listFiles();
        if (children != null) {
            for (File child : children) {
                if ((!foldersOnly || child.isDirectory()) && child.getName().matches("\\d{1,9}")) {
                    version = Math.max(version, Integer.parseInt(child.getName()));
                }
            }
        }
        return version;
    }

    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}

/*
 * Wraps java.io.File calls so callers work with plain path strings. Listings come back sorted and
 * never null, and getImageFiles filters that listing by lowercased extension against a fixed set.
 */
package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FileUtil {
    /**
     * Matched against the lowercased extension, so "X.JPG" counts as jpg.
     */
    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "webp", "gif", "bmp", "heic");

    public static File toFile(String path) {
        return new File(path);
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean makeDirs(String path) {
        File dir = new File(path);
        // True when the folder already exists or was just made; false if a file sits at the path
        // or mkdirs fails.
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Copies src to dest, making dest's folder; false when it fails. */
    public static boolean copy(String src, String dest) {
        // Same file: opening dest for writing would empty src before it is read, so the copy is
        // skipped and reported as done.
        if (new File(src).getAbsoluteFile().equals(new File(dest).getAbsoluteFile())) return true;
        makeDirs(new File(dest).getParent());
        try (FileChannel in = new FileInputStream(src).getChannel();
             FileChannel out = new FileOutputStream(dest).getChannel()) {
            // dest was emptied on opening, so src's bytes are written from position 0.
            out.transferFrom(in, 0, in.size());
            return true;
        } catch (IOException e) {
            // Any I/O failure gives false, including a missing src, since FileNotFoundException is
            // an IOException.
            return false;
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean delete(String path) {
        File file = new File(path);
        // null for a plain file or a missing path, which ends the recursion; children go first
        // because File.delete fails on a non-empty folder.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child.getPath());
            }
        }
        // If a child could not be deleted, the folder stays and this returns false.
        return file.delete();
    }

    /** The entries directly under a folder, sorted by path (empty when it has none). */
    public static List<File> listFiles(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) return new ArrayList<>();
        Arrays.sort(files);
        // Copied into an ArrayList because Arrays.asList is fixed-size, so callers can add or
        // remove entries.
        return new ArrayList<>(Arrays.asList(files));
    }

    /** The pictures directly under a folder, by extension. */
    public static List<File> getImageFiles(String dir) {
        ArrayList<File> images = new ArrayList<>();
        for (File file : listFiles(dir)) {
            if (file.isFile() && IMAGE_EXTENSIONS.contains(getFileExtension(file.getName()).toLowerCase(Locale.ROOT))) {
                images.add(file);
            }
        }
        return images;
    }

    public static long getLastModified(String path) {
        return new File(path).lastModified();
    }

    /** "a/b/x.jpg" gives "x.jpg". */
    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /** "a/b/x.jpg" gives "x". */
    public static String getFileNameNoExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // Only the last dot splits: "a.tar.gz" gives "a.tar", and ".nomedia" gives "".
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** "a/b/x.jpg" gives "jpg", "" without an extension. */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // "a.tar.gz" gives "gz", and ".nomedia" gives "nomedia".
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}

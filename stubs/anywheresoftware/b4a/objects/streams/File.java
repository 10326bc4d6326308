// Stand-in for B4A's File (outside code, written from this app's callers): files in a folder, or in
// the app's assets when the folder is getDirAssets(). Text is UTF-8.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Many members of B4A's File, such as ListFiles, Size and DirRootExternal, are absent from this
 * stub.
 */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    private static InputStream open(String dir, String name) throws IOException {
        if (ASSETS.equals(dir))
            return BA.applicationContext.getAssets().open(name.toLowerCase(BA.cul));
        return new FileInputStream(new java.io.File(dir, name));
    }

    public static boolean Exists(String dir, String name) {
        if (!ASSETS.equals(dir))
            return new java.io.File(dir, name).exists();
        try (InputStream in = open(dir, name)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean Delete(String dir, String name) {
        return new java.io.File(dir, name).delete();
    }

    public static String ReadString(String dir, String name) throws IOException {
        try (InputStream in = open(dir, name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Copy2(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The file's whole text, like ReadString. */
    public static String GetText(String dir, String name) throws IOException {
        return ReadString(dir, name);
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The file's lines, without their line ends. */
    public static List ReadList(String dir, String name) throws IOException {
        ArrayList<Object> lines = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, name), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null;)
                lines.add(line);
        }
        return (List) AbsObjectWrapper.ConvertToWrapper(new List(), lines);
    }

    public static void Copy(String dirSource, String nameSource, String dirTarget, String nameTarget)
            throws IOException {
        try (InputStream in = open(dirSource, nameSource);
                OutputStream out = new FileOutputStream(new java.io.File(dirTarget, nameTarget))) {
            Copy2(in, out);
        }
    }

    /** Copies the input to its end and closes it; the output stays open. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        try (InputStream i = in) {
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0;)
                out.write(buf, 0, n);
            out.flush();
        }
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, name), append));
        return w;
    }

    /**
     * This stub has only Close, unlike B4A's OutputStream, which also has WriteBytes and Flush.
     */
    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException { getObject().close(); }
    }

    /**
     * This stub has an empty body, unlike B4A's InputStream, which has ReadBytes, BytesAvailable
     * and Close.
     */
    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    /**
     * B4A's TextWriter also has Write, Flush and WriteList, which this stub leaves out.
     */
    public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
        public void Initialize(OutputStream out) {
            setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)));
        }

        public void WriteLine(String text) throws IOException {
            getObject().write(text);
            getObject().write('\n');
        }

        public void Close() throws IOException { getObject().close(); }
    }
}

/*
 * Every method resolves fileName against context.getFilesDir(). The JSON methods go through
 * readText and writeText; the serialization pair opens file streams directly. Failures are logged
 * under TAG and never thrown to the caller. A file must be read back by the method family that
 * wrote it, because bare Gson JSON, class-tagged JSON and serialized bytes are three formats the
 * other readers cannot parse.
 */
package app.storage;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps app data in files under the app's files directory. The typed methods write plain JSON with
 * Gson. readJson and writeJson store the object's class beside its JSON, so the object comes back
 * as the class it was written as. The static readObject and writeObject use Java serialization, for
 * values such as maps whose element types JSON alone cannot restore. A missing or unreadable file
 * reads as null, or as an empty list for the list methods.
 */
public class JsonStore {

    private static final String TAG = "JsonStore";

    /**
     * One Gson with default settings serves every JSON method.
     */
    private static final Gson GSON = new Gson();

    /**
     * Delegates to readJsonList, so both names read the same format.
     */
    public <T> List<T> readList(Context context, String fileName, Type type) {
        return readJsonList(context, fileName, type);
    }

    public void writeList(Context context, String fileName, List<?> list, Type type) {
        writeJsonList(context, fileName, list, type);
    }

    /**
     * type must be the full generic list type, such as List<Certification>, so that Gson builds
     * the right element class; with a raw List the elements come back as maps. A null result and a
     * parse error both give a new empty list, so callers never get null.
     */
    public <T> List<T> readJsonList(Context context, String fileName, Type type) {
        List<T> list = null;
        String json = readText(context, fileName);
        if (json != null) {
            try {
                list = GSON.fromJson(json, type);
            } catch (RuntimeException e) {
                Log.w(TAG, "Could not read " + fileName, e);
            }
        }
        return list != null ? list : new ArrayList<T>();
    }

    public void writeJsonList(Context context, String fileName, List<?> list, Type type) {
        writeText(context, fileName, GSON.toJson(list, type));
    }

    /**
     * Gson parses into the given class. A missing file, a read error or a parse error all return
     * null.
     */
    public <T> T readObject(Context context, String fileName, Class<T> type) {
        String json = readText(context, fileName);
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            Log.w(TAG, "Could not read " + fileName, e);
            return null;
        }
    }

    /**
     * The file holds bare JSON with no class name, so it can only be read with readObject and a
     * matching class.
     */
    public void writeObject(Context context, String fileName, Object object, Class<?> type) {
        writeText(context, fileName, GSON.toJson(object, type));
    }

    /**
     * Expects what writeJson writes: a "class" name and a "data" tree. The class is loaded by name
     * and the tree is parsed into it. A file that is not a JSON object, lacks either key or names
     * a class that cannot be found gives null.
     */
    public Object readJson(Context context, String fileName) {
        String json = readText(context, fileName);
        if (json == null) {
            return null;
        }
        try {
            JsonObject stored = JsonParser.parseString(json).getAsJsonObject();
            return GSON.fromJson(stored.get("data"), Class.forName(stored.get("class").getAsString()));
        } catch (RuntimeException | ClassNotFoundException e) {
            Log.w(TAG, "Could not read " + fileName, e);
            return null;
        }
    }

    /**
     * Writing null removes the file, so the next read gives null.
     */
    public void writeJson(Context context, String fileName, Object object) {
        if (object == null) {
            new File(context.getFilesDir(), fileName).delete();
            return;
        }
        // Worked example: for an ArrayList the stored class is java.util.ArrayList, so readJson
        // rebuilds a raw ArrayList whose elements are Gson's default maps, strings and numbers,
        // not the original element class.
        JsonObject stored = new JsonObject();
        stored.addProperty("class", object.getClass().getName());
        stored.add("data", GSON.toJsonTree(object));
        writeText(context, fileName, stored.toString());
    }

    /**
     * Shares its name with the instance readObject but reads Java-serialized bytes; the
     * two-argument call selects this one. A missing file, an I/O error or an unknown class gives
     * null.
     */
    public static Object readObject(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Log.w(TAG, "Could not read " + fileName, e);
            return null;
        }
    }

    /**
     * The object and everything it references must be Serializable. Otherwise the
     * NotSerializableException, which is an IOException, is only logged.
     */
    public static void writeObject(Context context, String fileName, Object object) {
        try (ObjectOutputStream out = new ObjectOutputStream(
                new FileOutputStream(new File(context.getFilesDir(), fileName)))) {
            out.writeObject(object);
        } catch (IOException e) {
            Log.w(TAG, "Could not write " + fileName, e);
        }
    }

    /**
     * Decodes the file as UTF-8, the charset writeText uses, reading 4096 characters at a time.
     * Returns null for a missing file or a read error, and every reader treats that as nothing
     * stored.
     */
    private static String readText(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            char[] buffer = new char[4096];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                text.append(buffer, 0, count);
            }
        } catch (IOException e) {
            Log.w(TAG, "Could not read " + fileName, e);
            return null;
        }
        return text.toString();
    }

    /**
     * FileOutputStream without append replaces any earlier content of the file.
     */
    private static void writeText(Context context, String fileName, String text) {
        try (Writer writer = new OutputStreamWriter(
                new FileOutputStream(new File(context.getFilesDir(), fileName)), StandardCharsets.UTF_8)) {
            writer.write(text);
        } catch (IOException e) {
            Log.w(TAG, "Could not write " + fileName, e);
        }
    }
}

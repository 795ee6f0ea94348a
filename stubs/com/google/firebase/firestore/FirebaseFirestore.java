/*
 * Stand-in for com.google.firebase:firebase-firestore (FirebaseFirestore), which no registry serves.
 * An in-memory document store, one per FirebaseApp (null and the default app share one store).
 *
 * Each store starts from a seed JSON file named by a system property:
 *   firestore.seed            for the default app (also read by the FirebaseAuth stand-in: "accounts")
 *   firestore.seed.<name>     for the FirebaseApp named <name>
 * No property gives an empty store. Format: documents keyed by their full path, fields by name.
 *   {
 *     "accounts":  [{"email": "a@b.c", "password": "pw", "uid": "u1"}],
 *     "documents": {
 *       "site/site01":           {"siteId": "site01", "towerCnt": 2, "group": [{"gcode": "g1"}]},
 *       "site/site01/tower/t1":  {"towerNo": 1, "towerValue": {"jibLength": 60.0}},
 *       "tablet/D10/sn/ABC":     {"cn": {"$ref": "controlnumber/abc"}}
 *     }
 *   }
 * A JSON number without '.' or exponent is stored as a long, any other as a double. An object whose
 * only member is "$ref" is a DocumentReference to that path in the same store.
 * A store is kept per app name and seed path for the life of the process (class loader).
 * -Dfirestore.offline=true is a device without a network: document reads fail (DocumentReference.get).
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    /** System property: true takes every store offline. */
    static final String OFFLINE = "firestore.offline";

    private static final Map<String, FirebaseFirestore> INSTANCES = new HashMap<>();

    /** Document path -> fields (values: String, Long, Double, Boolean, List, Map, DocumentReference, null). */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Query.Registration> registrations = new ArrayList<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return getInstance(null);
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        String name = app == null ? FirebaseApp.DEFAULT_APP_NAME : app.getName();
        String property = FirebaseApp.DEFAULT_APP_NAME.equals(name) ? "firestore.seed" : "firestore.seed." + name;
        String seed = System.getProperty(property);
        String key = name + "\n" + seed;
        synchronized (INSTANCES) {
            FirebaseFirestore store = INSTANCES.get(key);
            if (store == null) {
                store = new FirebaseFirestore();
                if (seed != null && !seed.isEmpty()) {
                    store.load(seed);
                }
                INSTANCES.put(key, store);
            }
            return store;
        }
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, Paths.checkCollection(collectionPath));
    }

    // ---- store internals (package) ----

    private void load(String seedFile) {
        JsonObject root;
        try (Reader reader = new InputStreamReader(new FileInputStream(seedFile), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read Firestore seed " + seedFile, e);
        }
        JsonObject docs = root.getAsJsonObject("documents");
        if (docs == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : docs.entrySet()) {
            String path = Paths.checkDocument(entry.getKey());
            @SuppressWarnings("unchecked")
            Map<String, Object> data = (Map<String, Object>) fromJson(entry.getValue());
            documents.put(path, data);
        }
    }

    private Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) e) {
                list.add(fromJson(item));
            }
            return list;
        }
        if (e.isJsonObject()) {
            JsonObject o = (JsonObject) e;
            if (o.size() == 1 && o.has("$ref") && o.get("$ref").isJsonPrimitive()) {
                return new DocumentReference(this, Paths.checkDocument(o.get("$ref").getAsString()));
            }
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> member : o.entrySet()) {
                map.put(member.getKey(), fromJson(member.getValue()));
            }
            return map;
        }
        JsonPrimitive p = (JsonPrimitive) e;
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            String text = p.getAsString();
            if (text.indexOf('.') < 0 && text.indexOf('e') < 0 && text.indexOf('E') < 0) {
                try {
                    return Long.parseLong(text);
                } catch (NumberFormatException ignored) {
                    // too large for a long: falls through to double
                }
            }
            return p.getAsDouble();
        }
        return p.getAsString();
    }

    /** The fields of a document, or null when it does not exist. The map is never changed in place. */
    Map<String, Object> read(String path) {
        synchronized (documents) {
            return documents.get(path);
        }
    }

    /** The documents directly in a collection, by document path, ordered by path. */
    Map<String, Map<String, Object>> readCollection(String collectionPath) {
        String prefix = collectionPath + "/";
        Map<String, Map<String, Object>> result = new LinkedHashMap<>();
        synchronized (documents) {
            for (Map.Entry<String, Map<String, Object>> e : documents.tailMap(prefix).entrySet()) {
                String path = e.getKey();
                if (!path.startsWith(prefix)) {
                    break;
                }
                if (path.indexOf('/', prefix.length()) < 0) {
                    result.put(path, e.getValue());
                }
            }
        }
        return result;
    }

    void write(String path, Map<String, Object> data) {
        List<Query.Registration> touched = new ArrayList<>();
        String parent = Paths.parent(path);
        synchronized (documents) {
            documents.put(path, data);
            for (Query.Registration r : registrations) {
                if (r.query.collectionPath.equals(parent)) {
                    touched.add(r);
                }
            }
        }
        for (Query.Registration r : touched) {
            r.schedule();
        }
    }

    void addRegistration(Query.Registration r) {
        synchronized (documents) {
            registrations.add(r);
        }
    }

    void removeRegistration(Query.Registration r) {
        synchronized (documents) {
            registrations.remove(r);
        }
    }

    /** Runs work on the main thread, after the current call returns (like the real client's callbacks). */
    static void postToMain(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    /** Path helpers: "col/doc/col/doc", no leading or trailing slash. */
    static final class Paths {
        private Paths() {
        }

        static String normalize(String path) {
            if (path == null) {
                throw new NullPointerException("Provided path must not be null.");
            }
            StringBuilder sb = new StringBuilder();
            for (String segment : path.split("/")) {
                if (!segment.isEmpty()) {
                    if (sb.length() > 0) {
                        sb.append('/');
                    }
                    sb.append(segment);
                }
            }
            return sb.toString();
        }

        static int segments(String normalized) {
            return normalized.isEmpty() ? 0 : normalized.split("/").length;
        }

        static String checkCollection(String path) {
            String p = normalize(path);
            if (segments(p) % 2 != 1) {
                throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + path + " has " + segments(p));
            }
            return p;
        }

        static String checkDocument(String path) {
            String p = normalize(path);
            if (segments(p) == 0 || segments(p) % 2 != 0) {
                throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + path + " has " + segments(p));
            }
            return p;
        }

        static String parent(String path) {
            int slash = path.lastIndexOf('/');
            return slash < 0 ? "" : path.substring(0, slash);
        }

        static String lastSegment(String path) {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }
}

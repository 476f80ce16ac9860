// Stand-in for the Firebase Realtime Database client (not served): one database in memory for the app's process.
// The data is a tree of values (String, Long, Double, Boolean) in maps ordered by key; a write copies the maps on
// its path, so a tree once made never changes and snapshots share it. Listeners get their callbacks posted on the
// main looper, as the real client's are.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** Firebase's key order: keys that read as 32-bit ints first, by value, then the others as strings. */
    static final Comparator<String> KEYS = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = asInt(a), y = asInt(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null || y != null) return x != null ? -1 : 1;
            return a.compareTo(b);
        }
    };

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private long lastPushTime, pushCount;

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    /** Empties the database and drops every listener, so that a run (a test, a start) begins from nothing. */
    public static void clearAll() {
        synchronized (INSTANCE) {
            for (Registration r : INSTANCE.registrations) r.active = false;
            INSTANCE.registrations.clear();
            INSTANCE.root = null;
        }
    }

    /** Writes each value (already made by toNode) at its path from the root, then tells the listeners. */
    synchronized Task<Void> write(Map<String, Object> updates) {
        for (Map.Entry<String, Object> e : updates.entrySet()) {
            String path = e.getKey();
            root = put(root, path.isEmpty() ? new String[0] : path.split("/"), 0, e.getValue());
        }
        List<Runnable> events = new ArrayList<>();
        for (Registration r : registrations) {
            Object raw = get(root, r.query.path);
            if (raw == r.raw) continue;
            r.raw = raw;
            Object view = r.query.view(raw);
            if (view == null ? r.view == null : view.equals(r.view)) continue;
            Object old = r.view;
            r.view = view;
            r.events(old, events);
        }
        final TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        post(events, done);
        return done.getTask();
    }

    /** Adds a listener on a query: it gets the current data (posted), then, unless once, every change. */
    synchronized void listen(Query query, ValueEventListener value, ChildEventListener child, boolean once) {
        Registration r = new Registration(query, value, child);
        r.raw = get(root, query.path);
        r.view = query.view(r.raw);
        List<Runnable> events = new ArrayList<>();
        r.events(null, events);
        if (!once) registrations.add(r);
        post(events, null);
    }

    synchronized void unlisten(String path, ValueEventListener value, ChildEventListener child) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration r = registrations.get(i);
            if (r.query.path.equals(path) && ((value != null && r.value == value) || (child != null && r.child == child))) {
                r.active = false;
                registrations.remove(i);
            }
        }
    }

    /** A new push key: the time in ms then a counter, in hex, so keys are unique and sort in the order made. */
    synchronized String pushKey() {
        lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime);
        return String.format("%012x%08x", lastPushTime, ++pushCount);
    }

    private static void post(final List<Runnable> events, final TaskCompletionSource<Void> done) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Runnable event : events) event.run();
                if (done != null) done.setResult(null);
            }
        });
    }

    static Integer asInt(String key) {
        try {
            Integer n = Integer.valueOf(key);
            return n.toString().equals(key) ? n : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Appends a child path ("a", "a/b", "/a/b/") to a path; paths have no leading or trailing '/'. */
    static String join(String path, String child) {
        StringBuilder b = new StringBuilder(path);
        for (String s : child.split("/")) {
            if (s.isEmpty()) continue;
            if (b.length() > 0) b.append('/');
            b.append(s);
        }
        return b.toString();
    }

    static Object get(Object node, String path) {
        if (path.isEmpty()) return node;
        for (String s : path.split("/")) node = node instanceof Map ? ((Map<?, ?>) node).get(s) : null;
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] path, int i, Object value) {
        if (i == path.length) return value;
        TreeMap<String, Object> map = new TreeMap<>(KEYS);
        if (node instanceof Map) map.putAll((Map<String, Object>) node);
        Object child = put(map.get(path[i]), path, i + 1, value);
        if (child == null) map.remove(path[i]);
        else map.put(path[i], child);
        return map.isEmpty() ? null : map;
    }

    /** A stored copy of a value the app writes: whole numbers become Long, maps ordered maps, empty maps nothing. */
    static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long) return value;
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (d == (long) d) return (long) d;
            return d;
        }
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>(KEYS);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = toNode(e.getValue());
                if (child != null) map.put(String.valueOf(e.getKey()), child);
            }
            return map.isEmpty() ? null : map;
        }
        throw new DatabaseException("Failed to store a value of type " + value.getClass().getName());
    }

    /** A copy the app may change: leaves as they are, maps as new maps ordered by key. */
    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        TreeMap<String, Object> map = new TreeMap<>(KEYS);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) map.put((String) e.getKey(), copy(e.getValue()));
        return map;
    }

    /** Firebase's order of values for orderByChild: null, false, true, numbers, strings, then maps. */
    static int compareValues(Object a, Object b) {
        int r = rank(a) - rank(b);
        if (r != 0) return r;
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }

    /** One listener on one query, with the data it was last told of. */
    private static class Registration {
        final Query query;
        final ValueEventListener value;
        final ChildEventListener child;
        Object raw, view;
        volatile boolean active = true;

        Registration(Query query, ValueEventListener value, ChildEventListener child) {
            this.query = query;
            this.value = value;
            this.child = child;
        }

        /** Adds the callbacks that take this listener from the data old to the data in view. */
        @SuppressWarnings("unchecked")
        void events(Object old, List<Runnable> out) {
            DatabaseReference ref = query.getRef();
            if (value != null) {
                out.add(call(0, new DataSnapshot(ref, view), null));
                return;
            }
            Map<String, Object> before = old instanceof Map ? (Map<String, Object>) old : Collections.<String, Object>emptyMap();
            Map<String, Object> after = view instanceof Map ? (Map<String, Object>) view : Collections.<String, Object>emptyMap();
            List<String> keys = new ArrayList<>();
            for (Map.Entry<String, Object> e : before.entrySet()) {
                if (after.containsKey(e.getKey())) keys.add(e.getKey());
                else out.add(call(3, new DataSnapshot(ref.child(e.getKey()), e.getValue()), null));
            }
            // keys is the list as the listener knows it; walk the new order, so that after child i the first
            // i + 1 keys are in place, and each previous key named was already told.
            String previous = null;
            int i = 0;
            for (Map.Entry<String, Object> e : after.entrySet()) {
                String key = e.getKey();
                DataSnapshot snapshot = new DataSnapshot(ref.child(key), e.getValue());
                int at = keys.indexOf(key);
                if (at < 0) {
                    keys.add(i, key);
                    out.add(call(1, snapshot, previous));
                } else {
                    if (!e.getValue().equals(before.get(key))) out.add(call(2, snapshot, previous));
                    if (at != i) {
                        keys.add(i, keys.remove(at));
                        out.add(call(4, snapshot, previous));
                    }
                }
                previous = key;
                i++;
            }
        }

        private Runnable call(final int kind, final DataSnapshot snapshot, final String previous) {
            return new Runnable() {
                @Override
                public void run() {
                    if (!active) return;
                    switch (kind) {
                        case 0: value.onDataChange(snapshot); break;
                        case 1: child.onChildAdded(snapshot, previous); break;
                        case 2: child.onChildChanged(snapshot, previous); break;
                        case 3: child.onChildRemoved(snapshot); break;
                        default: child.onChildMoved(snapshot, previous); break;
                    }
                }
            };
        }
    }
}

// Stand-in for the Firebase Realtime Database client (not served): a location, optionally ordered by a child's
// value and cut to a range of it, that listeners are added to.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final String path;
    private final String orderBy;
    private final Object start, end;

    Query(String path, String orderBy, Object start, Object end) {
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
        this.end = end;
    }

    public Query orderByChild(String path) {
        return new Query(this.path, path, start, end);
    }

    public Query startAt(String value) {
        return new Query(path, orderBy, value, end);
    }

    public Query endAt(String value) {
        return new Query(path, orderBy, start, value);
    }

    public Query equalTo(String value) {
        return new Query(path, orderBy, value, value);
    }

    public void keepSynced(boolean keepSynced) {
        // Everything is in memory already.
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.getInstance().listen(this, listener, null, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        FirebaseDatabase.getInstance().listen(this, listener, null, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        FirebaseDatabase.getInstance().listen(this, null, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.getInstance().unlisten(path, listener, null);
    }

    public void removeEventListener(ChildEventListener listener) {
        FirebaseDatabase.getInstance().unlisten(path, null, listener);
    }

    DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    /** What this query shows of the node at its location: with orderByChild, the children in range, in order. */
    @SuppressWarnings("unchecked")
    Object view(Object node) {
        if (orderBy == null) return node;
        if (!(node instanceof Map)) return null;
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            Object v = FirebaseDatabase.get(e.getValue(), orderBy);
            if ((start == null || FirebaseDatabase.compareValues(v, start) >= 0)
                    && (end == null || FirebaseDatabase.compareValues(v, end) <= 0)) children.add(e);
        }
        if (children.isEmpty()) return null;
        Collections.sort(children, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                int c = FirebaseDatabase.compareValues(FirebaseDatabase.get(a.getValue(), orderBy), FirebaseDatabase.get(b.getValue(), orderBy));
                return c != 0 ? c : FirebaseDatabase.KEYS.compare(a.getKey(), b.getKey());
            }
        });
        Map<String, Object> view = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children) view.put(e.getKey(), e.getValue());
        return view;
    }
}

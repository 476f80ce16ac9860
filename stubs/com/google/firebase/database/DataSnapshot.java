// Stand-in for the Firebase Realtime Database client (not served): the data at a location as it was when read.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), FirebaseDatabase.get(node, FirebaseDatabase.join("", path)));
    }

    public boolean exists() {
        return node != null;
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public boolean hasChildren() {
        return node instanceof Map;
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    /** The children in key order, or for a query ordered by a child, in the query's order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** String, Long (whole numbers), Double, Boolean, a Map ordered by key, or null if there is nothing here. */
    public Object getValue() {
        return FirebaseDatabase.copy(node);
    }

    /** The value as the class: a model is made with its no-argument constructor and filled child by child. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return node == null ? null : (T) convert(FirebaseDatabase.copy(node), valueType);
    }

    private static Object convert(Object value, Class<?> type) {
        if (type.isInstance(value)) return value;
        if (value instanceof Map) return toModel((Map<?, ?>) value, type);
        if (type == String.class) return value.toString();
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
        }
        if (type == boolean.class && value instanceof Boolean) return value;
        throw new DatabaseException("Can't convert " + value.getClass().getName() + " to " + type.getName());
    }

    private static Object toModel(Map<?, ?> map, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object model = constructor.newInstance();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                String key = (String) e.getKey();
                Method setter = setter(type, "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1));
                if (setter != null) {
                    setter.invoke(model, convert(e.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                    try {
                        Field field = c.getDeclaredField(key);
                        field.setAccessible(true);
                        field.set(model, convert(e.getValue(), field.getType()));
                        break;
                    } catch (NoSuchFieldException notHere) {
                        // look in the superclass; a child that matches nothing is left out
                    }
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't make " + type.getName() + " from the data", e);
        }
    }

    private static Method setter(Class<?> type, String name) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == 1) return m;
        }
        return null;
    }
}

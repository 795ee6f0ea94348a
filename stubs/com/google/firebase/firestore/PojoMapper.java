/*
 * Part of the stand-in for com.google.firebase:firebase-firestore, which no registry serves.
 * Maps between Java objects and stored document values by Java field name. Fields may be
 * public, package or private; static, transient and synthetic fields are skipped, and so are
 * fields marked @Exclude or named by an @Exclude getter (getX/isX -> x). Getters are never called.
 * Stored values: String, Long, Double, Boolean, List, Map<String,?>, DocumentReference, null.
 */
package com.google.firebase.firestore;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PojoMapper {

    private static final int MAX_DEPTH = 500;

    private PojoMapper() {
    }

    // ---- Java -> stored ----

    @SuppressWarnings("unchecked")
    static Map<String, Object> toDocument(Object pojo) {
        Object stored = toStored(pojo, 0);
        if (!(stored instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: " + pojo.getClass().getName());
        }
        return (Map<String, Object>) stored;
    }

    static Object toStored(Object value) {
        return toStored(value, 0);
    }

    private static Object toStored(Object value, int depth) {
        if (depth > MAX_DEPTH) {
            throw new IllegalArgumentException("Exceeded maximum depth of " + MAX_DEPTH + ", which likely indicates there's an object cycle");
        }
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof DocumentReference) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        // A Character is stored as a one-letter String here, where the real Firestore mapper
        // rejects characters and asks for Strings.
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        // Any Collection, a Set included, becomes a stored list here; the real mapper serializes
        // only Lists and rejects other collections.
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(toStored(item, depth + 1));
            }
            return list;
        }
        // Arrays are stored as lists here, while the real mapper refuses to serialize arrays and
        // asks for Lists instead.
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(toStored(Array.get(value, i), depth + 1));
            }
            return list;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                map.put((String) e.getKey(), toStored(e.getValue(), depth + 1));
            }
            return map;
        }
        Class<?> cls = value.getClass();
        // Every java.* class not handled above is rejected. That includes java.util.Date, which
        // the real mapper stores as a Timestamp.
        if (cls.getName().startsWith("java.") || cls.getName().startsWith("javax.")) {
            throw new IllegalArgumentException("Could not serialize object. Class " + cls.getName() + " is not supported");
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Field f : mappedFields(cls, false)) {
            try {
                map.put(f.getName(), toStored(f.get(value), depth + 1));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    // ---- stored -> Java ----

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        return type.cast(fromStored(data, type, type.getName(), 0));
    }

    private static Object fromStored(Object value, Type type, String where, int depth) {
        if (depth > MAX_DEPTH) {
            throw new IllegalArgumentException("Exceeded maximum depth of " + MAX_DEPTH);
        }
        if (value == null) {
            return null;
        }
        Class<?> raw = rawType(type);
        if (raw == Object.class) {
            return copy(value);
        }
        if (raw == String.class) {
            return expect(value, String.class, raw, where);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            return expect(value, Boolean.class, raw, where);
        }
        if (raw == DocumentReference.class) {
            return expect(value, raw, raw, where);
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            Number n = (Number) expect(value, Number.class, raw, where);
            if (raw == int.class || raw == Integer.class) {
                return n.intValue();
            }
            if (raw == long.class || raw == Long.class) {
                return n.longValue();
            }
            if (raw == double.class || raw == Double.class) {
                return n.doubleValue();
            }
            if (raw == float.class || raw == Float.class) {
                return n.floatValue();
            }
            if (raw == short.class || raw == Short.class) {
                return n.shortValue();
            }
            if (raw == byte.class || raw == Byte.class) {
                return n.byteValue();
            }
            if (raw == Number.class) {
                return n;
            }
            throw mismatch(value, raw, where);
        }
        if (raw.isEnum()) {
            String name = (String) expect(value, String.class, raw, where);
            for (Object constant : raw.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(name)) {
                    return constant;
                }
            }
            throw new RuntimeException("Could not find enum value of " + raw.getName() + " for value \"" + name + "\" (found in field '" + where + "')");
        }
        if (Collection.class.isAssignableFrom(raw)) {
            List<?> list = (List<?>) expect(value, List.class, raw, where);
            Type itemType = typeArgument(type, 0);
            Collection<Object> result;
            if (raw.isAssignableFrom(ArrayList.class)) {
                result = new ArrayList<>();
            } else if (raw.isAssignableFrom(HashSet.class)) {
                result = new HashSet<>();
            } else {
                throw mismatch(value, raw, where);
            }
            for (int i = 0; i < list.size(); i++) {
                result.add(fromStored(list.get(i), itemType, where + "[" + i + "]", depth + 1));
            }
            return result;
        }
        // Stored lists are converted into Java arrays here, whereas the real mapper refuses to
        // convert to arrays.
        if (raw.isArray()) {
            List<?> list = (List<?>) expect(value, List.class, raw, where);
            Type itemType = type instanceof GenericArrayType ? ((GenericArrayType) type).getGenericComponentType() : raw.getComponentType();
            Object array = Array.newInstance(raw.getComponentType(), list.size());
            for (int i = 0; i < list.size(); i++) {
                Object item = fromStored(list.get(i), itemType, where + "[" + i + "]", depth + 1);
                if (item != null || !raw.getComponentType().isPrimitive()) {
                    Array.set(array, i, item);
                }
            }
            return array;
        }
        if (Map.class.isAssignableFrom(raw)) {
            Map<?, ?> map = (Map<?, ?>) expect(value, Map.class, raw, where);
            if (!raw.isAssignableFrom(LinkedHashMap.class)) {
                throw mismatch(value, raw, where);
            }
            Type valueType = typeArgument(type, 1);
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                result.put((String) e.getKey(), fromStored(e.getValue(), valueType, where + "." + e.getKey(), depth + 1));
            }
            return result;
        }
        Map<?, ?> map = (Map<?, ?>) expect(value, Map.class, raw, where);
        return mapToPojo(map, raw, where, depth);
    }

    private static Object mapToPojo(Map<?, ?> map, Class<?> cls, String where, int depth) {
        if (cls.isInterface() || Modifier.isAbstract(cls.getModifiers())) {
            throw new RuntimeException("Class " + cls.getName() + " cannot be instantiated (found in field '" + where + "')");
        }
        Object instance;
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            instance = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Class " + cls.getName() + " does not define a no-argument constructor (found in field '" + where + "')");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not create " + cls.getName() + " (found in field '" + where + "')", e);
        }
        for (Field f : mappedFields(cls, true)) {
            if (!map.containsKey(f.getName())) {
                continue;
            }
            Object converted = fromStored(map.get(f.getName()), f.getGenericType(), where + "." + f.getName(), depth + 1);
            if (converted == null && f.getType().isPrimitive()) {
                continue;
            }
            try {
                f.set(instance, converted);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    /** Instance fields of the class and its superclasses that take part in mapping (a subclass field hides a superclass one). */
    private static List<Field> mappedFields(Class<?> cls, boolean forReading) {
        Set<String> excluded = new HashSet<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Exclude.class)) {
                    String name = m.getName();
                    String property = name.startsWith("get") && name.length() > 3 ? name.substring(3)
                            : name.startsWith("is") && name.length() > 2 ? name.substring(2) : name;
                    excluded.add(Character.toLowerCase(property.charAt(0)) + property.substring(1));
                }
            }
        }
        List<Field> fields = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || (forReading && Modifier.isFinal(mod))
                        || f.isAnnotationPresent(Exclude.class) || excluded.contains(f.getName())
                        || !seen.add(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static Object expect(Object value, Class<?> storedClass, Class<?> target, String where) {
        if (!storedClass.isInstance(value)) {
            throw mismatch(value, target, where);
        }
        return value;
    }

    private static RuntimeException mismatch(Object value, Class<?> target, String where) {
        return new RuntimeException("Could not deserialize object. Failed to convert value of type " + value.getClass().getName()
                + " to " + target.getName() + " (found in field '" + where + "')");
    }

    private static Class<?> rawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return rawType(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            return Array.newInstance(rawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof WildcardType) {
            return rawType(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            return rawType(((TypeVariable<?>) type).getBounds()[0]);
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) {
                return args[index];
            }
        }
        return Object.class;
    }

    // ---- stored values ----

    /** A deep copy of a stored value (maps and lists copied, leaves shared). */
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put((String) e.getKey(), copy(e.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(copy(item));
            }
            return list;
        }
        return value;
    }

    /** The value at a field path ("a" or "a.b"), or null. */
    static Object field(Map<String, Object> data, String fieldPath) {
        Object current = data;
        for (String part : fieldPath.split("\\.")) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(part);
        }
        return current;
    }

    static boolean hasField(Map<String, Object> data, String fieldPath) {
        Object current = data;
        for (String part : fieldPath.split("\\.")) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(part)) {
                return false;
            }
            current = ((Map<?, ?>) current).get(part);
        }
        return true;
    }

    static boolean valuesEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compareValues(a, b) == 0;
        }
        return a == null ? b == null : a.equals(b);
    }

    /** Orders null < booleans < numbers < strings < references < lists < maps, then by value. */
    static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Number) {
            if (a instanceof Long && b instanceof Long) {
                return Long.compare((Long) a, (Long) b);
            }
            // Double.compare places NaN above every other number, while Firestore orders NaN
            // before all other numbers.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof DocumentReference) {
            return ((DocumentReference) a).path.compareTo(((DocumentReference) b).path);
        }
        if (a instanceof List) {
            List<?> la = (List<?>) a;
            List<?> lb = (List<?>) b;
            for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                int c = compareValues(la.get(i), lb.get(i));
                if (c != 0) {
                    return c;
                }
            }
            return Integer.compare(la.size(), lb.size());
        }
        // Two maps always compare as equal here, where Firestore orders maps by their entries.
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return 1;
        }
        if (v instanceof Number) {
            return 2;
        }
        if (v instanceof String) {
            return 3;
        }
        if (v instanceof DocumentReference) {
            return 4;
        }
        if (v instanceof List) {
            return 5;
        }
        return 6;
    }
}

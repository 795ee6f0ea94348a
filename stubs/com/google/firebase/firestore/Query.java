/*
 * Stand-in for com.google.firebase:firebase-firestore (Query), which no registry serves.
 * Runs over the in-memory store of FirebaseFirestore. Filters: whereEqualTo, whereArrayContains
 * (field names may be dotted paths into maps); orderBy sorts ascending (the one direction the code
 * uses) and drops documents without the field, as the real service does; without orderBy documents
 * come by id. Snapshot listeners fire at once and again after each later write into the queried
 * collection that changes the result.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    public enum Direction {
        ASCENDING
    }

    private static final class Filter {
        final String field;
        final Object value;
        final boolean arrayContains;

        Filter(String field, Object value, boolean arrayContains) {
            this.field = field;
            this.value = value;
            this.arrayContains = arrayContains;
        }
    }

    final transient FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<String> orders;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.emptyList(), Collections.emptyList(), -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<String> orders, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        return withFilter(new Filter(checkField(field), PojoMapper.toStored(value), false));
    }

    /**
     * Any number of array-contains filters may be chained here. The real Query rejects a second
     * array_contains filter.
     */
    public Query whereArrayContains(String field, Object value) {
        return withFilter(new Filter(checkField(field), PojoMapper.toStored(value), true));
    }

    public Query orderBy(String field, Direction direction) {
        List<String> next = new ArrayList<>(orders);
        next.add(checkField(field));
        return new Query(firestore, collectionPath, filters, next, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        final QuerySnapshot snapshot = run();
        final TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        FirebaseFirestore.postToMain(() -> source.setResult(snapshot));
        return source.getTask();
    }

    /**
     * This is the only listener overload. The real Query also has overloads taking an Executor, an
     * Activity or MetadataChanges, and this stub never passes an error to the listener.
     */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Registration registration = new Registration(this, listener);
        firestore.addRegistration(registration);
        registration.schedule();
        return registration;
    }

    private Query withFilter(Filter filter) {
        List<Filter> next = new ArrayList<>(filters);
        next.add(filter);
        return new Query(firestore, collectionPath, next, orders, limit);
    }

    private static String checkField(String field) {
        if (field == null || field.isEmpty()) {
            throw new IllegalArgumentException("Invalid field path. Provided path must not be empty.");
        }
        return field;
    }

    QuerySnapshot run() {
        List<DocumentSnapshot> matches = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : firestore.readCollection(collectionPath).entrySet()) {
            Map<String, Object> data = e.getValue();
            if (matches(data)) {
                matches.add(new DocumentSnapshot(new DocumentReference(firestore, e.getKey()), data));
            }
        }
        if (!orders.isEmpty()) {
            List<DocumentSnapshot> ordered = new ArrayList<>();
            for (DocumentSnapshot s : matches) {
                boolean hasAll = true;
                for (String field : orders) {
                    hasAll &= PojoMapper.hasField(s.data, field);
                }
                if (hasAll) {
                    ordered.add(s);
                }
            }
            ordered.sort((a, b) -> {
                for (String field : orders) {
                    int c = PojoMapper.compareValues(PojoMapper.field(a.data, field), PojoMapper.field(b.data, field));
                    if (c != 0) {
                        return c;
                    }
                }
                return a.getId().compareTo(b.getId());
            });
            matches = ordered;
        }
        if (limit >= 0 && matches.size() > limit) {
            matches = new ArrayList<>(matches.subList(0, (int) limit));
        }
        return new QuerySnapshot(matches);
    }

    private boolean matches(Map<String, Object> data) {
        for (Filter f : filters) {
            Object value = PojoMapper.field(data, f.field);
            if (f.arrayContains) {
                if (!(value instanceof List)) {
                    return false;
                }
                boolean found = false;
                for (Object item : (List<?>) value) {
                    found |= PojoMapper.valuesEqual(item, f.value);
                }
                if (!found) {
                    return false;
                }
            } else if (!PojoMapper.hasField(data, f.field) || !PojoMapper.valuesEqual(value, f.value)) {
                return false;
            }
        }
        return true;
    }

    /** One snapshot listener: delivers on the main thread, only when the result differs from the last one. */
    static final class Registration implements ListenerRegistration {
        final Query query;
        private final EventListener<QuerySnapshot> listener;
        private volatile boolean removed;
        private List<Object> lastDelivered;

        Registration(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        void schedule() {
            FirebaseFirestore.postToMain(() -> {
                if (removed) {
                    return;
                }
                QuerySnapshot snapshot = query.run();
                List<Object> signature = new ArrayList<>();
                for (DocumentSnapshot s : snapshot.getDocuments()) {
                    signature.add(s.getReference().path);
                    signature.add(s.data);
                }
                if (Objects.equals(signature, lastDelivered)) {
                    return;
                }
                lastDelivered = signature;
                listener.onEvent(snapshot, null);
            });
        }

        @Override
        public void remove() {
            removed = true;
            query.firestore.removeRegistration(this);
        }
    }
}

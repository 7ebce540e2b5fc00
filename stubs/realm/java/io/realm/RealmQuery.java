// Stand-in for io.realm.RealmQuery (Realm Java 10.x): filters and sorts the stored objects of one
// model class by their field values.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Each call to findAll or findFirst tests every stored object of the class against the added
 * conditions and then sorts the matches. findAll returns a fixed copy of those matches, unlike
 * Realm, whose results are live and follow later writes.
 */
public class RealmQuery<E extends RealmModel> {

    private interface Condition {
        boolean matches(Object object);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    /**
     * The same as realm.where(clazz), which the tree also spells out.
     */
    public RealmQuery(Realm realm, Class<E> clazz) {
        // Realm's own RealmQuery has no public constructor, while this stub lets a query be built
        // directly.
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        realm.checkIfValid();
        conditions.add(object -> valuesEqual(RealmStore.fieldValue(object, fieldName), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        realm.checkIfValid();
        conditions.add(object -> valuesEqual(RealmStore.fieldValue(object, fieldName), value));
        return this;
    }

    /**
     * Conditions are joined with and by default, so this only checks the Realm.
     */
    public RealmQuery<E> and() {
        realm.checkIfValid();
        return this;
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        realm.checkIfValid();
        conditions.add(object -> {
            Object fieldValue = RealmStore.fieldValue(object, fieldName);
            return fieldValue != null && compare(fieldValue, value) >= 0;
        });
        return this;
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        realm.checkIfValid();
        conditions.add(object -> {
            Object fieldValue = RealmStore.fieldValue(object, fieldName);
            return fieldValue != null && compare(fieldValue, value) <= 0;
        });
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        realm.checkIfValid();
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(run());
    }

    /**
     * The first match in the query's order, or null when nothing matches.
     */
    public E findFirst() {
        realm.checkIfValid();
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    private List<E> run() {
        List<E> found = new ArrayList<>();
        for (E object : realm.store().objectsOf(clazz)) {
            boolean matches = true;
            for (Condition condition : conditions) {
                if (!condition.matches(object)) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                found.add(object);
            }
        }
        if (sortField != null) {
            // Stable: objects with equal values keep their insertion order. Nulls come first in
            // ascending order.
            Comparator<E> comparator = (a, b) -> {
                Object left = RealmStore.fieldValue(a, sortField);
                Object right = RealmStore.fieldValue(b, sortField);
                if (left == null || right == null) {
                    return left == right ? 0 : (left == null ? -1 : 1);
                }
                return compare(left, right);
            };
            Collections.sort(found, sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        }
        return found;
    }

    private static boolean valuesEqual(Object fieldValue, Object value) {
        if (fieldValue instanceof Number && value instanceof Number) {
            return compare(fieldValue, value) == 0;
        }
        return fieldValue == null ? value == null : fieldValue.equals(value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object left, Object right) {
        if (left instanceof Number && right instanceof Number) {
            Number a = (Number) left;
            Number b = (Number) right;
            boolean integral = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
            return integral ? Long.compare(a.longValue(), b.longValue()) : Double.compare(a.doubleValue(), b.doubleValue());
        }
        return ((Comparable) left).compareTo(right);
    }
}

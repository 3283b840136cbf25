// Stands in for Realm Java's RealmQuery (no native core here): conditions on the models' fields, read by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<UnaryOperator<List<E>>> descriptors = new ArrayList<>();
    private boolean negateNext;

    private static final class Group {
        final boolean negated;
        final List<List<Predicate<Object>>> alternatives = new ArrayList<>();

        Group(boolean negated) {
            this.negated = negated;
            alternatives.add(new ArrayList<>());
        }

        Predicate<Object> build() {
            List<List<Predicate<Object>>> terms = new ArrayList<>();
            for (List<Predicate<Object>> all : alternatives) terms.add(new ArrayList<>(all));
            Predicate<Object> any = o -> terms.stream().anyMatch(all -> all.stream().allMatch(p -> p.test(o)));
            return negated ? any.negate() : any;
        }
    }

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(new Group(false));
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group(negateNext));
        negateNext = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new UnsupportedOperationException("Subquery/group not opened.");
        return add(groups.pop().build());
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    /**
     * A value whose type differs from the field's simply fails to match here, with numbers
     * compared by value across types, whereas Realm Java rejects such a mismatch with an
     * exception.
     */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        return where(fieldName, v -> same(v, value, true));
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return where(fieldName, v -> same(v, value, casing != Case.INSENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Object value) {
        return where(fieldName, v -> !same(v, value, true));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return where(fieldName, v -> !same(v, value, casing != Case.INSENSITIVE));
    }

    public RealmQuery<E> in(String fieldName, Object[] values) {
        List<Object> candidates = values == null ? new ArrayList<>() : Arrays.asList(values);
        return where(fieldName, v -> candidates.stream().anyMatch(c -> same(v, c, true)));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return text(fieldName, value, casing, String::contains);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return text(fieldName, value, Case.SENSITIVE, String::startsWith);
    }

    public RealmQuery<E> lessThan(String fieldName, Object value) {
        return where(fieldName, v -> v != null && value != null && compare(v, value) < 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, Object value) {
        return where(fieldName, v -> v != null && value != null && compare(v, value) > 0);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(new String[] {fieldName}, new Sort[] {Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[] {fieldName}, new Sort[] {sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[] {fieldName1, fieldName2}, new Sort[] {sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length == 0 || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        Comparator<Object> comparator = null;
        for (int i = 0; i < fieldNames.length; i++) {
            Field[] path = path(fieldNames[i]);
            int sign = sortOrders[i] == Sort.DESCENDING ? -1 : 1;
            // Strings order by String.compareTo, by UTF-16 code unit for every character, whereas
            // Realm Java documents string sorting only for the basic and extended Latin ranges.
            Comparator<Object> next = (a, b) -> sign * order(first(a, path), first(b, path));
            comparator = comparator == null ? next : comparator.thenComparing(next);
        }
        Comparator<Object> byFields = comparator;
        descriptors.add(rows -> {
            List<E> sorted = new ArrayList<>(rows);
            sorted.sort(byFields);
            return sorted;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) throw new IllegalArgumentException("Only limits >= 1 are allowed. Yours was: " + limit);
        descriptors.add(rows -> rows.size() > limit ? new ArrayList<>(rows.subList(0, (int) limit)) : rows);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        if (groups.size() != 1) throw new UnsupportedOperationException("Missing right-parenthesis: endGroup()");
        return new RealmResults<>(realm, clazz, groups.peek().build(), new ArrayList<>(descriptors));
    }

    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = findAll();
        results.loadLater();
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        groups.peek().alternatives.get(groups.peek().alternatives.size() - 1).add(negateNext ? condition.negate() : condition);
        negateNext = false;
        return this;
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Field[] path = path(fieldName);
        return add(o -> {
            List<Object> leaves = new ArrayList<>();
            collect(o, path, 0, leaves);
            return leaves.stream().anyMatch(test);
        });
    }

    private RealmQuery<E> text(String fieldName, String value, Case casing, BiPredicate<String, String> test) {
        boolean sensitive = casing != Case.INSENSITIVE;
        // Case folding here covers all of Unicode through Locale.ROOT lower-casing, while Realm
        // Java documents case-insensitive matching for Latin-1 characters only.
        String needle = value == null ? null : sensitive ? value : value.toLowerCase(Locale.ROOT);
        return where(fieldName, v -> v instanceof String && needle != null
            && test.test(sensitive ? (String) v : ((String) v).toLowerCase(Locale.ROOT), needle));
    }

    private Field[] path(String fieldName) {
        String[] names = fieldName.split("\\.");
        Field[] path = new Field[names.length];
        Class<?> owner = clazz;
        for (int i = 0; i < names.length; i++) {
            Field f = Store.meta(owner).field(names[i]);
            if (f == null) {
                throw new IllegalArgumentException("Invalid query: field '" + names[i] + "' not found in class '" + Store.meta(owner).name + "'.");
            }
            path[i] = f;
            owner = RealmList.class.isAssignableFrom(f.getType()) ? Store.elementType(f) : f.getType();
        }
        return path;
    }

    private static void collect(Object o, Field[] path, int index, List<Object> leaves) {
        Object value = Store.get(path[index], o);
        boolean leaf = index == path.length - 1;
        if (value instanceof RealmList) {
            for (Object item : (RealmList<?>) value) {
                if (leaf) leaves.add(item);
                else if (item != null) collect(item, path, index + 1, leaves);
            }
        } else if (leaf) {
            leaves.add(value);
        } else if (value != null) {
            collect(value, path, index + 1, leaves);
        }
    }

    private static Object first(Object o, Field[] path) {
        List<Object> leaves = new ArrayList<>();
        collect(o, path, 0, leaves);
        return leaves.isEmpty() ? null : leaves.get(0);
    }

    private static int order(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        return compare(a, b);
    }

    static boolean same(Object a, Object b, boolean caseSensitive) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        if (a instanceof String && b instanceof String) return caseSensitive ? a.equals(b) : ((String) a).equalsIgnoreCase((String) b);
        if (a instanceof byte[] && b instanceof byte[]) return Arrays.equals((byte[]) a, (byte[]) b);
        return a.equals(b);
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (integral(a) && integral(b)) return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Date && b instanceof Date) return ((Date) a).compareTo((Date) b);
        return ((Comparable<Object>) a).compareTo(b);
    }

    private static boolean integral(Object n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }
}

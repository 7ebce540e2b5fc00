package app.realm;

import io.realm.c0_2;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.internal.c_2;
import io.realm.internal.l_2;
import io.realm.internal.m_2;
import io.realm.n_2;
import io.realm.v_2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * {@link m_2} reducing the number of classes visible in the Realm.
 * <p>
 * A filtered mediator will only contain methods and information for a subset of Realm classes.
 * All other classes will not be handled by the Realm and appear as if they have not been added to
 * the schema.
 */
public class FilteredRealmMediator extends m_2 {

    /**
     * Source of all model data; may be null, in which case includedClasses is empty.
     */
    public final m_2 delegate;
    /**
     * Unmodifiable intersection of the requested classes with delegate.f(); fixed after
     * construction.
     */
    public final Set<Class<? extends c0_2>> includedClasses;

    /**
     * Creates a {@link FilteredRealmMediator} from a normal {@link m_2} and a subset
     * of its classes.
     *
     * @param delegate the mediator acting as the model meta data source.
     * @param includedClasses the explicit list of model classes that this
     *        mediator should manage.
     */
    @SuppressWarnings("unchecked")
    public FilteredRealmMediator(m_2 delegate, Collection<Class<? extends c0_2>> includedClasses) {
        this.delegate = delegate;

        // Only include classes that actually belong to the original mediator
        Set<Class<? extends c0_2>> intersection = new HashSet<Class<? extends c0_2>>();
        // A null delegate leaves the set empty, so every checked call throws.
        if (delegate != null) {
            Set<Class<? extends c0_2>> realmClasses = delegate.f();
            // Requested classes the delegate does not list are dropped silently, and duplicates
            // collapse. For example, {A, A, Z} against a delegate with {A, B} keeps just {A}.
            for (Class<? extends c0_2> clazz : includedClasses) {
                if (realmClasses.contains(clazz)) {
                    intersection.add(clazz);
                }
            }
        }
        this.includedClasses = Collections.unmodifiableSet(intersection);
    }

    /**
     * Every routed call checks the class first, so excluded classes fail before reaching the
     * delegate.
     */
    @SuppressWarnings("all")
    public <E extends c0_2> E a(v_2 realm, E realmObject, boolean update, Map<c0_2, l_2> cache, Set<n_2> fieldNames) {
        Class<? extends c0_2> clazz = Util.a(realmObject.getClass());
        checkIncluded(clazz);
        E result = delegate.a(realm, realmObject, update, cache, fieldNames);

        return result;
    }

    public c_2 b(Class<? extends c0_2> clazz, OsSchemaInfo schemaInfo) {
        checkIncluded(clazz);
        return delegate.b(clazz, schemaInfo);
    }

    @SuppressWarnings("unchecked")
    public <E extends c0_2> E c(E realmObject, int maxDepth, Map<c0_2, l_2.a_2<c0_2>> cache) {
        Class<? extends c0_2> clazz = Util.a(realmObject.getClass());
        checkIncluded(clazz);
        return (E) delegate.c(realmObject, maxDepth, cache);
    }

    /**
     * Keeps only schema entries whose class is included; every other entry from the delegate is
     * dropped.
     */
    public Map<Class<? extends c0_2>, OsObjectSchemaInfo> d() {
        Map<Class<? extends c0_2>, OsObjectSchemaInfo> allSchemas = delegate.d();
        Map<Class<? extends c0_2>, OsObjectSchemaInfo> modelSchemas = new HashMap<Class<? extends c0_2>, OsObjectSchemaInfo>();
        for (Map.Entry<Class<? extends c0_2>, OsObjectSchemaInfo> entry : allSchemas.entrySet()) {
            if (includedClasses.contains(entry.getKey())) {
                modelSchemas.put(entry.getKey(), entry.getValue());
            }
        }
        return modelSchemas;
    }

    @Override
    public Set<Class<? extends c0_2>> f() {
        return this.includedClasses;
    }

    @Override
    public String h(Class<? extends c0_2> clazz) {
        checkIncluded(clazz);
        // Answers h with the delegate's g once the class passes the check.
        return delegate.g(clazz);
    }

    @Override
    @SuppressWarnings({"unchecked", "ConstantConditions"})
    public <E extends c0_2> E k(Class<E> clazz, Object baseRealm, io.realm.internal.n_2 row, c_2 columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIncluded(clazz);
        return delegate.k(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public boolean l() {
        // A null delegate reports true here.
        return (delegate == null) ? true : delegate.l();
    }

    @Override
    public void i(v_2 realm, c0_2 object, Map<c0_2, Long> cache) {
        Class<? extends c0_2> clazz = Util.a(object.getClass());
        checkIncluded(clazz);
        delegate.i(realm, object, cache);
    }

    @Override
    public void j(v_2 realm, c0_2 object, Map<c0_2, Long> cache) {
        Class<? extends c0_2> clazz = Util.a(object.getClass());
        checkIncluded(clazz);
        delegate.j(realm, object, cache);
    }

    /**
     * Throws IllegalArgumentException for classes outside includedClasses, where
     * CompositeRealmMediator throws RealmException.
     */
    public final void checkIncluded(Class<? extends c0_2> clazz) {
        if (!includedClasses.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() +
                    " is not part of the schema for this Realm");
        }
    }

}

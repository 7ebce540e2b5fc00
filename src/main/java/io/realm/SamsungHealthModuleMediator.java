/*
 * Routes each operation on the single model class StepCountReferenceData to the static methods and
 * types of b1_2, with one equals check per method and the m_2.e exception for any other class. The
 * methods a, i and j use the superclass only when the object is an l_2 instance, while c always
 * uses the superclass. k loads the a_2.n context before building a b1_2 and calls a() on it in a
 * finally block.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@RealmModule
class SamsungHealthModuleMediator extends io.realm.internal.m_2 {

    /**
     * Built once in the static block and wrapped unmodifiable, so f returns the same one-element
     * set to every caller.
     */
    public static final Set<Class<? extends c0_2>> MODEL_CLASSES;
    static {
        Set<Class<? extends c0_2>> modelClasses = new HashSet<Class<? extends c0_2>>(1);
        modelClasses.add(edu.renvedex.eureka.pojos.samsung.health.StepCountReferenceData.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Reads the column info for StepCountReferenceData from realm.o after calling schema.a(), then
     * passes realm, that info, the object, update, cache and limitFields to b1_2.c and returns the
     * result cast to the model class.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends c0_2> E a(v_2 realm, E obj, boolean update,
                                        Map<c0_2, io.realm.internal.l_2> cache, Set<n_2> limitFields) {
         Class<?> clazz = (obj instanceof io.realm.internal.l_2) ? obj.getClass().getSuperclass() : obj.getClass();
         if (clazz.equals(edu.renvedex.eureka.pojos.samsung.health.StepCountReferenceData.class)) {
             i0_2 schema = realm.o;
             schema.a();
             b1_2.a_2 columnInfo = (b1_2.a_2) schema.f.a(edu.renvedex.eureka.pojos.samsung.health.StepCountReferenceData.class);
             return (E) clazz.cast(b1_2.c(realm, columnInfo, (edu.renvedex.eureka.pojos.samsung.health.StepCountReferenceData) obj, update, cache, limitFields));
         } else {
             throw io.realm.internal.m_2.e(clazz);
         }
    }

    @Override
    public io.realm.internal.c_2 b(Class<? extends c0_2> clazz,
                                                                    OsSchemaInfo schemaInfo) {
        // A null clazz fails here with this message before the equals comparison can throw.
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");
        if (clazz.equals(edu.renvedex.eureka.pojos.samsung.health.StepCountReferenceData.class)) {
            // reading the proxy's schema info first makes sure the proxy class is initialized
            OsObjectSchemaInfo expectedInfo = b1_2.c;
            return new b1_2.a_2(schemaInfo);
        } else {
            throw io.realm.internal.m_2.e(clazz);
        }
    }

    /**
     * Passes the object to b1_2.d with a starting depth of 0 plus maxDepth and cache; a plain
     * model instance resolves to the class it extends and reaches the exception.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends c0_2> E c(E realmObject, int maxDepth, Map<c0_2, io.realm.internal.l_2.a_2<c0_2>> cache) {
        Class<?> clazz = realmObject.getClass().getSuperclass();
        if (clazz.equals(edu.renvedex.eureka.pojos.samsung.health.StepCountReferenceData.class)) {
            return (E) clazz.cast(b1_2.d((edu.renvedex.eureka.pojos.samsung.health.StepCountReferenceData) realmObject, 0, maxDepth, cache));
        } else {
            throw io.realm.internal.m_2.e(clazz);
        }
    }

    /**
     * Returns a new mutable map on each call holding the single entry from StepCountReferenceData
     * to b1_2.c.
     */
    @Override
    public Map<Class<? extends c0_2>, OsObjectSchemaInfo> d() {
        Map<Class<? extends c0_2>, OsObjectSchemaInfo> map = new HashMap<Class<? extends c0_2>, OsObjectSchemaInfo>(1);
        map.put(edu.renvedex.eureka.pojos.samsung.health.StepCountReferenceData.class, b1_2.c);
        return map;
    }

    @Override
    public Set<Class<? extends c0_2>> f() {
        return MODEL_CLASSES;
    }

    /**
     * Returns the literal simple name; a null clazz throws NullPointerException from equals
     * because there is no null check.
     */
    @Override
    public String h(Class<? extends c0_2> clazz) {
        if (clazz.equals(edu.renvedex.eureka.pojos.samsung.health.StepCountReferenceData.class)) {
            return "StepCountReferenceData";
        } else {
            throw io.realm.internal.m_2.e(clazz);
        }
    }

    public SamsungHealthModuleMediator() {
    }

    /**
     * Forwards realm, the object and the Long cache to b1_2.e after resolving the class as in a.
     */
    @Override
    public void i(v_2 realm, c0_2 object, Map<c0_2, Long> cache) {
        Class<?> clazz = (object instanceof io.realm.internal.l_2) ? object.getClass().getSuperclass() : object.getClass();
        if (clazz.equals(edu.renvedex.eureka.pojos.samsung.health.StepCountReferenceData.class)) {
            b1_2.e(realm, (edu.renvedex.eureka.pojos.samsung.health.StepCountReferenceData) object, cache);
        } else {
            throw io.realm.internal.m_2.e(clazz);
        }
    }

    /**
     * Same as i but calls b1_2.f instead of b1_2.e.
     */
    @Override
    public void j(v_2 realm, c0_2 object, Map<c0_2, Long> cache) {
        Class<?> clazz = (object instanceof io.realm.internal.l_2) ? object.getClass().getSuperclass() : object.getClass();
        if (clazz.equals(edu.renvedex.eureka.pojos.samsung.health.StepCountReferenceData.class)) {
            b1_2.f(realm, (edu.renvedex.eureka.pojos.samsung.health.StepCountReferenceData) object, cache);
        } else {
            throw io.realm.internal.m_2.e(clazz);
        }
    }

    /**
     * Loads the a_2.n context with baseRealm cast to a_2, row, schema and the flags, then
     * constructs b1_2 with no arguments while the context is loaded.
     */
    @Override
    public <E extends c0_2> E k(Class<E> clazz, Object baseRealm, io.realm.internal.n_2 row, io.realm.internal.c_2 schema, boolean acceptDefaultValue, List<String> excludeFields) {
        final a_2.c_2 objectContext = a_2.n.get();
        try {
            objectContext.b((a_2) baseRealm, row, schema, acceptDefaultValue, excludeFields);
            Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");
            if (clazz.equals(edu.renvedex.eureka.pojos.samsung.health.StepCountReferenceData.class)) {
                return clazz.cast(new b1_2());
            } else {
                throw io.realm.internal.m_2.e(clazz);
            }
        } finally {
            // Runs on every exit, including a null or unknown clazz, so each b on the context is
            // followed by a().
            objectContext.a();
        }
    }

    @Override
    public boolean l() {
        return true;
    }
}

package app.realm;

import io.realm.c0_2;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.internal.c_2;
import io.realm.internal.l_2;
import io.realm.internal.m_2;
import io.realm.n_2;
import io.realm.v_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Combines several {@link m_2} instances into one, routing each model class
 * to the module that contains it.
 */
public class CompositeRealmMediator extends m_2 {

    /**
     * Filled in the constructor to detect two classes sharing one internal name from a module's g.
     */
    public final Map<String, Class<? extends c0_2>> classesByName = new HashMap<String, Class<? extends c0_2>>();
    /**
     * Unmodifiable once built; every routed call finds its owning module here.
     */
    public final Map<Class<? extends c0_2>, m_2> modulesByClass;

    public CompositeRealmMediator(m_2... modules) {
        Map<Class<? extends c0_2>, m_2> foo = new HashMap<Class<? extends c0_2>, m_2>();
        for (m_2 module : modules) {
            for (Class<? extends c0_2> clazz : module.f()) {
                String className = module.g(clazz);
                // The same class offered by two modules is accepted and the later module wins.
                // With modules A then B both listing X, X routes to B.
                Class<? extends c0_2> existingClass = classesByName.get(className);
                if (existingClass != null && !existingClass.equals(clazz)) {
                    // Two distinct classes with one internal name abort construction with
                    // IllegalStateException.
                    throw new IllegalStateException(String.format("It is not allowed for two different model classes to share the same internal name in Realm. " +
                            "The classes %s and %s are being included from the modules '%s' and '%s' and they share the same internal name '%s'.", existingClass,
                                                                  clazz, foo.get(existingClass),
                                                                  module, className));

                }
                foo.put(clazz, module);
                classesByName.put(className, clazz);
            }
        }
        // Wrapped unmodifiable so routing cannot change after construction. With no modules it is
        // empty, and every lookup fails.
        this.modulesByClass = Collections.unmodifiableMap(foo);
    }

    @Override
    public <E extends c0_2> E a(v_2 realm, E obj, boolean update, Map<c0_2, l_2> cache, Set<n_2> fieldNames) {
        // Look up by the class Util.a returns, since modulesByClass is keyed by the classes from
        // each module's f.
        Class<? extends c0_2> clazz = Util.a(obj.getClass());
        return moduleFor(clazz).a(realm, obj, update, cache, fieldNames);
    }

    @Override
    public c_2 b(Class<? extends c0_2> clazz, OsSchemaInfo schemaInfo) {
        return moduleFor(clazz).b(clazz, schemaInfo);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends c0_2> E c(E realmObject, int maxDepth, Map<c0_2, l_2.a_2<c0_2>> cache) {
        Class<? extends c0_2> clazz = Util.a(realmObject.getClass());
        return (E) moduleFor(clazz).c(realmObject, maxDepth, cache);
    }

    @Override
    public Map<Class<? extends c0_2>, OsObjectSchemaInfo> d() {
        Map<Class<? extends c0_2>, OsObjectSchemaInfo> modelSchemas = new HashMap<Class<? extends c0_2>, OsObjectSchemaInfo>();
        // values() repeats a module once for each class it owns, so its d() is merged several
        // times. Later putAll calls overwrite repeated keys.
        for (m_2 module : modulesByClass.values()) {
            modelSchemas.putAll(module.d());
        }
        return modelSchemas;
    }

    @Override
    public Set<Class<? extends c0_2>> f() {
        return modulesByClass.keySet();
    }

    /**
     * Throws RealmException for any class no module listed, which includes every class when there
     * are no modules.
     */
    public final m_2 moduleFor(Class<? extends c0_2> clazz) {
        m_2 module = modulesByClass.get(clazz);
        if (module == null) {
            throw new RealmException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
        return module;
    }

    @Override
    public String h(Class<? extends c0_2> clazz) {
        return moduleFor(clazz).g(clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends c0_2> E k(Class<E> clazz, Object baseRealm, io.realm.internal.n_2 row,
                                c_2 columnInfo, boolean acceptDefaultValue,
                                List<String> excludeFields) {
        return (E) moduleFor(clazz).k(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    /**
     * With no modules the loop never runs and the result is true.
     */
    @Override
    public boolean l() {
        // True only if every module returns true
        for (Map.Entry<Class<? extends c0_2>, m_2> entry : modulesByClass.entrySet()) {
            if (!entry.getValue().l()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void i(v_2 realm, c0_2 object, Map<c0_2, Long> cache) {
        Class<? extends c0_2> clazz = Util.a(object.getClass());
        moduleFor(clazz).i(realm, object, cache);
    }

    @Override
    public void j(v_2 realm, c0_2 object, Map<c0_2, Long> cache) {
        Class<? extends c0_2> clazz = Util.a(object.getClass());
        moduleFor(clazz).j(realm, object, cache);
    }
}

/*
 * Routes Realm proxy-mediator calls for several modules through one mediator. The constructor
 * walks every module's model classes once to build a class-to-module map, and it rejects two
 * distinct classes that share an internal name. Each per-class method resolves the model class,
 * for object arguments via Util.getOriginalModelClass, and forwards the call to the owning module
 * through moduleFor. The schema, class-set and transformer queries instead gather their results
 * from the modules.
 */
package app.realm;

import io.realm.RealmModel;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.Util;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.ImportFlag;
import io.realm.Realm;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Combines several {@link RealmProxyMediator} instances into one, routing each model class
 * to the module that contains it.
 */
public class CompositeRealmMediator extends RealmProxyMediator {

    /**
     * Maps each internal simple name to its model class. Only the constructor writes it, to detect
     * name collisions across modules.
     */
    public final Map<String, Class<? extends RealmModel>> classesByName = new HashMap<String, Class<? extends RealmModel>>();
    /**
     * Maps each model class to the module that owns it. Its key set is exactly what
     * getModelClasses reports.
     */
    public final Map<Class<? extends RealmModel>, RealmProxyMediator> modulesByClass;

    public CompositeRealmMediator(RealmProxyMediator... modules) {
        Map<Class<? extends RealmModel>, RealmProxyMediator> foo = new HashMap<Class<? extends RealmModel>, RealmProxyMediator>();
        for (RealmProxyMediator module : modules) {
            for (Class<? extends RealmModel> clazz : module.getModelClasses()) {
                String className = module.getSimpleClassName(clazz);
                Class<? extends RealmModel> existingClass = classesByName.get(className);
                // A collision is an error only between different classes. If two modules list the
                // same class, nothing is thrown and the later module in argument order becomes its
                // owner. Two distinct classes both reported as "User" throw IllegalStateException,
                // naming both classes, both modules and the shared name.
                if (existingClass != null && !existingClass.equals(clazz)) {
                    throw new IllegalStateException(String.format("It is not allowed for two different model classes to share the same internal name in Realm. " +
                            "The classes %s and %s are being included from the modules '%s' and '%s' and they share the same internal name '%s'.", existingClass,
                                                                  clazz, foo.get(existingClass),
                                                                  module, className));

                }
                foo.put(clazz, module);
                classesByName.put(className, clazz);
            }
        }
        // The unmodifiable wrapper fixes the routing table after construction, and the key set
        // handed out by getModelClasses cannot be changed either.
        this.modulesByClass = Collections.unmodifiableMap(foo);
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> fieldNames) {
        // The argument may be a generated proxy subclass, which is not a key in modulesByClass.
        // Mapping it back to its model class lets the lookup succeed for both managed and plain
        // objects.
        Class<? extends RealmModel> clazz = Util.getOriginalModelClass(obj.getClass());
        return moduleFor(clazz).copyOrUpdate(realm, obj, update, cache, fieldNames);
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        return moduleFor(clazz).createColumnInfo(clazz, schemaInfo);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        Class<? extends RealmModel> clazz = Util.getOriginalModelClass(realmObject.getClass());
        return moduleFor(clazz).createDetachedCopy(realmObject, maxDepth, cache);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> modelSchemas = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>();
        // values() yields one entry per class, so a module owning three classes contributes its
        // map three times.
        for (RealmProxyMediator module : modulesByClass.values()) {
            modelSchemas.putAll(module.getExpectedObjectSchemaInfoMap());
        }
        return modelSchemas;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return modulesByClass.keySet();
    }

    /**
     * Single routing point for every per-class call. A class that no module listed raises
     * RealmException carrying its simple name.
     */
    public final RealmProxyMediator moduleFor(Class<? extends RealmModel> clazz) {
        RealmProxyMediator module = modulesByClass.get(clazz);
        if (module == null) {
            throw new RealmException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
        return module;
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        return moduleFor(clazz).getSimpleClassName(clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row,
                                ColumnInfo columnInfo, boolean acceptDefaultValue,
                                List<String> excludeFields) {
        return moduleFor(clazz).newInstance(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public boolean transformerApplied() {
        // True only if every module returns true
        for (Map.Entry<Class<? extends RealmModel>, RealmProxyMediator> entry : modulesByClass.entrySet()) {
            // With no modules the loop never runs and the result is true. Otherwise the first
            // module that reports false ends the scan.
            if (!entry.getValue().transformerApplied()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Routes like copyOrUpdate: the object's proxy class is mapped back to its model class
        // before the owning module inserts it.
        Class<? extends RealmModel> clazz = Util.getOriginalModelClass(object.getClass());
        moduleFor(clazz).insert(realm, object, cache);
    }

    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class<? extends RealmModel> clazz = Util.getOriginalModelClass(object.getClass());
        moduleFor(clazz).insertOrUpdate(realm, object, cache);
    }
}

package app.realm;

import io.realm.RealmModel;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.Util;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.ImportFlag;
import io.realm.Realm;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * {@link RealmProxyMediator} reducing the number of classes visible in the Realm.
 * <p>
 * A filtered mediator will only contain methods and information for a subset of Realm classes.
 * All other classes will not be handled by the Realm and appear as if they have not been added to
 * the schema.
 */
public class FilteredRealmMediator extends RealmProxyMediator {

    /**
     * Source of all model data; may be null, in which case includedClasses is empty.
     */
    public final RealmProxyMediator delegate;
    /**
     * Unmodifiable intersection of the requested classes with delegate.getModelClasses(); fixed after
     * construction.
     */
    public final Set<Class<? extends RealmModel>> includedClasses;

    /**
     * Creates a {@link FilteredRealmMediator} from a normal {@link RealmProxyMediator} and a subset
     * of its classes.
     *
     * @param delegate the mediator acting as the model meta data source.
     * @param includedClasses the explicit list of model classes that this
     *        mediator should manage.
     */
    @SuppressWarnings("unchecked")
    public FilteredRealmMediator(RealmProxyMediator delegate, Collection<Class<? extends RealmModel>> includedClasses) {
        this.delegate = delegate;

        // Only include classes that actually belong to the original mediator
        Set<Class<? extends RealmModel>> intersection = new HashSet<Class<? extends RealmModel>>();
        // A null delegate leaves the set empty, so every checked call throws.
        if (delegate != null) {
            Set<Class<? extends RealmModel>> realmClasses = delegate.getModelClasses();
            // Requested classes the delegate does not list are dropped silently, and duplicates
            // collapse. For example, {A, A, Z} against a delegate with {A, B} keeps just {A}.
            for (Class<? extends RealmModel> clazz : includedClasses) {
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
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> fieldNames) {
        Class<? extends RealmModel> clazz = Util.getOriginalModelClass(realmObject.getClass());
        checkIncluded(clazz);
        E result = delegate.copyOrUpdate(realm, realmObject, update, cache, fieldNames);

        return result;
    }

    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkIncluded(clazz);
        return delegate.createColumnInfo(clazz, schemaInfo);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        Class<? extends RealmModel> clazz = Util.getOriginalModelClass(realmObject.getClass());
        checkIncluded(clazz);
        return delegate.createDetachedCopy(realmObject, maxDepth, cache);
    }

    /**
     * Keeps only schema entries whose class is included; every other entry from the delegate is
     * dropped.
     */
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> allSchemas = delegate.getExpectedObjectSchemaInfoMap();
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> modelSchemas = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>();
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : allSchemas.entrySet()) {
            if (includedClasses.contains(entry.getKey())) {
                modelSchemas.put(entry.getKey(), entry.getValue());
            }
        }
        return modelSchemas;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return this.includedClasses;
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkIncluded(clazz);
        // Answers h with the delegate's g once the class passes the check.
        return delegate.getSimpleClassName(clazz);
    }

    @Override
    @SuppressWarnings({"unchecked", "ConstantConditions"})
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIncluded(clazz);
        return delegate.newInstance(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public boolean transformerApplied() {
        // A null delegate reports true here.
        return (delegate == null) ? true : delegate.transformerApplied();
    }

    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class<? extends RealmModel> clazz = Util.getOriginalModelClass(object.getClass());
        checkIncluded(clazz);
        delegate.insert(realm, object, cache);
    }

    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class<? extends RealmModel> clazz = Util.getOriginalModelClass(object.getClass());
        checkIncluded(clazz);
        delegate.insertOrUpdate(realm, object, cache);
    }

    /**
     * Throws IllegalArgumentException for classes outside includedClasses, where
     * CompositeRealmMediator throws RealmException.
     */
    public final void checkIncluded(Class<? extends RealmModel> clazz) {
        if (!includedClasses.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() +
                    " is not part of the schema for this Realm");
        }
    }

}

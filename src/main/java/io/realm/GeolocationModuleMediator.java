/*
 * Routes operations on eight geolocation model classes, listed in MODEL_CLASSES, to a separate
 * helper type for each class. Every dispatching method first resolves a model class, then compares
 * it with each model class in the same order, and throws the exception built by m_2.e for any
 * class outside the set. The methods a, c, i and j pass the object and a cache map to a static
 * method on the helper; b and k construct one of the helper's types; d and h return per-class
 * schema info and simple names.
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
class GeolocationModuleMediator extends io.realm.internal.m_2 {

    /**
     * Filled once in the static block and wrapped unmodifiable, so f can return this same set
     * without callers being able to add or remove classes.
     */
    public static final Set<Class<? extends c0_2>> MODEL_CLASSES;
    static {
        Set<Class<? extends c0_2>> modelClasses = new HashSet<Class<? extends c0_2>>(8);
        modelClasses.add(edu.renvedex.eureka.pojos.geolocation.EGVisit.class);
        modelClasses.add(edu.renvedex.eureka.pojos.geolocation.EGSettings.class);
        modelClasses.add(edu.renvedex.eureka.pojos.geolocation.EGLocation.class);
        modelClasses.add(edu.renvedex.eureka.pojos.geolocation.EGError.class);
        modelClasses.add(edu.renvedex.eureka.pojos.geolocation.EGEvent.class);
        modelClasses.add(edu.renvedex.eureka.pojos.geolocation.EGRun.class);
        modelClasses.add(edu.renvedex.eureka.pojos.geolocation.EGPlaceType.class);
        modelClasses.add(edu.renvedex.eureka.pojos.geolocation.EGPlace.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Reads the column info registered for the resolved class from realm.o and passes realm, that
     * info, the object, the update flag, cache and limitFields to the helper's static c, returning
     * its result cast to the model class. Example: an EGRun goes to v0_2.c with a v0_2.a_2 column
     * info.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends c0_2> E a(v_2 realm, E obj, boolean update,
                                        Map<c0_2, io.realm.internal.l_2> cache, Set<n_2> limitFields) {
         // For an l_2 instance the superclass is compared below; any other object uses its own
         // class, so a plain EGPlace matches the EGPlace branch directly.
         Class<?> clazz = (obj instanceof io.realm.internal.l_2) ? obj.getClass().getSuperclass() : obj.getClass();
         if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGVisit.class)) {
             i0_2 schema = realm.o;
             // Every branch calls schema.a() before reading schema.f, keeping the same order for
             // each model class.
             schema.a();
             // The cast relies on schema.f.a returning a z0_2.a_2 for EGVisit; any other type
             // there fails with ClassCastException.
             z0_2.a_2 columnInfo = (z0_2.a_2) schema.f.a(edu.renvedex.eureka.pojos.geolocation.EGVisit.class);
             return (E) clazz.cast(z0_2.c(realm, columnInfo, (edu.renvedex.eureka.pojos.geolocation.EGVisit) obj, update, cache, limitFields));
         } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGSettings.class)) {
             i0_2 schema = realm.o;
             schema.a();
             x0_2.a_2 columnInfo = (x0_2.a_2) schema.f.a(edu.renvedex.eureka.pojos.geolocation.EGSettings.class);
             return (E) clazz.cast(x0_2.c(realm, columnInfo, (edu.renvedex.eureka.pojos.geolocation.EGSettings) obj, update, cache, limitFields));
         } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGLocation.class)) {
             i0_2 schema = realm.o;
             schema.a();
             p0_2.a_2 columnInfo = (p0_2.a_2) schema.f.a(edu.renvedex.eureka.pojos.geolocation.EGLocation.class);
             return (E) clazz.cast(p0_2.c(realm, columnInfo, (edu.renvedex.eureka.pojos.geolocation.EGLocation) obj, update, cache, limitFields));
         } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGError.class)) {
             i0_2 schema = realm.o;
             schema.a();
             l0_2.a_2 columnInfo = (l0_2.a_2) schema.f.a(edu.renvedex.eureka.pojos.geolocation.EGError.class);
             return (E) clazz.cast(l0_2.c(realm, columnInfo, (edu.renvedex.eureka.pojos.geolocation.EGError) obj, update, cache, limitFields));
         } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGEvent.class)) {
             i0_2 schema = realm.o;
             schema.a();
             n0_2.a_2 columnInfo = (n0_2.a_2) schema.f.a(edu.renvedex.eureka.pojos.geolocation.EGEvent.class);
             return (E) clazz.cast(n0_2.c(realm, columnInfo, (edu.renvedex.eureka.pojos.geolocation.EGEvent) obj, update, cache, limitFields));
         } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGRun.class)) {
             i0_2 schema = realm.o;
             schema.a();
             v0_2.a_2 columnInfo = (v0_2.a_2) schema.f.a(edu.renvedex.eureka.pojos.geolocation.EGRun.class);
             return (E) clazz.cast(v0_2.c(realm, columnInfo, (edu.renvedex.eureka.pojos.geolocation.EGRun) obj, update, cache, limitFields));
         } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGPlaceType.class)) {
             i0_2 schema = realm.o;
             schema.a();
             t0_2.a_2 columnInfo = (t0_2.a_2) schema.f.a(edu.renvedex.eureka.pojos.geolocation.EGPlaceType.class);
             return (E) clazz.cast(t0_2.c(realm, columnInfo, (edu.renvedex.eureka.pojos.geolocation.EGPlaceType) obj, update, cache, limitFields));
         } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGPlace.class)) {
             i0_2 schema = realm.o;
             schema.a();
             r0_2.a_2 columnInfo = (r0_2.a_2) schema.f.a(edu.renvedex.eureka.pojos.geolocation.EGPlace.class);
             return (E) clazz.cast(r0_2.c(realm, columnInfo, (edu.renvedex.eureka.pojos.geolocation.EGPlace) obj, update, cache, limitFields));
         } else {
             // Any class not among the eight reaches this else, so the method throws rather than
             // returning null.
             throw io.realm.internal.m_2.e(clazz);
         }
    }

    /**
     * Returns a new nested a_2 of the matching helper built from schemaInfo.
     */
    @Override
    public io.realm.internal.c_2 b(Class<? extends c0_2> clazz,
                                                                   OsSchemaInfo schemaInfo) {
        // Running this before the comparisons makes a null clazz fail with this message instead of
        // a bare NullPointerException from clazz.equals.
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");
        // reading the proxy's schema info first makes sure the proxy class is initialized
        if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGVisit.class)) {
            OsObjectSchemaInfo expectedInfo = z0_2.d;
            return new z0_2.a_2(schemaInfo);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGSettings.class)) {
            OsObjectSchemaInfo expectedInfo = x0_2.g;
            return new x0_2.a_2(schemaInfo);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGLocation.class)) {
            OsObjectSchemaInfo expectedInfo = p0_2.d;
            return new p0_2.a_2(schemaInfo);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGError.class)) {
            OsObjectSchemaInfo expectedInfo = l0_2.c;
            return new l0_2.a_2(schemaInfo);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGEvent.class)) {
            OsObjectSchemaInfo expectedInfo = n0_2.d;
            return new n0_2.a_2(schemaInfo);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGRun.class)) {
            OsObjectSchemaInfo expectedInfo = v0_2.d;
            return new v0_2.a_2(schemaInfo);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGPlaceType.class)) {
            OsObjectSchemaInfo expectedInfo = t0_2.c;
            return new t0_2.a_2(schemaInfo);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGPlace.class)) {
            OsObjectSchemaInfo expectedInfo = r0_2.d;
            return new r0_2.a_2(schemaInfo);
        } else {
            throw io.realm.internal.m_2.e(clazz);
        }
    }

    /**
     * Hands the object to the matching helper's static d with a starting depth of 0 plus the
     * caller's maxDepth and cache, returning the result cast to the model class.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends c0_2> E c(E realmObject, int maxDepth, Map<c0_2, io.realm.internal.l_2.a_2<c0_2>> cache) {
        // Unlike a, i and j, this always takes the superclass with no instanceof check, so a plain
        // model instance resolves to the class it extends and, unless that is one of the eight,
        // reaches the exception.
        Class<?> clazz = realmObject.getClass().getSuperclass();
        if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGVisit.class)) {
            return (E) clazz.cast(z0_2.d((edu.renvedex.eureka.pojos.geolocation.EGVisit) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGSettings.class)) {
            return (E) clazz.cast(x0_2.d((edu.renvedex.eureka.pojos.geolocation.EGSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGLocation.class)) {
            return (E) clazz.cast(p0_2.d((edu.renvedex.eureka.pojos.geolocation.EGLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGError.class)) {
            return (E) clazz.cast(l0_2.d((edu.renvedex.eureka.pojos.geolocation.EGError) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGEvent.class)) {
            return (E) clazz.cast(n0_2.d((edu.renvedex.eureka.pojos.geolocation.EGEvent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGRun.class)) {
            return (E) clazz.cast(v0_2.d((edu.renvedex.eureka.pojos.geolocation.EGRun) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGPlaceType.class)) {
            return (E) clazz.cast(t0_2.d((edu.renvedex.eureka.pojos.geolocation.EGPlaceType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGPlace.class)) {
            return (E) clazz.cast(r0_2.d((edu.renvedex.eureka.pojos.geolocation.EGPlace) realmObject, 0, maxDepth, cache));
        } else {
            throw io.realm.internal.m_2.e(clazz);
        }
    }

    /**
     * Builds a new mutable map on each call, from each model class to a static schema-info field
     * on its helper, so changes a caller makes to the returned map do not affect later calls.
     */
    @Override
    public Map<Class<? extends c0_2>, OsObjectSchemaInfo> d() {
        Map<Class<? extends c0_2>, OsObjectSchemaInfo> map = new HashMap<Class<? extends c0_2>, OsObjectSchemaInfo>(8);
        map.put(edu.renvedex.eureka.pojos.geolocation.EGVisit.class, z0_2.d);
        map.put(edu.renvedex.eureka.pojos.geolocation.EGSettings.class, x0_2.g);
        map.put(edu.renvedex.eureka.pojos.geolocation.EGLocation.class, p0_2.d);
        map.put(edu.renvedex.eureka.pojos.geolocation.EGError.class, l0_2.c);
        map.put(edu.renvedex.eureka.pojos.geolocation.EGEvent.class, n0_2.d);
        map.put(edu.renvedex.eureka.pojos.geolocation.EGRun.class, v0_2.d);
        map.put(edu.renvedex.eureka.pojos.geolocation.EGPlaceType.class, t0_2.c);
        map.put(edu.renvedex.eureka.pojos.geolocation.EGPlace.class, r0_2.d);
        return map;
    }

    /**
     * Returns the shared unmodifiable set itself rather than a copy.
     */
    @Override
    public Set<Class<? extends c0_2>> f() {
        return MODEL_CLASSES;
    }

    /**
     * Returns the simple class name as a literal, for example "EGPlaceType" for EGPlaceType.class.
     * There is no null check here, so a null clazz throws NullPointerException from clazz.equals.
     */
    @Override
    public String h(Class<? extends c0_2> clazz) {
        if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGVisit.class)) {
            return "EGVisit";
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGSettings.class)) {
            return "EGSettings";
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGLocation.class)) {
            return "EGLocation";
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGError.class)) {
            return "EGError";
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGEvent.class)) {
            return "EGEvent";
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGRun.class)) {
            return "EGRun";
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGPlaceType.class)) {
            return "EGPlaceType";
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGPlace.class)) {
            return "EGPlace";
        } else {
            throw io.realm.internal.m_2.e(clazz);
        }
    }

    public GeolocationModuleMediator() {
    }

    /**
     * Resolves the class the same way as a and forwards realm, the object and the cache of Long
     * values to the helper's static e, returning nothing.
     */
    @Override
    public void i(v_2 realm, c0_2 object, Map<c0_2, Long> cache) {
        Class<?> clazz = (object instanceof io.realm.internal.l_2) ? object.getClass().getSuperclass() : object.getClass();
        if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGVisit.class)) {
            z0_2.e(realm, (edu.renvedex.eureka.pojos.geolocation.EGVisit) object, cache);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGSettings.class)) {
            x0_2.e(realm, (edu.renvedex.eureka.pojos.geolocation.EGSettings) object, cache);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGLocation.class)) {
            p0_2.e(realm, (edu.renvedex.eureka.pojos.geolocation.EGLocation) object, cache);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGError.class)) {
            l0_2.e(realm, (edu.renvedex.eureka.pojos.geolocation.EGError) object, cache);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGEvent.class)) {
            n0_2.e(realm, (edu.renvedex.eureka.pojos.geolocation.EGEvent) object, cache);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGRun.class)) {
            v0_2.e(realm, (edu.renvedex.eureka.pojos.geolocation.EGRun) object, cache);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGPlaceType.class)) {
            t0_2.e(realm, (edu.renvedex.eureka.pojos.geolocation.EGPlaceType) object, cache);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGPlace.class)) {
            r0_2.e(realm, (edu.renvedex.eureka.pojos.geolocation.EGPlace) object, cache);
        } else {
            throw io.realm.internal.m_2.e(clazz);
        }
    }

    /**
     * Same dispatch as i, but each branch calls the helper's static f instead of e with the same
     * arguments.
     */
    @Override
    public void j(v_2 realm, c0_2 object, Map<c0_2, Long> cache) {
        Class<?> clazz = (object instanceof io.realm.internal.l_2) ? object.getClass().getSuperclass() : object.getClass();
        if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGVisit.class)) {
            z0_2.f(realm, (edu.renvedex.eureka.pojos.geolocation.EGVisit) object, cache);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGSettings.class)) {
            x0_2.f(realm, (edu.renvedex.eureka.pojos.geolocation.EGSettings) object, cache);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGLocation.class)) {
            p0_2.f(realm, (edu.renvedex.eureka.pojos.geolocation.EGLocation) object, cache);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGError.class)) {
            l0_2.f(realm, (edu.renvedex.eureka.pojos.geolocation.EGError) object, cache);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGEvent.class)) {
            n0_2.f(realm, (edu.renvedex.eureka.pojos.geolocation.EGEvent) object, cache);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGRun.class)) {
            v0_2.f(realm, (edu.renvedex.eureka.pojos.geolocation.EGRun) object, cache);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGPlaceType.class)) {
            t0_2.f(realm, (edu.renvedex.eureka.pojos.geolocation.EGPlaceType) object, cache);
        } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGPlace.class)) {
            r0_2.f(realm, (edu.renvedex.eureka.pojos.geolocation.EGPlace) object, cache);
        } else {
            throw io.realm.internal.m_2.e(clazz);
        }
    }

    /**
     * Fetches the context from a_2.n, loads it with baseRealm, row, schema, acceptDefaultValue and
     * excludeFields, and then constructs the helper for clazz with its no-argument constructor, so
     * the construction happens between the context's b and a calls.
     */
    @Override
    public <E extends c0_2> E k(Class<E> clazz, Object baseRealm, io.realm.internal.n_2 row, io.realm.internal.c_2 schema, boolean acceptDefaultValue, List<String> excludeFields) {
        final a_2.c_2 objectContext = a_2.n.get();
        try {
            // The cast to a_2 happens here, so a baseRealm of another type throws
            // ClassCastException before clazz is even checked.
            objectContext.b((a_2) baseRealm, row, schema, acceptDefaultValue, excludeFields);
            // Because this check follows the context load, a null clazz still reaches
            // objectContext.a() in the finally block.
            Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");
            if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGVisit.class)) {
                return clazz.cast(new z0_2());
            } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGSettings.class)) {
                return clazz.cast(new x0_2());
            } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGLocation.class)) {
                return clazz.cast(new p0_2());
            } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGError.class)) {
                return clazz.cast(new l0_2());
            } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGEvent.class)) {
                return clazz.cast(new n0_2());
            } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGRun.class)) {
                return clazz.cast(new v0_2());
            } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGPlaceType.class)) {
                return clazz.cast(new t0_2());
            } else if (clazz.equals(edu.renvedex.eureka.pojos.geolocation.EGPlace.class)) {
                return clazz.cast(new r0_2());
            } else {
                throw io.realm.internal.m_2.e(clazz);
            }
        } finally {
            // Runs on every exit, including the unknown-class exception, so each call to b on the
            // context is followed by a().
            objectContext.a();
        }
    }

    /**
     * Returns true on every call, with no dependence on the model classes.
     */
    @Override
    public boolean l() {
        return true;
    }
}

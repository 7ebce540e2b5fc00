// Stand-in for io.realm.annotations.RealmModule (Realm Java 10.x): names the model classes a
// configuration's modules() may store.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {

    /**
     * True when the module holds every model class of the app.
     */
    boolean allClasses() default false;

    Class<?>[] classes() default {};

    boolean library() default false;
}

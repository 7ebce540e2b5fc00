// Stand-in for com.google.firebase.database.IgnoreExtraProperties (firebase-database is not on the
// class path). Marks a class whose unknown properties are ignored when data is mapped onto it.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}

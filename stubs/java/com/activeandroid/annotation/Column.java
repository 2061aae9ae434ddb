package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for ActiveAndroid (not served by any registry): maps a String field of a Model to a
 * TEXT column.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /**
     * This is required here, while ActiveAndroid defaults it to the field's name.
     */
    String name();

    boolean unique() default false;
}

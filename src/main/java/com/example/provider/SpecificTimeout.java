/*
 * Attaches a duration and a TimeUnit to a method, kept at runtime so they can be read by
 * reflection.
 */
package com.example.provider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpecificTimeout {
    int duration();

    TimeUnit unit();
}

/*
 * Method annotation kept at runtime, with one int value that has a fixed default.
 */
package org.calravo.utils.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionError {
    int value() default 1314520;
}

/*
 * Same shape as PermissionError: a runtime, method-only annotation with the same int default.
 */
package org.calravo.utils.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionSuccess {
    int value() default 1314520;
}

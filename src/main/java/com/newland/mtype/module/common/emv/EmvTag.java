/*
 * A field annotation, retained at runtime so reflection can read it, that holds an int tag number.
 * The EmvTagData subclasses in this package put it on their fields.
 */
package com.newland.mtype.module.common.emv;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EmvTag {

    int tag();
}

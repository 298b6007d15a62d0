package com.newland.mtypex.protocol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One field of a request or response body. Fields are written in index order; the serializer
 * turns the value into bytes. A field whose minLength equals its maxLength is fixed-size and is
 * padded to that size (padding byte, align side); any other field is sent with a two-byte length.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InstructionField {
    String name() default "";

    int index();

    int maxLength() default 0xFFFF;

    int minLength() default 0;

    byte padding() default 0x00;

    Alignment align() default Alignment.LEFT;

    Class<?> serializer();
}

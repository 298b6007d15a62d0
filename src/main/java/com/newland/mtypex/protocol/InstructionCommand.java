package com.newland.mtypex.protocol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a request class with its command code and the class its response is decoded into.
 * intermediateResponse is the class of the progress frames (key presses and the like) that the
 * device may send before the final response.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InstructionCommand {
    byte[] code();

    Class<?> response() default AbstractResponse.class;

    Class<?> intermediateResponse() default Void.class;
}

package app.scheduling;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Used to indicate what scheduler the annotated constructor, method or type uses
 * or needs to use.
 */
@Documented
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface SchedulerSupport {
    /**
     * No particular scheduler is used.
     */
    String NONE = "none";

    /**
     * A scheduler supplied by the caller is used.
     */
    String CUSTOM = "custom";

    /**
     * The computation scheduler is used.
     */
    String COMPUTATION_SCHEDULER = "io.reactivex:computation";

    /**
     * The io scheduler is used.
     */
    String IO_SCHEDULER = "io.reactivex:io";

    /**
     * The new-thread scheduler is used.
     */
    String NEW_THREAD_SCHEDULER = "io.reactivex:new-thread";

    /**
     * The trampoline scheduler is used.
     */
    String TRAMPOLINE_SCHEDULER = "io.reactivex:trampoline";
    
    /**
     * The single scheduler is used.
     */
    String SINGLE_SCHEDULER = "io.reactivex:single";
    /**
     * The name of the scheduler used.
     *
     * @return the scheduler name
     */
    String value();

}

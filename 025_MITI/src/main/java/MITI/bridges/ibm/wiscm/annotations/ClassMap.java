package MITI.bridges.ibm.wiscm.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A model class mapped to a common model class: how its attributes map, and the methods the
 * mapping calls.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassMap {
	Class<?>[] mirClass();

	Class<?>[] toolClass();

	AttrMap[] attrs() default {};

	String[] calls() default {};

	String description() default "";
}

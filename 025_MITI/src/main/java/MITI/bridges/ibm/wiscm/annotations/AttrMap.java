package MITI.bridges.ibm.wiscm.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Model attributes (names separated by commas) mapped to a common model attribute.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface AttrMap {
	String mirName();

	String toolName();

	String description() default "";
}

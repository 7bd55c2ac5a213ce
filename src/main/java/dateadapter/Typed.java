/*
 * Exposes the Java class of the values a kind handles; DateTypeKind returns null for NOTHING.
 */
package dateadapter;

public interface Typed {

    Class getValueClass();

}

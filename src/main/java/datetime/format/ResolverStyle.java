/*
 * Three resolving modes, declared in the order STRICT, SMART, LENIENT.
 */
package datetime.format;

public enum ResolverStyle {


    STRICT,


    SMART,


    LENIENT;


    private ResolverStyle() {
    }

}

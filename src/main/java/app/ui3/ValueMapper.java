/*
 * A one-method contract turning a yk.b0_2 input into an sk.m0_2 result.
 */
package app.ui3;

import sk.m0_2;

import yk.b0_2;

public interface ValueMapper {
    m0_2 map(b0_2 input);
}

/*
 * Three outcomes: DEFAULT, RE_LOGIN and LOGIN_FAILURE, in that ordinal order.
 */
package org.koin.generated.DefaultKy;

public enum LoginOutcome {
   DEFAULT,
   RE_LOGIN,
   LOGIN_FAILURE;
}

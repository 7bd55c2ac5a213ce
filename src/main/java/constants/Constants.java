/*
 * Holds one BuyOneClickContinuation, built once at class load with argument 15.
 */
package constants;

import checkout.BuyOneClickContinuation;

public abstract class Constants {
    public static final BuyOneClickContinuation defaultPool = new BuyOneClickContinuation(15);
}

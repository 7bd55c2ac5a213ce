package checkout;

/** A continuation of the one-click purchase flow, told apart by its kind (constants.Constants builds kind 15). */
public class BuyOneClickContinuation {
    public final int kind;

    public BuyOneClickContinuation(int kind) {
        this.kind = kind;
    }
}

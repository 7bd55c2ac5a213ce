/*
 * An empty class with no state, passed to PromoCardMapper as a dependency.
 */
package app.bonus2;

public final class BonusResources {
}

/*
 * Immutable pair exposing a PrivilegeListBuilder as config and a CornerGradientFactory as
 * scheduler.
 */
package bonus.offer;

import app.dispatch3.PrivilegeListBuilder;

import app.action.CornerGradientFactory;

public final class SettingsHolder {
    public final PrivilegeListBuilder config;
    public final CornerGradientFactory scheduler;

    public SettingsHolder(PrivilegeListBuilder privilegeListBuilder, CornerGradientFactory cornerGradientFactory) {
        // Both arguments must be non-null; getClass() throws NullPointerException otherwise.
        privilegeListBuilder.getClass();
        cornerGradientFactory.getClass();
        this.config = privilegeListBuilder;
        this.scheduler = cornerGradientFactory;
    }
}

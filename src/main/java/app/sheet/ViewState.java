/*
 * Base state whose visible flag and optional error are read by the fragment observers.
 */
package app.sheet;

public abstract class ViewState {

    public boolean visible;

    public SdkVersionTag error;

}

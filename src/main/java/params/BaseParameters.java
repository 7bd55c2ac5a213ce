package params;

/** Base of the messaging presets: the source they were made from and one flag. */
public abstract class BaseParameters {
    public final Object source;
    public final boolean flag;

    public BaseParameters(Object source, boolean flag) {
        this.source = source;
        this.flag = flag;
    }
}

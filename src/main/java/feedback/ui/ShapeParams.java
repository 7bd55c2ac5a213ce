package feedback.ui;

/**
 * What a shape drawable built by {@link androidx.lifecycle.FeedbackDrawableBuilder} looks like: shape 0 is a
 * rectangle, 1 an oval (GradientDrawable's constants); sizes and radii in pixels, -1 for no size.
 */
public final class ShapeParams {
    public int shape = 0;
    public int solidColor = 0;
    public int strokeWidth = 0;
    public int strokeColor = -12303292;
    public int cornerRadius = 0;
    public int topLeftRadius = 0;
    public int topRightRadius = 0;
    public int bottomRightRadius = 0;
    public int bottomLeftRadius = 0;
    public int width = -1;
    public int height = -1;
}

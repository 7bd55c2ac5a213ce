/*
 * Transform marker whose only behaviour is printing as "<Head>".
 */
package app.layout;

import app.ui.transform.TransformMarker;

public final class HeadMarker extends TransformMarker {
    public final String toString() {
        return "<Head>";
    }
}

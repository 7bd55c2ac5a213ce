/*
 * Abstract ViewEffect subtype that adds no members of its own.
 */
package app.state3;

import app.sheet.ViewEffect;

public abstract class ViewEvent extends ViewEffect {
        public ViewEvent() {
        }
    }

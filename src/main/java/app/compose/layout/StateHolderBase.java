/*
 * Abstract modifier element that carries one mutable ArrangementEntry for subclasses to read and
 * replace.
 */
package app.compose.layout;

import modifier.ModifierElement;

public abstract class StateHolderBase implements ModifierElement {
   public ArrangementEntry state;
}

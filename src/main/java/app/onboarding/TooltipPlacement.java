/*
 * Three tooltip positions: above, below or center.
 */
package app.onboarding;

public enum TooltipPlacement {
   ABOVE,
   BELOW,
   CENTER
}

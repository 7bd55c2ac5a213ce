/*
 * Abstract subclass of com.bumptech.glide.e_2 with no added fields or methods.
 */
package app.accessibility;

public abstract class GlideConfigH extends com.bumptech.glide.e_2 {}

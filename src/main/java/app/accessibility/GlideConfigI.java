/*
 * Abstract subclass of com.bumptech.glide.e_2 that declares no members of its own.
 */
package app.accessibility;

public abstract class GlideConfigI extends com.bumptech.glide.e_2 {}

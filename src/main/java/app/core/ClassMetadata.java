/*
 * Exposes a class's annotations, nested types and properties as untyped lists.
 */
package app.core;

import java.util.ArrayList;

public interface ClassMetadata {
   ArrayList getAnnotations();
   ArrayList getNestedTypes();
   ArrayList getProperties();
}

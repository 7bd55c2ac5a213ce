package view;

/** Marks the layouts (layout.BaseConstraintLayout) that act as a view scope. */
public interface ViewScope {
}

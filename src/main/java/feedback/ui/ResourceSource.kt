package feedback.ui

/**
 * The feedback SDK component's source of resources, which each field item takes from it
 * (AppComponent2.resourceSourceProvider). No caller reads a member of it.
 */
interface ResourceSource

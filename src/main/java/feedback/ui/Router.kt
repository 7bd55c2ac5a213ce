package feedback.ui

/**
 * The router a form's privacy block (PrivacyController) is handed; the block calls none of its
 * members, so it holds none.
 */
class Router

/*
 * Abstract ViewAction base for search input and product-click actions.
 */
package app.calendar.state;

import app.sheet.ViewAction;

abstract public class SearchAction extends ViewAction {}

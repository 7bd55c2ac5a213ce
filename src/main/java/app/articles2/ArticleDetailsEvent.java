/*
 * Abstract ViewEffect base for article-details events, with no members of its own.
 */
package app.articles2;

import app.sheet.ViewEffect;

public abstract class ArticleDetailsEvent extends ViewEffect {
}

/*
 * Abstract ViewEffect base for article-details actions; BackEvent extends it.
 */
package app.articles2;

import app.sheet.ViewEffect;

public abstract class ArticleDetailsAction extends ViewEffect {
}

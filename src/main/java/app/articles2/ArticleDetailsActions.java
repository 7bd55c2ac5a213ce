/*
 * One Callback whose behavior is fixed by the integer type given at construction. Type 0 builds
 * Koin injection parameters from the fragment's articleId argument; any other type calls onCancel
 * on the fragment's AppNavigator and returns Unit.
 */
package app.articles2;

import kotlin.Unit;

import app.collections2.ArrayUtil;

import functions.Callback;

import app.navigation.AppNavigator;

import org.koin.core.parameter.ParametersHolder;


import ru.zenvenix.ui.main.articles.ArticleDetailsFragment;

public final class ArticleDetailsActions implements Callback {
    public final int type;
    public final ArticleDetailsFragment fragment;

    public ArticleDetailsActions(ArticleDetailsFragment articleDetailsFragment, int type) {
        this.type = type;
        this.fragment = articleDetailsFragment;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        ArticleDetailsFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                // requireArguments throws when the fragment has no arguments bundle, so type 0
                // needs a fragment created with arguments.
                Object[] values = {ArticleDetailsFragmentArgs.fromBundle(fragment.requireArguments()).getArticleId()};
                return new ParametersHolder(ArrayUtil.INSTANCE.toList(values), null);
            }
            case 1: {
                ((AppNavigator) fragment.getExtraProvider().getValue()).onCancel();
                return unit;
            }
            // Type 2, which AppBarOffsetListener uses while the bar is expanded, lands here and
            // acts exactly like type 1.
            default: {
                ((AppNavigator) fragment.getExtraProvider().getValue()).onCancel();
                return unit;
            }
        }
    }
}

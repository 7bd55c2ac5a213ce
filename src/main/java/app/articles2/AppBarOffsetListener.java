/*
 * Keeps the article-details toolbar in step with how far the collapsing app bar has scrolled. Each
 * offset callback compares the collapse against the collapsing layout's height minus the toolbar's
 * height. It then rebuilds the toolbar through ToolbarView.setup: the card title from the shared
 * ArticleDetailsState when collapsed, an empty title otherwise.
 */
package app.articles2;

import com.google.android.material.appbar.AppBarLayout;


import ru.zenvenix.databinding.FragmentArticleDetailsBinding;

import ru.zenvenix.ui.main.articles.ArticleDetailsFragment;
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView;

import app.ui.toolbar.ToolbarModel;

import app.state4.TextValue;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ArticleDetailsFragment fragment;
    public final ArticleDetailsState state;

    public AppBarOffsetListener(ArticleDetailsFragment articleDetailsFragment, ArticleDetailsState articleDetailsState) {
        this.fragment = articleDetailsFragment;
        this.state = articleDetailsState;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int absOffset = Math.abs(offset);
        ArticleDetailsFragment fragment = this.fragment;
        FragmentArticleDetailsBinding binding = fragment.getBinding();
        binding.getClass();
        int height = binding.collapsingToolbar.getHeight();
        binding = fragment.getBinding();
        binding.getClass();
        // Collapse point: with a 600 px collapsing layout and a 150 px toolbar, threshold is 450,
        // so an offset of -450 or beyond gives the titled toolbar.
        int threshold = height - binding.toolbar.getHeight();
        binding = fragment.getBinding();
        if (absOffset >= threshold) {
            binding.getClass();
            ToolbarView toolbarView = binding.toolbar;
            TextValue textValue = new TextValue(this.state.detailsCardModel.title);
            // Both branches attach an ArticleDetailsActions callback, and types 1 and 2 each call
            // onCancel on the fragment's navigator.
            toolbarView.setup(new ToolbarModel(textValue, null, new ArticleDetailsActions(fragment, 1), null));
        } else {
            binding.getClass();
            ToolbarView toolbarView = binding.toolbar;
            TextValue textValue = new TextValue("");
            toolbarView.setup(new ToolbarModel(textValue, null, new ArticleDetailsActions(fragment, 2), null));
        }
    }
}

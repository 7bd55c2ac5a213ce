/*
 * Navigation arguments for the article-details screen, held in a HashMap under the single key
 * articleId. fromBundle reads the bundle and fills the map, and getArticleId, equals, hashCode and
 * toString all read back through that map.
 */
package app.articles2;

import android.os.Bundle;

import java.util.HashMap;

import engine.support.PipelineUtils;

import feedback.ui.ComponentAdapter;

import androidx.navigation.NavArgs;

public final class ArticleDetailsFragmentArgs implements NavArgs {
    public final HashMap values;

    public ArticleDetailsFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Copies the given map's entries into a fresh map, so later puts on the caller's map do not
     * reach these arguments.
     */
    public ArticleDetailsFragmentArgs(HashMap hashMap) {
        this.values = new HashMap();
        this.values.putAll(hashMap);
    }

    public static ArticleDetailsFragmentArgs fromBundle(Bundle bundle) {
        ArticleDetailsFragmentArgs articleDetailsFragmentArgs = new ArticleDetailsFragmentArgs();
        // A missing key and a key holding null each go to ComponentAdapter.throwIllegalArgument
        // with their own message. Arguments are returned only when a non-null articleId string is
        // found.
        if (PipelineUtils.hasBundleKey(bundle, ArticleDetailsFragmentArgs.class, "articleId")) {
            String articleId = bundle.getString("articleId");
            if (articleId != null) {
                articleDetailsFragmentArgs.values.put("articleId", articleId);
                return articleDetailsFragmentArgs;
            }
            ComponentAdapter.throwIllegalArgument("Argument \"articleId\" is marked as non-null but was passed a null value.");
        } else {
            ComponentAdapter.throwIllegalArgument("Required argument \"articleId\" is missing and does not have an android:defaultValue");
        }
        return null;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ArticleDetailsFragmentArgs.class == object.getClass()) {
            object = (ArticleDetailsFragmentArgs)object;
            // Negating both sides makes this a check that the key is present in exactly one of the
            // two maps.
            if (!this.values.containsKey("articleId") != !((ArticleDetailsFragmentArgs)object).values.containsKey("articleId")) {
                return false;
            }
            if (this.getArticleId() != null ? !this.getArticleId().equals(((ArticleDetailsFragmentArgs)object).getArticleId()) : ((ArticleDetailsFragmentArgs)object).getArticleId() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final String getArticleId() {
        return (String)this.values.get("articleId");
    }

    @Override
    public final int hashCode() {
        // An absent or null id hashes to 31; id "a" gives 31 + 97 = 128.
        int result = 31 + (this.getArticleId() != null ? this.getArticleId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ArticleDetailsFragmentArgs{articleId=");
        stringBuilder.append(this.getArticleId());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}

/*
 * The action arrives as a plain int; the interface defines no constants for its values.
 */
package landavio.com.dsjdfrkv.util;

import landavio.com.dsjdfrkv.entity.ArticleModel;

/**
 * Told when an article of a list page is tapped: action 0 opens its detail, 1 plays its voice.
 */
public interface ArticleSelectListener {
    void onArticleAction(ArticleModel model, int action);
}

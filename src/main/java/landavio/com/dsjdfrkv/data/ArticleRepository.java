/*
 * Builds one new list of 22 articles: indices 0–7 come from getData(), 8–15 from getData2() and
 * 16–21 from getData3().
 */
package landavio.com.dsjdfrkv.data;

import java.util.ArrayList;
import java.util.List;

import landavio.com.dsjdfrkv.entity.ArticleModel;

public class ArticleRepository {
    /** All articles: cats, then dogs, then other pets. */
    public static List<ArticleModel> getArticles() {
        List<ArticleModel> articles = new ArrayList<>(ArticleModel.getData());
        articles.addAll(ArticleModel.getData2());
        articles.addAll(ArticleModel.getData3());
        return articles;
    }
}

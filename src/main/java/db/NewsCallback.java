package db;

import com.lannonia.model.NewsQueryBean;
import com.lannonia.model.ReturnBean;

import java.util.List;

/**
 * Told of NewsService's replies: the parsed news and the whole reply. Called on the worker thread.
 */
public interface NewsCallback {

	void onNewsList(List<NewsQueryBean> newsList, ReturnBean returnBean);

	void onNewsDetail(NewsQueryBean news, ReturnBean returnBean);
}

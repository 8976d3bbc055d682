/*
 * Declares the MVP pair for search. The presenter takes a page, a page size, a keyword and a type
 * string, and the view receives either the list of results or an error message.
 */
package app.news.contract;

import com.quadavex.media.entity.SearchEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

import java.util.List;

public interface SearchContract {
    interface View2 extends BaseView {
        void showSearchItems(List<SearchEntity> data);

        void showSearchError(String message);
    }


    abstract class Presenter extends BasePresenter<SearchContract.View2> {

        abstract public void loadSearchResult(int page,int pageSize,String keyword,String type);
    }
}

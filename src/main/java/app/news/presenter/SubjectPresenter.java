/*
 * Loads a special topic in two steps: the topic's sections, then a page of news for one section.
 * The view receives the sections and can then pass a section's id to loadSectionNews, and the
 * presenter keeps no state between the two calls. Both failures go to showSubjectError, and every
 * callback returns early once the view is detached.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.SubjectContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.SubjectEntity;

import java.util.List;

/**
 * Presenter for a special topic. The sections answer carries the sections in data and their names
 * in data1.
 */
public class SubjectPresenter extends SubjectContract.Presenter {

    @Override
    public void loadSections(int subjectId) {
        ApiRepository.getInstance().getSectionNames(subjectId, new ApiCallbacks.ApiCallback<Data1<List<SubjectEntity>, List<String>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.showSubjectError(msg);
            }

            @Override
            public void onSuccess(Data1<List<SubjectEntity>, List<String>> data) {
                if (isDetached()) {
                    return;
                }
                // Only data, the section list, goes on, and the name list in data1 is dropped
                // here.
                view.showSections(data.data);
            }
        });
    }

    @Override
    public void loadSectionNews(int sectionId, int page, int pageSize) {
        // The arguments are reordered for the repository, which takes page and pageSize first and
        // then the section id.
        ApiRepository.getInstance().getArticlesByTopic(page, pageSize, sectionId, new ApiCallbacks.ApiCallback<Data<List<NewsItemEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.showSubjectError(msg);
            }

            @Override
            public void onSuccess(Data<List<NewsItemEntity>> data) {
                if (isDetached()) {
                    return;
                }
                view.showSectionNews(data.data);
            }
        });
    }
}

package app.news.contract;

import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.SubjectEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

import java.util.List;

/**
 * Contract for a special topic: its sections, and the articles of one section a page at a time.
 */
public interface SubjectContract {
    interface View2 extends BaseView {
        void showSections(List<SubjectEntity> sections);

        void showSectionNews(List<NewsItemEntity> newsList);

        void showSubjectError(String message);
    }


    abstract class Presenter extends BasePresenter<SubjectContract.View2> {
        abstract public void loadSections(int subjectId);

        abstract public void loadSectionNews(int sectionId, int page, int pageSize);
    }
}

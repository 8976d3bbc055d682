/*
 * Declares the MVP pair for the political affairs screen. The presenter loads a page of staff, a
 * page of news followed for one leader and a leader's introduction, and it sends follow requests.
 * The view has a list method for people and one for news, a method for the introduction, and
 * separate message and error methods.
 */
package app.news.contract;

import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.PoliticalSitPeopleEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

import java.util.List;

public interface PoliticalNewsContract {
    interface View2 extends BaseView {
        /**
         * Failures are reported through three methods: lists, introduction and follow.
         */
        void showPoliticalMessage(String message);

        void showPoliticalError(String message);

        void showPoliticalPeople(List<PoliticalSitPeopleEntity> datas);//政务工作人员列表

        void showPoliticalNews(List<NewsItemEntity> datas);//政务界面我的关注

        void showFollowError(String message);

        /**
         * The introduction comes as an HTML string rather than an entity, so the view has to
         * render the markup itself.
         */
        void showLeaderIntro(String introHtml);
    }


    abstract class Presenter extends BasePresenter<View2> {
        /**
         * The page index, page size and type are passed in that order. The results go to
         * showPoliticalPeople as one list.
         */
        abstract public void loadPoliticalPeople(int pageIndex, int pageSize, int type);//加载获取政务人员数据

        abstract public void loadPoliticalNews(int leaderId, int pageIndex, int pageSize);//加载政务关注数据

        abstract public void loadLeaderIntro(int leaderId);//领导人简介

        abstract public void followPolitical(int id, int type);//政务关注接口获取数据
    }

}

/*
 * Pairs the comment-record screen with a presenter that loads one page of CommentEntity and
 * reports either the list or an error message.
 */
package app.news.contract;

import com.quadavex.media.entity.CommentEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

import java.util.List;

/**
 * Contract for the user's own comment records.
 */
public interface CommentContract {
    interface View extends BaseView {
        void onRequestError(String message);

        void onCommentListLoaded(List<CommentEntity> list);
    }


    abstract class Presenter extends BasePresenter<CommentContract.View> {
        abstract public void getCommentList(int page, int pageSize);
    }
}

/*
 * Two view and presenter pairs: one binds an invitation code and loads the user's own code; the
 * other pages through the invited users.
 */
package app.news.contract;

import com.quadavex.media.entity.InviteCodeEntity;
import com.quadavex.media.entity.InviteRecordEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

import java.util.List;

/**
 * Contract for the invitation screens: binding a code and the list of invited users.
 */
public interface InvitedRecordContract {
    interface CodeView extends BaseView {
        void onInviteSuccess(String message);

        void onInviteError(String msg);

        void onMyCodeLoaded(InviteCodeEntity entity);
    }

    interface InvitedRecordView extends BaseView {
        void onError(String errorMsg);

        /**
         * totalCount comes with each page, so the view can tell when every record has been loaded.
         */
        void onRecordsLoaded(List<InviteRecordEntity> records, int totalCount);
    }


    abstract class CodePresenterBase extends BasePresenter<CodeView> {
        /**
         * The result of binding a code arrives as onInviteSuccess or onInviteError on CodeView.
         */
        abstract public void submitCode(String code);

        abstract public void loadMyCode();
    }

    abstract class InvitedRecordPresenterBase extends BasePresenter<InvitedRecordView> {
        abstract public void loadInviteRecords(int page, int pageSize);
    }
}

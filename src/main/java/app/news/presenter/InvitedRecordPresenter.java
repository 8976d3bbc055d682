/*
 * Requests one page of invitation records and passes the list, with the reply's count, to
 * onRecordsLoaded, so the view can tell when every record is shown. A failure passes only the
 * message to onError. Both callbacks touch the view only while it is attached.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.InvitedRecordContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.InviteRecordEntity;

import java.util.List;

/**
 * Presenter for the invited-users list. The total comes from the reply's count.
 */
public class InvitedRecordPresenter extends InvitedRecordContract.InvitedRecordPresenterBase {

    @Override
    public void loadInviteRecords(int page, int pageSize) {
        // page and pageSize go to the repository unchanged and in the same order, and nothing
        // checks their range here.
        ApiRepository.getInstance().getInvitationRecords(page, pageSize, new ApiCallbacks.ApiCallback<Data<List<InviteRecordEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.onError(msg);
            }

            @Override
            public void onSuccess(Data<List<InviteRecordEntity>> data) {
                if (isDetached()) {
                    return;
                }
                view.onRecordsLoaded(data.data, data.count);
            }
        });
    }
}

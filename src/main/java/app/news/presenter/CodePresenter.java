/*
 * Sends an invitation code to be bound and fetches the user's own code through ApiRepository. Both
 * requests report failure through the same onInviteError.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.InvitedRecordContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.BaseEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.InviteCodeEntity;

/**
 * The code is bound through the invitation-code request. The reply is a BaseEntity, so its msg
 * is read directly and no payload reaches the view.
 */
public class CodePresenter extends InvitedRecordContract.CodePresenterBase {

    @Override
    public void submitCode(String code) {
        ApiRepository.getInstance().bindInvitationCode(code, new ApiCallbacks.ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                // On success only the reply's msg text reaches the view, and data is read without
                // a null check.
                view.onInviteSuccess(data.msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onInviteError(msg);
            }
        });
    }

    @Override
    public void loadMyCode() {
        ApiRepository.getInstance().getInviteCode(new ApiCallbacks.ApiCallback<Data<InviteCodeEntity>>() {
            @Override
            public void onSuccess(Data<InviteCodeEntity> data) {
                // data.data goes to the view unchecked, so the view must accept whatever payload
                // the reply holds.
                view.onMyCodeLoaded(data.data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The int code is dropped, so the view cannot tell from this call which of the two
                // requests failed.
                view.onInviteError(msg);
            }
        });
    }
}

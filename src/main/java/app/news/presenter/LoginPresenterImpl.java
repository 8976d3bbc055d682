/*
 * Implements the presenter that changes the user's nickname. It sends the new name to the
 * repository, then passes the returned login entity to onNickNameChanged or the failure message to
 * onRequestFailed.
 */
package app.news.presenter;

import app.news.contract.LoginContract2;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LoginEntity;
import app.config.net.ApiCallbacks;

/*
 *修改完善用户信息 的Presenter实现类
 */
public class LoginPresenterImpl extends LoginContract2.LoginPresenter {

    /**
     * Updates the nickname to the given value and returns the resulting login entity.
     */
    @Override
    public void changeNickName(String nickName) {
        // The nickname is passed through unchanged. The method itself returns nothing, and the
        // result reaches the view only through the callback.
        ApiRepository.getInstance().updateNickname(nickName, new ApiCallbacks.ApiCallback<Data<LoginEntity>>() {
            @Override
            public void onFailure(int code, String message) {
                if (isDetached())
                    return;
                view.onRequestFailed(message);
            }

            @Override
            public void onSuccess(Data<LoginEntity> data) {
                // This check comes before view is used, so a reply that arrives after detaching is
                // ignored.
                if (isDetached())
                    return;
                view.onNickNameChanged(data.data);
            }
        });
    }
}

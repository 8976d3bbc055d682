package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.LoginContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.LoginEntity;

import java.util.Map;

/**
 * Presenter for the login screen. Every callback returns early if the view has detached.
 */
public class LoginPresenter extends LoginContract.LoginPresenterBase {

    @Override
    public void login(Map<String, String> map) {
        // The map is sent as the login request parameters. On success the LoginEntity payload goes
        // to onLoginSuccess.
        ApiRepository.getInstance().login(map, new ApiCallbacks.ApiCallback<Data<LoginEntity>>() {

            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                // error code 10001 gets its own view callback
                if (code == 10001)
                    ((LoginContract.LoginView) view).onLoginCodeError();
                else
                    ((LoginContract.LoginView) view).showError(msg);
            }

            @Override
            public void onSuccess(Data<LoginEntity> data) {
                if (isDetached()) {
                    return;
                }
                ((LoginContract.LoginView) view).onLoginSuccess(data.data);
            }
        });
    }

    @Override
    public void loadSetting() {
        // Only the third-party login flag is read from the settings, so data.data must be non-null
        // on success. A failure uses the same showError path as login.
        ApiRepository.getInstance().getSetting(new ApiCallbacks.ApiCallback<Data<GetAllSetEntity>>() {

            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                ((LoginContract.LoginView) view).showError(msg);
            }

            @Override
            public void onSuccess(Data<GetAllSetEntity> data) {
                if (isDetached()) {
                    return;
                }
                ((LoginContract.LoginView) view).onThirdLoginSetting(data.data.getThirdLogin());
            }
        });
    }

    @Override
    public void loadUpdate() {
        // The view gets onUpdateInfo on both paths. When the request fails it receives an empty
        // string in place of a payload.
        ApiRepository.getInstance().getUpdate(new ApiCallbacks.ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                ((LoginContract.LoginView) view).onUpdateInfo("");
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached()) {
                    return;
                }
                ((LoginContract.LoginView) view).onUpdateInfo(data.data);
            }
        });
    }

    @Override
    public void loginByPassword(String userName, String password) {
        // Password login uses the same onLoginSuccess as map login. Every failure here, code 10001
        // included, goes to showError.
        ApiRepository.getInstance().loginByPassword(userName, password, new ApiCallbacks.ApiCallback<Data<LoginEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                ((LoginContract.LoginView) view).showError(msg);
            }

            @Override
            public void onSuccess(Data<LoginEntity> data) {
                if (isDetached()) {
                    return;
                }
                ((LoginContract.LoginView) view).onLoginSuccess(data.data);
            }
        });
    }
}

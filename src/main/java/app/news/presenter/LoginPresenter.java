/*
 * Runs the login, registration and password-recovery requests through ApiRepository and routes
 * each reply to the inherited view. General outcomes use the base view's showMessage and
 * setEncryptKey. Results specific to a screen cast view to LoginView, SmsView, ResetPasswordView
 * or RegisterView, so the attached view must implement whichever interface its calls reach, or the
 * cast throws ClassCastException. Every callback returns early when isDetached() reports true,
 * before any view call. register and bindThirdParty share the registerCallback field instead of
 * building a callback per call.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.LoginContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.SerializableHashMap;

import java.util.Map;

public class LoginPresenter extends LoginContract.LoginPresenterBase {

    @Override
    public void loginByThirdParty(Map<String, String> map) {
        // The map of third-party ids is sent as the login request parameters. On success the
        // LoginEntity payload goes to onLoginSuccess.
        ApiRepository.getInstance().loginWithThirdParty(map, new ApiCallbacks.ApiCallback<Data<LoginEntity>>() {

            // Codes other than 10001 fall through to showMessage, and the goToRegister branch
            // needs view to be a LoginView.
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                // error code 10001 gets its own view callback
                if (code == 10001)
                    ((LoginContract.LoginView) view).goToRegister();
                else
                    view.showMessage(msg);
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
        // on success. A failure uses the same showMessage path as login.
        ApiRepository.getInstance().getSetting(new ApiCallbacks.ApiCallback<Data<GetAllSetEntity>>() {

            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                // A failed settings load only shows msg; setQuickLoginVisible is not called, so
                // the quick-login control stays as the view had it.
                view.showMessage(msg);
            }

            @Override
            public void onSuccess(Data<GetAllSetEntity> data) {
                if (isDetached()) {
                    return;
                }
                ((LoginContract.LoginView) view).setQuickLoginVisible(data.data.getThirdLogin());
            }
        });
    }

    @Override
    public void loadPublicKey() {
        // The view gets setEncryptKey on both paths. When the request fails it receives an empty
        // string in place of a payload.
        ApiRepository.getInstance().getPublicKey(new ApiCallbacks.ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.setEncryptKey("");
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached()) {
                    return;
                }
                // data.data is passed unchecked, so a success reply without a payload can hand the
                // view null here, unlike the failure path.
                view.setEncryptKey(data.data);
            }
        });
    }

    @Override
    public void loginByPassword(String userName, String password) {
        // Password login uses the same onLoginSuccess as third-party login. Every failure here,
        // code 10001 included, goes to showMessage.
        ApiRepository.getInstance().loginByPassword(userName, password, new ApiCallbacks.ApiCallback<Data<LoginEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.showMessage(msg);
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
    public void requestSessionToken(String deviceId) {
        // The token authorises the SMS request of the reset-password and register screens.
        ApiRepository.getInstance().getRegisterToken(deviceId, new ApiCallbacks.ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                // On failure the view gets no setSessionToken call, only the error text.
                view.showMessage(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached()) {
                    return;
                }
                ((LoginContract.SmsView) view).setSessionToken(data.data);
            }
        });
    }

    @Override
    public void sendSmsCode(String phone, String deviceId, String sessionToken) {
        // The repository takes the token first, then phone and deviceId, so the order differs from
        // this method's parameters. The fourth argument is null on every call from here.
        ApiRepository.getInstance().getVerifyCode(sessionToken, phone, deviceId, null, new ApiCallbacks.ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.showMessage(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached()) {
                    return;
                }
                ((LoginContract.SmsView) view).onSmsSent(data.data);
            }
        });
    }

    @Override
    public void resetPassword(String phone, String password, String code) {
        ApiRepository.getInstance().resetPassword(phone, password, code, new ApiCallbacks.ApiCallback<Data<Object>>() {
            // Inside these callbacks the int parameter code shadows this method's String code, so
            // code here means the error code, not the SMS code.
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.showMessage(msg);
            }

            // The reset reply's payload is typed Object and passed on as is; this class does not
            // inspect it.
            @Override
            public void onSuccess(Data<Object> data) {
                if (isDetached()) {
                    return;
                }
                ((LoginContract.ResetPasswordView) view).onResetPasswordSuccess(data.data);
            }
        });
    }

    @Override
    public void register(String phone, String password, String code) {
        // Registration and third-party binding both end in registerCallback, so onRegisterSuccess
        // cannot tell which request succeeded.
        ApiRepository.getInstance().register(phone, password, code, registerCallback);
    }

    @Override
    public void bindThirdParty(String phone, String password, String code, SerializableHashMap map) {
        // map is a SerializableHashMap here, while loginByThirdParty takes a plain Map; both are
        // forwarded unchanged.
        ApiRepository.getInstance().bindThirdParty(phone, password, code, map, registerCallback);
    }

    /**
     * Created once when the presenter is constructed and reused by both requests. It reads view
     * and isDetached() when the reply arrives, not when the request is made, so it acts on the
     * view current at that time.
     */
    private final ApiCallbacks.ApiCallback<Data<LoginEntity>> registerCallback = new ApiCallbacks.ApiCallback<Data<LoginEntity>>() {
        @Override
        public void onFailure(int code, String msg) {
            if (isDetached()) {
                return;
            }
            view.showMessage(msg);
        }

        @Override
        public void onSuccess(Data<LoginEntity> data) {
            if (isDetached()) {
                return;
            }
            ((LoginContract.RegisterView) view).onRegisterSuccess(data.data);
        }
    };
}

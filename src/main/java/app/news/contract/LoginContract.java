/*
 * Defines a view hierarchy rooted at KeyView, with the login, SMS, reset-password and register
 * screens building on it, plus one presenter for all of them. The presenter is bound to KeyView,
 * so calls that exist only on a subtype, such as onLoginSuccess, need the attached view to be of
 * that subtype.
 */
package app.news.contract;

import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.SerializableHashMap;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

import java.util.Map;

/**
 * Contract for the login and reset-password screens, which share the public key used to encrypt
 * the password.
 */
public interface LoginContract {
    /**
     * Every screen in this contract can receive the key and plain messages.
     */
    interface KeyView extends BaseView {
        void setEncryptKey(String key);

        void showMessage(String message);
    }

    interface LoginView extends KeyView {
        void setQuickLoginVisible(String show);

        void onLoginSuccess(LoginEntity loginEntity);

        void goToRegister();
    }

    /**
     * The SMS screens receive a session token, which sendSmsCode needs as an argument.
     */
    interface SmsView extends KeyView {
        void setSessionToken(String sessionToken);

        void onSmsSent(String content);
    }

    /**
     * ResetPasswordView and RegisterView both inherit the key and SMS callbacks from SmsView.
     */
    interface ResetPasswordView extends SmsView {
        void onResetPasswordSuccess(Object content);
    }

    interface RegisterView extends SmsView {
        void onRegisterSuccess(LoginEntity loginEntity);
    }


    abstract class LoginPresenterBase extends BasePresenter<KeyView> {
        abstract public void loginByThirdParty(Map<String, String> map);

        abstract public void loadSetting();

        //获取公钥
        abstract public void loadPublicKey();

        abstract public void loginByPassword(String userName, String password);

        /**
         * A session token from this call is handed back through setSessionToken and must exist
         * before sendSmsCode can be called.
         */
        abstract public void requestSessionToken(String deviceId);

        /**
         * phone, deviceId and sessionToken are all required for sending the code.
         */
        abstract public void sendSmsCode(String phone, String deviceId, String sessionToken);

        abstract public void resetPassword(String phone, String password, String code);

        abstract public void register(String phone, String password, String code);

        //绑定第三方账号
        abstract public void bindThirdParty(String phone, String password, String code, SerializableHashMap map);
    }
}

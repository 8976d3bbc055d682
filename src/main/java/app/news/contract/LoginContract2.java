/*
 * Pairs the nickname screen with a presenter whose result arrives as an updated LoginEntity or a
 * failure message.
 */
package app.news.contract;

import com.quadavex.media.entity.LoginEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

/**
 * Contract for changing the user's nickname.
 */
public interface LoginContract2 {
    interface LoginView extends BaseView {
        void onRequestFailed(String message);

        void onNickNameChanged(LoginEntity entity);
    }


    abstract class LoginPresenter extends BasePresenter<LoginView> {
        /**
         * On success the view gets the whole LoginEntity, not just the new nickname.
         */
        abstract public void changeNickName(String nickName);
    }
}

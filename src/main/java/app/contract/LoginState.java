package app.contract;

import com.quadavex.media.entity.LoginEntity;

public interface LoginState {

    boolean isLoggedIn();

    boolean isAgreementShown();

    LoginEntity getLoginEntity();
}

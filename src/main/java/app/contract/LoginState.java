/*
 * Declares login status checks and access to the stored login entity.
 */
package app.contract;

import com.quadavex.media.entity.LoginEntity;

public interface LoginState {

    boolean isLoggedIn();

    boolean checkLogin();

    LoginEntity getLoginEntity();
}

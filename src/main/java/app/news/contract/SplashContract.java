/*
 * Declares the MVP pair for the splash screen. The presenter loads the splash content and the
 * global settings, each with its own success and error view method. It also uploads device details
 * (system name, model, system version and IMEI), and no view callback is declared for the upload.
 */
package app.news.contract;

import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.SplashEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

public interface SplashContract {
    interface View2 extends BaseView {
        void showSplash(SplashEntity data);

        void showSplashError(String message);

        void showSettings(GetAllSetEntity data);

        void showSettingsError(String message);
    }


    abstract class Presenter extends BasePresenter<SplashContract.View2> {
        abstract public void loadSplash();
        abstract public void loadSettings();
        /** 上传设备信息 **/
        abstract public void uploadDeviceInfo(String systemName, String modelName, String systemVersion, String imei);
    }
}

/*
 * Issues the launch screen's three separate requests: the splash ad for the android platform, the
 * full settings object and a one-way device report. The first two answer the view through a
 * success or an error method after checking that the view is still attached. The report's answer
 * is discarded. The calls share no state, and each reply is handled on its own as it arrives.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.SplashContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.SplashEntity;

/**
 * Presenter for the launch screen: the splash ad, the app settings and the device report.
 */
public class SplashPresenter extends SplashContract.Presenter {

    @Override
    public void loadSplash() {
        // The platform string is fixed to "android", so only the Android splash is requested.
        ApiRepository.getInstance().getSplashAd("android", new ApiCallbacks.ApiCallback<Data<SplashEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.showSplashError(msg);
            }

            @Override
            public void onSuccess(Data<SplashEntity> data) {
                if (isDetached()) {
                    return;
                }
                view.showSplash(data.data);
            }
        });
    }

    @Override
    public void loadSettings() {
        ApiRepository.getInstance().getSetting(new ApiCallbacks.ApiCallback<Data<GetAllSetEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.showSettingsError(msg);
            }

            @Override
            public void onSuccess(Data<GetAllSetEntity> data) {
                if (isDetached()) {
                    return;
                }
                view.showSettings(data.data);
            }
        });
    }

    @Override
    public void uploadDeviceInfo(String systemName, String modelName, String systemVersion, String imei) {
        // The report has no result on screen.
        ApiRepository.getInstance().reportDeviceInfo(systemName, modelName, systemVersion, imei, new ApiCallbacks.ApiCallback<Data<Object>>() {
            // Both outcomes are ignored and neither one touches view, so no detach check is needed
            // even if the screen closes first.
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(Data<Object> data) {
            }
        });
    }
}

/*
 * Fetches the module list once per loadNavBar call and gives it to the view as the tab data, or
 * gives the failure message to showError.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.MainContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NavBarEntity;

import java.util.List;

/**
 * Presenter for the main screen: the tabs come from the server's module list.
 */
public class MainPresenter extends MainContract.MainPresenterBase {

    @Override
    public void loadNavBar() {
        ApiRepository.getInstance().getModuleList(new ApiCallbacks.ApiCallback<Data<List<NavBarEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                // Skipped when the screen was destroyed before the answer came, since view is then
                // null.
                if (isDetached()) {
                    return;
                }
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<List<NavBarEntity>> data) {
                if (isDetached()) {
                    return;
                }
                view.showNavBar(data.data);
            }
        });
    }
}

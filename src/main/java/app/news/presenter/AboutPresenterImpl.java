/*
 * Implements the about presenter. It fetches the product information from the repository and
 * passes the payload to the view, or shows the failure message as a toast.
 */
package app.news.presenter;

import app.news.contract.AboutContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.AboutEntity;
import com.quadavex.media.entity.Data;
import app.config.net.ApiCallbacks;

/*
 *关于 的Presenter实现类
 */
public class AboutPresenterImpl extends AboutContract.AboutPresenterBase {


    @Override
    public void loadAbout() {
        ApiRepository.getInstance().getAboutProduct(new ApiCallbacks.ApiCallback<Data<AboutEntity>>() {

            @Override
            public void onFailure(int code, String message) {
                // This returns before touching view when isDetached() is true, so a reply that
                // arrives after the view has gone has no effect.
                if (isDetached())
                    return;
                view.showToast(message);
            }

            @Override
            public void onSuccess(Data<AboutEntity> data) {
                if (isDetached())
                    return;
                // Only the inner data of the Data wrapper is shown; its msg field is not used.
                view.showAbout(data.data);
            }
        });
    }
}

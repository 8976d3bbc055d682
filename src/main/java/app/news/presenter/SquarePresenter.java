/*
 * Requests the whole service library in one call, with no paging, and gives the list to showSquare
 * or the failure message to showSquareError. Each callback returns first if the view has been
 * detached, since otherwise a late reply would reach a null view.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.SquareContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.SquareEntity;

import java.util.List;

/*
 * Presenter of the service square: the service library grouped by service type.
 */
public class SquarePresenter extends SquareContract.Presenter {

    @Override
    public void loadSquare() {
        ApiRepository.getInstance().getServiceLibrary(new ApiCallbacks.ApiCallback<Data<List<SquareEntity>>>() {
            @Override
            public void onFailure(int code, String message) {
                if (isDetached())
                    return;
                view.showSquareError(message);
            }

            @Override
            public void onSuccess(Data<List<SquareEntity>> data) {
                if (isDetached())
                    return;
                view.showSquare(data.data);
            }
        });
    }
}

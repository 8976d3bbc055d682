/*
 * Loads product orders, inventory goods, the rules text and the user's points, and exchanges a
 * product. Each is one ApiRepository request whose reply goes to a matching pair of view
 * callbacks. Success handlers return early when isDetached() reports true, before the payload is
 * read. Failure handlers call view directly, without that check. The paged loads pass page and
 * pageSize straight through, so the caller keeps the paging state.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.IntegralContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ProductOrderInfo;
import com.quadavex.media.entity.RuleEntity;

import java.util.List;

public class IntegralPresenter extends IntegralContract.IntegralPresenterBase {

    @Override
    public void loadProductOrder(int id) {
        // The id is forwarded unchanged and a single ProductOrderInfo comes back, whereas
        // loadProductOrderList returns a list of the same type.
        ApiRepository.getInstance().getProductOrder(id, new ApiCallbacks.ApiCallback<Data<ProductOrderInfo>>() {

            @Override
            public void onFailure(int code, String msg) {
                view.onProductOrderError(msg);
            }

            @Override
            public void onSuccess(Data<ProductOrderInfo> data) {
                if (isDetached()) {
                    return;
                }
                view.onProductOrderLoaded(data.data);
            }
        });
    }

    @Override
    public void loadInventoryGoods(int productId) {
        // This loads the goods with the given productId. The payload reaches the view as it came.
        ApiRepository.getInstance().getInventoryGoods(productId, new ApiCallbacks.ApiCallback<Data<InventoryGoodsEntity>>() {

            @Override
            public void onFailure(int code, String msg) {
                view.onInventoryGoodsError(msg);
            }

            @Override
            public void onSuccess(Data<InventoryGoodsEntity> data) {
                if (isDetached()) {
                    return;
                }
                // The InventoryGoodsEntity for one product is forwarded whole;
                // loadInventoryGoodsList returns the same type as a list.
                view.onInventoryGoodsLoaded(data.data);
            }
        });
    }

    @Override
    public void loadInventoryGoodsList(int page, int pageSize) {
        // page and pageSize are forwarded as given, and the returned list is passed to the view
        // unchanged.
        ApiRepository.getInstance().getInventoryGoodsList(page, pageSize, new ApiCallbacks.ApiCallback<Data<List<InventoryGoodsEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                // List errors have their own callback, separate from onInventoryGoodsError, so a
                // failed page is not reported as a failed single-item load.
                view.onInventoryGoodsListError(msg);
            }

            @Override
            public void onSuccess(Data<List<InventoryGoodsEntity>> data) {
                if (isDetached()) {
                    return;
                }
                view.onInventoryGoodsListLoaded(data.data);
            }
        });
    }

    @Override
    public void loadRule() {
        ApiRepository.getInstance().getRule(new ApiCallbacks.ApiCallback<Data<RuleEntity>>() {

            @Override
            public void onFailure(int code, String msg) {
                view.onRuleError(msg);
            }

            @Override
            public void onSuccess(Data<RuleEntity> data) {
                if (isDetached()) {
                    return;
                }
                // Only the text from getRoleContent reaches the view, not the RuleEntity itself.
                // data.data must be non-null on success or this line throws.
                view.onRuleLoaded(data.data.getRoleContent());
            }
        });
    }

    @Override
    public void loadProductOrderList(int page, int pageSize) {
        // This loads one page of the order list. The list reaches the view
        // unchanged.
        ApiRepository.getInstance().getProductOrderList(page, pageSize, new ApiCallbacks.ApiCallback<Data<List<ProductOrderInfo>>>() {

            @Override
            public void onFailure(int code, String msg) {
                view.onProductOrderListError(msg);
            }

            @Override
            public void onSuccess(Data<List<ProductOrderInfo>> data) {
                if (isDetached()) {
                    return;
                }
                view.onProductOrderListLoaded(data.data);
            }
        });
    }

    @Override
    public void loadMyIntegral() {
        // This takes no id: the points are the signed-in user's.
        ApiRepository.getInstance().getMyIntegral(new ApiCallbacks.ApiCallback<Data<MyIntegralEntity>>() {

            @Override
            public void onFailure(int code, String msg) {
                view.onMyIntegralError(msg);
            }

            @Override
            public void onSuccess(Data<MyIntegralEntity> data) {
                if (isDetached()) {
                    return;
                }
                // The whole MyIntegralEntity is handed over, so the view decides which fields to
                // show.
                view.onMyIntegralLoaded(data.data);
            }
        });
    }

    @Override
    public void exchangeProduct(int productId) {
        // productId is forwarded unchanged. Success passes the string payload, not msg.
        ApiRepository.getInstance().purchaseProduct(productId, new ApiCallbacks.ApiCallback<Data<String>>() {

            @Override
            public void onFailure(int code, String msg) {
                // Exchange failures report only msg and drop the int code, as every failure
                // handler in this class does.
                view.onExchangeError(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached()) {
                    return;
                }
                view.onExchangeSuccess(data.data);
            }
        });
    }
}

/*
 * One view and one presenter cover the points mall. Every presenter request has its own loaded and
 * error callback pair on IntegralView, so a screen can react to each call separately. This
 * includes the product order, the goods, the rule text, the order list, the user's points and the
 * exchange.
 */
package app.news.contract;

import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ProductOrderInfo;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

import java.util.List;

/**
 * Contract for the points mall: points, goods, exchange and orders.
 */
public interface IntegralContract {
    interface IntegralView extends BaseView {
        void onProductOrderError(String msg);

        /**
         * Delivers one order, requested by id through loadProductOrder.
         */
        void onProductOrderLoaded(ProductOrderInfo info);

        void onInventoryGoodsError(String msg);

        void onInventoryGoodsLoaded(InventoryGoodsEntity entity);

        void onInventoryGoodsListError(String msg);

        /**
         * Receives one page of goods from loadInventoryGoodsList, as chosen by page and pageSize.
         */
        void onInventoryGoodsListLoaded(List<InventoryGoodsEntity> list);

        void onRuleError(String msg);

        void onRuleLoaded(String rule);

        void onProductOrderListError(String msg);

        void onProductOrderListLoaded(List<ProductOrderInfo> list);

        void onMyIntegralError(String msg);

        void onMyIntegralLoaded(MyIntegralEntity entity);

        void onExchangeError(String msg);

        /**
         * A successful exchange returns only the new order number, not the full order.
         */
        void onExchangeSuccess(String orderNo);
    }


    abstract class IntegralPresenterBase extends BasePresenter<IntegralView> {
        abstract public void loadProductOrder(int id);

        abstract public void loadInventoryGoods(int productId);

        abstract public void loadInventoryGoodsList(int page, int pageSize);

        abstract public void loadRule();

        abstract public void loadProductOrderList(int page, int pageSize);

        abstract public void loadMyIntegral();

        //兑换商品
        abstract public void exchangeProduct(int productId);
    }
}

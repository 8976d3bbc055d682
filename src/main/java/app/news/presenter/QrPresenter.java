package app.news.presenter;

import app.news.contract.PlaceholderContract;

/*
 * 扫一扫 的Presenter: the scan screens load nothing from the server, so it only binds their view.
 */
public class QrPresenter extends PlaceholderContract.Presenter {
}

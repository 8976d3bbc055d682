package app.news.presenter;

import app.news.contract.PlaceholderContract;

/*
 * Presenter of the scan screens: they load nothing from the server, so it only binds their view.
 */
public class QrPresenter extends PlaceholderContract.Presenter {
}

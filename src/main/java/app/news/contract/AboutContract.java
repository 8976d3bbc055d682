/*
 * Pairs the about screen with its presenter: loadAbout requests the content, which reaches the
 * view through showAbout, or a message through showToast.
 */
package app.news.contract;

import com.quadavex.media.entity.AboutEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

/**
 * Contract for the about screen.
 */
public interface AboutContract {
    interface AboutView extends BaseView {
        void showAbout(AboutEntity entity);

        void showToast(String msg);
    }


    abstract class AboutPresenterBase extends BasePresenter<AboutView> {
        abstract public void loadAbout();
    }
}

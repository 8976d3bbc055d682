/*
 * Declares the MVP pair for sharing a paper. The presenter loads the paper and, as a separate
 * request, fetches share information for a paper URL, with its own success and error view methods
 * for each.
 */
package app.news.contract;

import com.quadavex.media.entity.PaperEntity;
import com.quadavex.media.entity.ShareEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

public interface PaperShareContract {
    interface View2 extends BaseView {
        void showShareInfo(ShareEntity data);

        void showShareError(String message);

        void showPaper(PaperEntity data);

        void showPaperError(String message);


    }


    abstract class Presenter extends BasePresenter<View2> {

        abstract public void loadPaper();

        /**
         * The argument is the paper's URL, which the share request looks up.
         */
        abstract public void sharePaper(String paperUrl);


    }
}

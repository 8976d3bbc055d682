/*
 * Loads three things for the political-figures screens through ApiRepository: a page of leaders, a
 * page of news tied to one leader, and one leader's resume. Each callback returns early once the
 * view is detached and otherwise forwards the payload to its own view method. Failures of the
 * leader list and the news list share showPoliticalError, so the view cannot tell from the call
 * which request failed, while a resume failure goes to a separate method.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.PoliticalNewsContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.CurriculumVitaeEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.PoliticalSitPeopleEntity;

import java.util.List;

/*
 * Presenter of the political figures: leaders, their related news and their resume.
 */
public class PoliticalSituationPresenter extends PoliticalNewsContract.Presenter {

    @Override
    public void loadPoliticalPeople(int pageIndex, int pageSize, int type) {
        // pageIndex and pageSize are forwarded in the same order.
        ApiRepository.getInstance().getPoliticalPeople(pageIndex, pageSize, new ApiCallbacks.ApiCallback<Data<List<PoliticalSitPeopleEntity>>>() {
            @Override
            public void onFailure(int code, String message) {
                // The same error method serves loadPoliticalNews's failure path.
                if (isDetached())
                    return;
                view.showPoliticalError(message);
            }

            @Override
            public void onSuccess(Data<List<PoliticalSitPeopleEntity>> data) {
                if (isDetached())
                    return;
                view.showPoliticalPeople(data.data);
            }
        });
    }

    @Override
    public void loadPoliticalNews(int leaderId, int pageIndex, int pageSize) {
        // leaderId selects whose related news comes back, and paging works like the leader list.
        ApiRepository.getInstance().getRelatedNews(leaderId, pageIndex, pageSize, new ApiCallbacks.ApiCallback<Data<List<NewsItemEntity>>>() {
            @Override
            public void onFailure(int code, String message) {
                if (isDetached())
                    return;
                view.showPoliticalError(message);
            }

            @Override
            public void onSuccess(Data<List<NewsItemEntity>> data) {
                if (isDetached())
                    return;
                view.showPoliticalNews(data.data);
            }
        });
    }

    /**
     * The resume HTML goes to showLeaderIntro; a failure goes to showPoliticalMessage.
     */
    @Override
    public void loadLeaderIntro(int leaderId) {
        ApiRepository.getInstance().getCurriculumVitae(leaderId, new ApiCallbacks.ApiCallback<Data<CurriculumVitaeEntity>>() {
            @Override
            public void onFailure(int code, String message) {
                if (isDetached())
                    return;
                view.showPoliticalMessage(message);
            }

            @Override
            public void onSuccess(Data<CurriculumVitaeEntity> data) {
                if (isDetached())
                    return;
                // Only getLeaderCurriculumVitae is read from the entity and handed over.
                view.showLeaderIntro(data.data.getLeaderCurriculumVitae());
            }
        });
    }

    /**
     * The server has no follow endpoint (ApiService declares none) and nothing calls this.
     */
    @Override
    public void followPolitical(int id, int type) {
    }
}

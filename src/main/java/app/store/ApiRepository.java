package app.store;

import com.google.gson.Gson;
import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.AddExposureData;
import com.quadavex.media.entity.CurriculumVitaeEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.InviteCodeEntity;
import com.quadavex.media.entity.LiveContentEntity;
import com.quadavex.media.entity.LiveTabEntity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.NewsEntity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.PoliticalSitPeopleEntity;
import com.quadavex.media.entity.ProductOrderInfo;
import com.quadavex.media.entity.RequestContributeEntity;
import com.quadavex.media.entity.RuleEntity;
import com.quadavex.media.entity.SerializableHashMap;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;

import app.api.ApiService;
import app.common.JsonUtils;
import app.http.ServiceFactory;
import app.config.net.ApiCallbacks;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiRepository {

    private static ApiRepository instance = new ApiRepository();
    private ApiService apiService;

    private ApiRepository() {
        apiService = ServiceFactory.getInstance().create(ApiService.class);
    }

    public static ApiRepository getInstance() {
        return instance;
    }

    public String getToken() {
        LoginEntity data = AppPrefs.getInstance().getLoginEntity();
        if (data == null) {
            return null;
        }
        return data.getToken();
    }

    public void getAgreement(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getNewPaper(), callback);
    }

    public void searchActivities(int pageNo, int pageSize, String event, String tag, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.searchArticlesByKeyword(pageNo, pageSize, event, tag), callback);
    }

    public void getContent(int id, ApiCallbacks.ApiCallback<Data<String>> callback) {
        ApiCallbacks.enqueue(apiService.purchaseProduct(getToken(), id), callback);
    }

    public void getActivityItems(int eventId, ApiCallbacks.ApiCallback<Data<List<ActivityItemmEntity>>> callback) {
        ApiCallbacks.enqueue(apiService.getEventRegistrations(getToken(), eventId), callback);
    }

    public void getInviteCode(ApiCallbacks.ApiCallback<Data<InviteCodeEntity>> callback) {
        ApiCallbacks.enqueue(apiService.getInvitationCode(getToken()), callback);
    }

    public void getSignUpInfo(int type, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getVideoArticleDetail(getToken(), type), callback);
    }

    public void getSignUpCode(int type, ApiCallbacks.ApiCallback<Data1<List<SingUpPopShowEntity>, SingUpCodeEntity>> callback) {
        ApiCallbacks.enqueue(apiService.getEventRegistrationFields(getToken(), type), callback);
    }

    public void getConfig(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getModuleList(), callback);
    }

    public void getRule(ApiCallbacks.ApiCallback<Data<RuleEntity>> callback) {
        ApiCallbacks.enqueue(apiService.getScoreRules(), callback);
    }

    public void getCityList(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getVideoTypes(), callback);
    }

    public void getAwardInfo(long id, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getExposureDetail(getToken(), id), callback);
    }

    public void getDetailByCode(String eventCode, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getRegisterToken(eventCode), callback);
    }

    public void getBroadcast(int id, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getSectionNames(id), callback);
    }

    public void getSetting(ApiCallbacks.ApiCallback<Data<GetAllSetEntity>> callback) {
        ApiCallbacks.enqueue(apiService.getAppSettings(), callback);
    }

    public void getVotes(int page, int league, int videoType, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getVideosByType(page, league, videoType), callback);
    }

    public void getVersion(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getPrivacyPolicy(), callback);
    }

    public void getUpdate(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getPublicKey(), callback);
    }

    public void getMessages(int type, int page, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getFavoriteRecords(getToken(), type, page), callback);
    }

    public void getMyOrders(int type, int page, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getMyExposures(getToken(), type, page), callback);
    }

    public void getMyEventRegistrations(int type, int page, ApiCallbacks.ApiCallback<Data<List<ActivityItemmEntity>>> callback) {
        ApiCallbacks.enqueue(apiService.getMyEventRegistrations(getToken(), type, page), callback);
    }

    public void getFavorites(int type, int page, int requestLength, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getLivesByType(getToken(), type, page, requestLength), callback);
    }

    public void getHotTopics(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getOnlineSurvey(), callback);
    }

    public void getNewsPage(int pageNo, int pageSize, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.addPraise(getToken(), pageNo, pageSize), callback);
    }

    public void getLiveHistory(int pageNo, int pageSize, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.addFavorite(getToken(), pageNo, pageSize), callback);
    }

    public void getLiveRecords(int pageNo, int pageSize, int broCastType, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getArticlesByTopic(pageNo, pageSize, broCastType), callback);
    }

    public void getNews(String ids, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.bindInvitationCode(getToken(), ids), callback);
    }

    public void getPaperInfo(String paperUrl, ApiCallbacks.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("paperUrl", URLEncoder.encode(paperUrl));
        String data = JsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.getShareInfo("application/json;charset=utf-8", body), callback);
    }

    public void updateUserInfo(String userImg, String nickName, ApiCallbacks.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userImg", userImg);
        params.put("nickName", nickName);
        String data = JsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.updateUserAvatar(getToken(), "application/json;charset=utf-8", body), callback);
    }

    public void updateNickname(String nickName, ApiCallbacks.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("nickName", nickName);
        String data = JsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.updateUserAvatar(getToken(), "application/json;charset=utf-8", body), callback);
    }

    public void reportDeviceInfo(String systemName, String modelName, String systemVersion, String imei, ApiCallbacks.ApiCallback<Data<Object>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phoneSystemName", systemName);
        params.put("phoneModelName", modelName);
        params.put("phoneSystemVersion", systemVersion);
        params.put("currentPhoneImei", imei);
        String data = JsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.submitDownloadRecord("application/json", body), callback);
    }

    public void login(Map<String, String> params, ApiCallbacks.ApiCallback<Data<LoginEntity>> callback) {
        String data = JsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.loginWithThirdParty("application/json;charset=utf-8", body), callback);
    }

    public void loginByPassword(String phone, String password, ApiCallbacks.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userPhone", phone);
        params.put("userPassword", password);
        String data = JsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.loginWithPassword("application/json;charset=utf-8", body), callback);
    }

    public void register(String phone, String password, String code, ApiCallbacks.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userPhone", phone);
        params.put("userPassword", password);
        params.put("phoneVerifyCode", code);
        String data = JsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.registerUser("application/json", body), callback);
    }

    public void registerWithExtra(String phone, String password, String code, SerializableHashMap map, ApiCallbacks.ApiCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userPhone", phone);
        params.put("userPassword", password);
        params.put("phoneVerifyCode", code);
        params.putAll(map.getMap());
        String data = JsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.bindThirdParty("application/json", body), callback);
    }

    public void resetPassword(String phone, String password, String code, ApiCallbacks.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userPhone", phone);
        params.put("userPassword", password);
        params.put("reUserPassword", password);
        params.put("phoneVerifyCode", code);
        String data = JsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.resetPassword("application/json", body), callback);
    }

    public void getUserInfo(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getUserAgreement(), callback);
    }

    public void getCategories(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getArticleTypes(), callback);
    }

    public void getBanner(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getServiceLibrary(), callback);
    }

    public void getBannerList(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getAboutProduct(), callback);
    }

    public void getHelp(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getExposureTypes(), callback);
    }

    public void getTeachers(int page, int type, int pageSize, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getApprovedComments(page, pageSize, type), callback);
    }

    public void getInventoryGoodsList(int pageNo, int pageSize, ApiCallbacks.ApiCallback<Data<List<InventoryGoodsEntity>>> callback) {
        ApiCallbacks.enqueue(apiService.getScoreProducts(getToken(), pageNo, pageSize), callback);
    }

    public void getInventoryDetail(int id, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getPictureArticleDetail(getToken(), id), callback);
    }

    public void getInventoryGoods(int _id, ApiCallbacks.ApiCallback<Data<InventoryGoodsEntity>> callback) {
        ApiCallbacks.enqueue(apiService.getProductDetail(getToken(), _id), callback);
    }

    public void getMyIntegral(ApiCallbacks.ApiCallback<Data<MyIntegralEntity>> callback) {
        ApiCallbacks.enqueue(apiService.getUserScore(getToken()), callback);
    }

    public void getArticles(int category, int pageNo, int pageSize, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getArticlesByType(pageNo, pageSize, category), callback);
    }

    public void getArticle(String id, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getSplashAd(id), callback);
    }

    public void getCurriculumVitae(int eventId, ApiCallbacks.ApiCallback<Data<CurriculumVitaeEntity>> callback) {
        ApiCallbacks.enqueue(apiService.getLeaderResume(getToken(), eventId), callback);
    }

    public void getInformation(int pageNo, int pageSize, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getInvitationRecords(getToken(), pageNo, pageSize), callback);
    }

    public void getSchedule(int pageSize, String request, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.addComment(getToken(), pageSize, request), callback);
    }

    public void getCommentList(int parentId, int requestLength, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getCommentRecords(getToken(), parentId, requestLength), callback);
    }

    public void updateProfile(String name, String birth, String nation, String sex, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getVerifyCode(name, birth, nation, sex), callback);
    }

    public void addExposure(AddExposureData body, ApiCallbacks.ApiCallback callback) {
        String data = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.submitExposure(getToken(), "application/json;charset=utf-8", requestBody), callback);
    }

    public void addComment(int parentId, String content, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.submitSurveyAnswers(getToken(), "application/json;charset=utf-8", parentId, content), callback);
    }

    public void getNewsItems(int status, int requestLength, int pageSize, ApiCallbacks.ApiCallback<Data<List<NewsItemEntity>>> callback) {
        ApiCallbacks.enqueue(apiService.getRelatedNews(getToken(), status, requestLength, pageSize), callback);
    }

    public void getActivityDetails(int id, ApiCallbacks.ApiCallback<Data<ActivityDetailsEntity>> callback) {
        ApiCallbacks.enqueue(apiService.getEventRegistrationDetail(getToken(), id), callback);
    }

    public void addToFavorite(int parentId, String parentTable, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.submitEventRegistration(getToken(), "application/json;charset=utf-8", parentId, parentTable), callback);
    }

    public void submitFeedback(String feedBackContent, String feedBackContact, String feedBackImage, ApiCallbacks.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("feedBackContent", feedBackContent);
        params.put("feedBackContact", feedBackContact);
        params.put("feedBackImage", feedBackImage);
        String data = JsonUtils.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.submitFeedback(getToken(), "application/json;charset=utf-8", requestBody), callback);
    }

    public void submitContribution(RequestContributeEntity body, ApiCallbacks.ApiCallback callback) {
        String data = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.submitPublication(getToken(), "application/json;charset=utf-8", requestBody), callback);
    }

    public void uploadImage(RequestBody body, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.uploadImage(body), callback);
    }

    public void getLiveDetail(int id, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getArticleDetail(getToken(), id), callback);
    }

    public void getProductOrderList(int pageNo, int pageSize, ApiCallbacks.ApiCallback<Data<List<ProductOrderInfo>>> callback) {
        ApiCallbacks.enqueue(apiService.getOrderList(getToken(), pageNo, pageSize), callback);
    }

    public void getProductOrder(int id, ApiCallbacks.ApiCallback<Data<ProductOrderInfo>> callback) {
        ApiCallbacks.enqueue(apiService.getOrderDetail(getToken(), id), callback);
    }

    public void getLiveContents(int id, int requestLength, int pageSize, ApiCallbacks.ApiCallback<Data<List<LiveContentEntity>>> callback) {
        ApiCallbacks.enqueue(apiService.getLiveContents(getToken(), id, requestLength, pageSize), callback);
    }

    public void getLiveTabs(ApiCallbacks.ApiCallback<Data<List<LiveTabEntity>>> callback) {
        ApiCallbacks.enqueue(apiService.getLiveTypes(getToken()), callback);
    }

    public void getPoliticalPeople(int pageNo, int pageSize, ApiCallbacks.ApiCallback<Data<List<PoliticalSitPeopleEntity>>> callback) {
        ApiCallbacks.enqueue(apiService.getPoliticalFigures(getToken(), pageNo, pageSize), callback);
    }

    public void getLiveSignIn(int id, int length, long liveMid, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getExposures(id, length, liveMid), callback);
    }
}

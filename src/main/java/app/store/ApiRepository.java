/*
 * Singleton facade over the service interface that ServiceFactory creates once. Each request
 * method builds one call and hands it, with the caller's callback, to ApiCallbacks.enqueue, so
 * results come back through the callback rather than as return values. Methods for user-specific
 * endpoints read the token afresh from AppPrefs through getToken on every call, so a login or
 * logout saved there affects the next request with no other update. Methods that send a body
 * serialize a map or entity to JSON, wrap it in a RequestBody and pass the content type as a
 * separate string argument.
 */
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

    /**
     * Created eagerly when the class loads, so the constructor and its ServiceFactory call run
     * once, before the first getInstance returns.
     */
    private static ApiRepository instance = new ApiRepository();
    private ApiService apiService;

    private ApiRepository() {
        // The service is built once here and shared by every request method; ApiRepository holds
        // no other state.
        apiService = ServiceFactory.getInstance().create(ApiService.class);
    }

    public static ApiRepository getInstance() {
        return instance;
    }

    /**
     * Reads the stored login on each call rather than caching it. With no stored login it returns
     * null, and the callers below still pass that null token to the service.
     */
    public String getToken() {
        LoginEntity data = AppPrefs.getInstance().getLoginEntity();
        if (data == null) {
            return null;
        }
        return data.getToken();
    }

    /**
     * Public-data calls like this one send no token and take a raw callback type, so the payload
     * type is set by the caller.
     */
    public void getNewPaper(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getNewPaper(), callback);
    }

    /**
     * No token is sent, so search does not depend on a stored login; arguments reach the service
     * in the order given.
     */
    public void searchArticlesByKeyword(int pageNo, int pageSize, String keyword, String type, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.searchArticlesByKeyword(pageNo, pageSize, keyword, type), callback);
    }

    /**
     * The product id goes with the current token; when nobody is logged in that token is null.
     */
    public void purchaseProduct(int productId, ApiCallbacks.ApiCallback<Data<String>> callback) {
        ApiCallbacks.enqueue(apiService.purchaseProduct(getToken(), productId), callback);
    }

    /**
     * delFlag is forwarded unchanged; the callback is typed for a list of registration entries.
     */
    public void getEventRegistrations(int delFlag, ApiCallbacks.ApiCallback<Data<List<ActivityItemmEntity>>> callback) {
        ApiCallbacks.enqueue(apiService.getEventRegistrations(getToken(), delFlag), callback);
    }

    public void getInviteCode(ApiCallbacks.ApiCallback<Data<InviteCodeEntity>> callback) {
        ApiCallbacks.enqueue(apiService.getInvitationCode(getToken()), callback);
    }

    public void getVideoArticleDetail(int videoId, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getVideoArticleDetail(getToken(), videoId), callback);
    }

    /**
     * The callback type Data1 carries two typed payloads here: a list of field entities and one
     * code entity.
     */
    public void getEventRegistrationFields(int id, ApiCallbacks.ApiCallback<Data1<List<SingUpPopShowEntity>, SingUpCodeEntity>> callback) {
        ApiCallbacks.enqueue(apiService.getEventRegistrationFields(getToken(), id), callback);
    }

    public void getModuleList(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getModuleList(), callback);
    }

    /**
     * Repository and service names differ here (getRule calls getScoreRules), as they do for
     * several methods below; search both names when tracing a request.
     */
    public void getRule(ApiCallbacks.ApiCallback<Data<RuleEntity>> callback) {
        ApiCallbacks.enqueue(apiService.getScoreRules(), callback);
    }

    public void getVideoTypes(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getVideoTypes(), callback);
    }

    public void getExposureDetail(long id, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getExposureDetail(getToken(), id), callback);
    }

    /**
     * The device id alone identifies the caller; no stored token is involved.
     */
    public void getRegisterToken(String deviceId, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getRegisterToken(deviceId), callback);
    }

    /**
     * The topic article id selects the sections; no token is sent.
     */
    public void getSectionNames(int topicArticleId, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getSectionNames(topicArticleId), callback);
    }

    public void getSetting(ApiCallbacks.ApiCallback<Data<GetAllSetEntity>> callback) {
        ApiCallbacks.enqueue(apiService.getAppSettings(), callback);
    }

    public void getVideosByType(int page, int pageSize, int typeId, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getVideosByType(page, pageSize, typeId), callback);
    }

    public void getPrivacyPolicy(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getPrivacyPolicy(), callback);
    }

    public void getPublicKey(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getPublicKey(), callback);
    }

    /**
     * Personal lists such as favourites, exposures and registrations send the token first, then
     * page and page size.
     */
    public void getFavoriteRecords(int page, int pageSize, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getFavoriteRecords(getToken(), page, pageSize), callback);
    }

    public void getMyExposures(int page, int pageSize, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getMyExposures(getToken(), page, pageSize), callback);
    }

    public void getMyEventRegistrations(int page, int pageSize, ApiCallbacks.ApiCallback<Data<List<ActivityItemmEntity>>> callback) {
        ApiCallbacks.enqueue(apiService.getMyEventRegistrations(getToken(), page, pageSize), callback);
    }

    /**
     * Unlike most list calls, the type id comes before the paging values, and that order is kept
     * when passed on.
     */
    public void getLivesByType(int typeId, int page, int pageSize, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getLivesByType(getToken(), typeId, page, pageSize), callback);
    }

    public void getOnlineSurvey(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getOnlineSurvey(), callback);
    }

    /**
     * sourceId and type are forwarded after the token in the same order; addFavorite below has the
     * same shape.
     */
    public void addPraise(int sourceId, int type, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.addPraise(getToken(), sourceId, type), callback);
    }

    public void addFavorite(int sourceId, int type, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.addFavorite(getToken(), sourceId, type), callback);
    }

    public void getArticlesByTopic(int pageNo, int pageSize, int sectionId, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getArticlesByTopic(pageNo, pageSize, sectionId), callback);
    }

    /**
     * Binds the given code under the current token; with no stored login the token sent is null.
     */
    public void bindInvitationCode(String code, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.bindInvitationCode(getToken(), code), callback);
    }

    /**
     * The URL is percent-encoded before it goes into the JSON, so the server gets the encoded
     * form; for example "a b/c" is sent as "a+b%2Fc". The one-argument URLEncoder.encode uses the
     * platform default charset and throws on a null URL.
     */
    public void getShareInfo(String paperUrl, ApiCallbacks.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("paperUrl", URLEncoder.encode(paperUrl));
        String data = JsonUtils.toJson(params);
        // The body itself is labelled text/plain; the JSON content type reaches the service only
        // through the separate string argument.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.getShareInfo("application/json;charset=utf-8", body), callback);
    }

    /**
     * Avatar and nickname go together to the updateUserAvatar endpoint.
     */
    public void updateUserInfo(String userImg, String nickName, ApiCallbacks.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userImg", userImg);
        params.put("nickName", nickName);
        // JsonUtils turns the map into a JSON object string; a HashMap gives no fixed key order.
        String data = JsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.updateUserAvatar(getToken(), "application/json;charset=utf-8", body), callback);
    }

    /**
     * Reuses the same endpoint as updateUserInfo but with only the nickName key, so userImg is
     * absent from the JSON.
     */
    public void updateNickname(String nickName, ApiCallbacks.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("nickName", nickName);
        String data = JsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.updateUserAvatar(getToken(), "application/json;charset=utf-8", body), callback);
    }

    /**
     * Needs no token and passes plain application/json without a charset; the four device values
     * are sent under the server's field names.
     */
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

    /**
     * The caller's map is serialized as is, so it must already hold the keys the server expects.
     */
    public void loginWithThirdParty(Map<String, String> params, ApiCallbacks.ApiCallback<Data<LoginEntity>> callback) {
        String data = JsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.loginWithThirdParty("application/json;charset=utf-8", body), callback);
    }

    /**
     * Sends no token; the JSON holds just userPhone and userPassword.
     */
    public void loginByPassword(String phone, String password, ApiCallbacks.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userPhone", phone);
        params.put("userPassword", password);
        String data = JsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.loginWithPassword("application/json;charset=utf-8", body), callback);
    }

    /**
     * Registration sends phone, password and verification code, with content type application/json
     * and no charset.
     */
    public void register(String phone, String password, String code, ApiCallbacks.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userPhone", phone);
        params.put("userPassword", password);
        params.put("phoneVerifyCode", code);
        String data = JsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.registerUser("application/json", body), callback);
    }

    /**
     * Entries from map are added after the phone fields, so a map key such as userPhone replaces
     * the value set above. A null map throws before any request is made.
     */
    public void bindThirdParty(String phone, String password, String code, SerializableHashMap map, ApiCallbacks.ApiCallback callback) {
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
        // The one password fills both userPassword and reUserPassword, so the confirmation field
        // always matches.
        params.put("reUserPassword", password);
        params.put("phoneVerifyCode", code);
        String data = JsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.resetPassword("application/json", body), callback);
    }

    public void getUserAgreement(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getUserAgreement(), callback);
    }

    public void getArticleTypes(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getArticleTypes(), callback);
    }

    public void getServiceLibrary(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getServiceLibrary(), callback);
    }

    public void getAboutProduct(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getAboutProduct(), callback);
    }

    public void getExposureTypes(ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getExposureTypes(), callback);
    }

    /**
     * Parameter order differs between layers: this method takes page, articleId, pageSize, but the
     * service receives page, pageSize, articleId. Keep that mapping when editing either side.
     */
    public void getApprovedComments(int page, int articleId, int pageSize, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getApprovedComments(page, pageSize, articleId), callback);
    }

    public void getInventoryGoodsList(int pageNo, int pageSize, ApiCallbacks.ApiCallback<Data<List<InventoryGoodsEntity>>> callback) {
        ApiCallbacks.enqueue(apiService.getScoreProducts(getToken(), pageNo, pageSize), callback);
    }

    /**
     * Each detail call sends the current token with the id; a null token is passed as is.
     */
    public void getPictureArticleDetail(int picId, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getPictureArticleDetail(getToken(), picId), callback);
    }

    public void getInventoryGoods(int id, ApiCallbacks.ApiCallback<Data<InventoryGoodsEntity>> callback) {
        ApiCallbacks.enqueue(apiService.getProductDetail(getToken(), id), callback);
    }

    public void getMyIntegral(ApiCallbacks.ApiCallback<Data<MyIntegralEntity>> callback) {
        ApiCallbacks.enqueue(apiService.getUserScore(getToken()), callback);
    }

    /**
     * Same reordering as getApprovedComments: the type id is the first argument here and the last
     * one given to the service.
     */
    public void getArticlesByType(int articleTypeId, int pageNo, int pageSize, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getArticlesByType(pageNo, pageSize, articleTypeId), callback);
    }

    /**
     * appType is forwarded as a string with no token.
     */
    public void getSplashAd(String appType, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getSplashAd(appType), callback);
    }

    public void getCurriculumVitae(int leaderId, ApiCallbacks.ApiCallback<Data<CurriculumVitaeEntity>> callback) {
        ApiCallbacks.enqueue(apiService.getLeaderResume(getToken(), leaderId), callback);
    }

    /**
     * Invitation records are paged and tied to the token, like the favourites and comment records
     * lists.
     */
    public void getInvitationRecords(int pageNo, int pageSize, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getInvitationRecords(getToken(), pageNo, pageSize), callback);
    }

    /**
     * Comment text is passed as a plain argument rather than in a JSON body.
     */
    public void addComment(int sourceId, String content, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.addComment(getToken(), sourceId, content), callback);
    }

    public void getCommentRecords(int page, int pageSize, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getCommentRecords(getToken(), page, pageSize), callback);
    }

    /**
     * The token comes from the caller instead of getToken, so this request does not use the stored
     * login.
     */
    public void getVerifyCode(String token, String phone, String deviceId, String codeIndex, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getVerifyCode(token, phone, deviceId, codeIndex), callback);
    }

    /**
     * Serialized with a new Gson instance rather than JsonUtils, so the entity's own fields become
     * the JSON keys.
     */
    public void addExposure(AddExposureData body, ApiCallbacks.ApiCallback callback) {
        String data = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.submitExposure(getToken(), "application/json;charset=utf-8", requestBody), callback);
    }

    /**
     * No body is built here; the survey id and answers string go to the service as separate
     * arguments with the JSON content type.
     */
    public void submitSurveyAnswers(int surveyId, String answers, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.submitSurveyAnswers(getToken(), "application/json;charset=utf-8", surveyId, answers), callback);
    }

    public void getRelatedNews(int leaderId, int page, int pageSize, ApiCallbacks.ApiCallback<Data<List<NewsItemEntity>>> callback) {
        ApiCallbacks.enqueue(apiService.getRelatedNews(getToken(), leaderId, page, pageSize), callback);
    }

    public void getActivityDetails(int id, ApiCallbacks.ApiCallback<Data<ActivityDetailsEntity>> callback) {
        ApiCallbacks.enqueue(apiService.getEventRegistrationDetail(getToken(), id), callback);
    }

    /**
     * Same shape as submitSurveyAnswers: the id and answer text are passed straight to the service
     * with the content type.
     */
    public void submitEventRegistration(int eventRegistrationId, String answerUser, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.submitEventRegistration(getToken(), "application/json;charset=utf-8", eventRegistrationId, answerUser), callback);
    }

    /**
     * Keys follow the server's feedBack* names; feedBackImage is passed as a single string.
     */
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
        // Built the same way as addExposure, using Gson on the whole entity.
        String data = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), data);
        ApiCallbacks.enqueue(apiService.submitPublication(getToken(), "application/json;charset=utf-8", requestBody), callback);
    }

    /**
     * The caller supplies the finished RequestBody; no token or content type is added here.
     */
    public void uploadImage(RequestBody body, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.uploadImage(body), callback);
    }

    /**
     * Article detail also carries the token, while getArticleTypes and getArticlesByTopic send
     * none.
     */
    public void getArticleDetail(int articleId, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getArticleDetail(getToken(), articleId), callback);
    }

    public void getProductOrderList(int pageNo, int pageSize, ApiCallbacks.ApiCallback<Data<List<ProductOrderInfo>>> callback) {
        ApiCallbacks.enqueue(apiService.getOrderList(getToken(), pageNo, pageSize), callback);
    }

    public void getProductOrder(int id, ApiCallbacks.ApiCallback<Data<ProductOrderInfo>> callback) {
        ApiCallbacks.enqueue(apiService.getOrderDetail(getToken(), id), callback);
    }

    /**
     * The live id precedes the paging values, and that order is kept when passed on.
     */
    public void getLiveContents(int liveId, int page, int pageSize, ApiCallbacks.ApiCallback<Data<List<LiveContentEntity>>> callback) {
        ApiCallbacks.enqueue(apiService.getLiveContents(getToken(), liveId, page, pageSize), callback);
    }

    public void getLiveTabs(ApiCallbacks.ApiCallback<Data<List<LiveTabEntity>>> callback) {
        ApiCallbacks.enqueue(apiService.getLiveTypes(getToken()), callback);
    }

    public void getPoliticalPeople(int pageNo, int pageSize, ApiCallbacks.ApiCallback<Data<List<PoliticalSitPeopleEntity>>> callback) {
        ApiCallbacks.enqueue(apiService.getPoliticalFigures(getToken(), pageNo, pageSize), callback);
    }

    /**
     * No token is sent; typeId is a long here, matching getExposureDetail's long id, while most
     * other ids are int.
     */
    public void getExposures(int page, int pageSize, long typeId, ApiCallbacks.ApiCallback callback) {
        ApiCallbacks.enqueue(apiService.getExposures(page, pageSize, typeId), callback);
    }
}

package app.api;

import com.quadavex.media.entity.AboutEntity;
import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.CollectionEntity;
import com.quadavex.media.entity.CommentEntity;
import com.quadavex.media.entity.CurriculumVitaeEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.ExDetailsEntity;
import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.InviteCodeEntity;
import com.quadavex.media.entity.InviteRecordEntity;
import com.quadavex.media.entity.LiveContentEntity;
import com.quadavex.media.entity.LiveEntity;
import com.quadavex.media.entity.LiveTabEntity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.NavBarEntity;
import com.quadavex.media.entity.NewsCommentEntity;
import com.quadavex.media.entity.NewsDetailEntity;
import com.quadavex.media.entity.NewsEntity;
import com.quadavex.media.entity.NewsExItemEntity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.NewsPicEntity;
import com.quadavex.media.entity.PaperEntity;
import com.quadavex.media.entity.PoliticalSitPeopleEntity;
import com.quadavex.media.entity.ProductOrderInfo;
import com.quadavex.media.entity.RuleEntity;
import com.quadavex.media.entity.SearchEntity;
import com.quadavex.media.entity.ShareEntity;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;
import com.quadavex.media.entity.SplashEntity;
import com.quadavex.media.entity.SquareEntity;
import com.quadavex.media.entity.SubjectEntity;
import com.quadavex.media.entity.SurveryTitleEntity;
import com.quadavex.media.entity.VideoEntity;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.entity.WebViewEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @description: api接口
 */
public interface ApiService {
    /**
     * 获取注册Token
     */
    @GET ("phoneVerifyCode/getRegisterUserToken.do")
    Observable<Data<String>> getRegisterToken(@Query ("deviceId") String deviceId);

    /**
     * 获取公钥
     */
    @GET ("user/getPublicKey.do")
    Observable<Data<String>> getPublicKey();

    /**
     * 获取短信验证码
     */
    @GET ("phoneVerifyCode/getPhoneVerifyCode.do")
    Observable<Data<String>> getVerifyCode(@Header ("Authorization") String token, @Query ("phoneNumber") String phone, @Query ("deviceId") String deviceId, @Query ("codeIndex") String codeIndex);

    /**
     * 用户注册
     */
    @POST ("user/registeredUser.do")
    Observable<Data<LoginEntity>> registerUser(@Header ("Content-Type") String contentType, @Body RequestBody body);

    /**
     * 用户登录
     */
    @POST ("user/loginByUser.do")
    Observable<Data<LoginEntity>> loginWithPassword(@Header ("Content-Type") String contentType, @Body RequestBody body);

    /**
     * 获取积分规则
     */
    @GET ("scoreRole/getScoreRole.do")
    Observable<Data<RuleEntity>> getScoreRules();

    /**
     * 获取App全部配置
     */
    @GET ("appSet/getAppAllSet.do")
    Observable<Data<GetAllSetEntity>> getAppSettings();

    /**
     * 后台数据分类查询
     */
    @GET ("articleType/getArticleTypeList.do")
    Observable<Data<List<NewsEntity>>> getArticleTypes();

    /**
     * 获取模块列表
     */
    @GET ("module/getModuleList.do")
    Observable<Data<List<NavBarEntity>>> getModuleList();

    /**
     * 查询二级类型和二级下的文章列表
     */
    @GET ("article/getArticleListByArticleTypeId.do")
    Observable<Data1<List<NewsItemEntity>, List<NewsItemEntity>>> getArticlesByType(@Query ("page") int page, @Query ("limit") int limit, @Query ("articleTypeId") int articleTypeId);

    /**
     * 新闻搜索
     */
    @GET ("article/searchArticle.do")
    Observable<Data<NewsItemEntity>> searchArticles(@Query ("page") int page, @Query ("limit") int limit, @Query ("articleTitle") String articleTitle);

    /**
     * 政务直播分类
     */
    @GET ("appLive/getLiveTypeList.do")
    Observable<Data<List<LiveTabEntity>>> getLiveTypes(@Header ("Authorization") String token);

    /**
     * 政务直播信息
     */
    @GET ("appLive/getLiveListByTypeId.do")
    Observable<Data1<List<LiveEntity>, List<LiveEntity>>> getLivesByType(@Header ("Authorization") String token,
                                                                 @Query ("typeId") int typeId,
                                                                 @Query ("page") int page,
                                                                 @Query ("limit") int limit);

    /**
     * 图片/视频点赞
     */
    @GET ("userPraise/addUserPraise.do")
    Observable<Data<String>> addPraise(@Header ("Authorization") String token, @Query ("praiseSourceId") int sourceId, @Query ("praiseType") int type);

    /**
     * 评论
     */
    @GET ("userComment/addUserComment.do")
    Observable<Data<String>> addComment(@Header ("Authorization") String token, @Query ("commentSourceId") int sourceId, @Query ("commentContent") String content);

    /**
     * 文章/视频收藏
     */
    @GET ("userFavorite/addUserFavorite.do")
    Observable<Data<String>> addFavorite(@Header ("Authorization") String token, @Query ("favoriteSourceId") int sourceId, @Query ("favoriteType") int type);

    /**
     * 文章详情
     */
    @GET ("article/getArticleDetail.do")
    Observable<Data<NewsDetailEntity>> getArticleDetail(@Header ("Authorization") String token, @Query ("id") int articleId);

    /**
     * 图集详情
     */
    @GET ("article/getArticlePictureDetail.do")
    Observable<Data<NewsPicEntity>> getPictureArticleDetail(@Header ("Authorization") String token, @Query ("id") int picId);

    /**
     * 视频详情
     */
    @GET ("article/getArticleVideoDetail.do")
    Observable<Data<VideoEntity>> getVideoArticleDetail(@Header ("Authorization") String token, @Query ("id") int videoId);

    /**
     * 查询某一篇新闻已经通过的评论
     */
    @GET ("userComment/getPassUserCommentList.do")
    Observable<Data<List<NewsCommentEntity>>> getApprovedComments(@Query ("page") int page, @Query ("limit") int limit, @Query ("commentSourceId") int articleId);

    /**
     * 查询和文章ID相关的新闻
     */
    @GET ("politicalSituation/getAboutNewsById.do")
    Observable<Data<List<NewsItemEntity>>> getRelatedNews(@Header ("Authorization") String token, @Query ("id") int leaderId, @Query ("page") int page, @Query ("limit") int limit);

    /**
     * 政要列表
     */
    @GET ("politicalSituation/getPoliticalSituationList.do")
    Observable<Data<List<PoliticalSitPeopleEntity>>> getPoliticalFigures(@Header ("Authorization") String token, @Query ("page") int page, @Query ("limit") int limit);

    /**
     * 查看政要简历
     */
    @GET ("politicalSituation/getLeaderCurriculumVitaeById.do")
    Observable<Data<CurriculumVitaeEntity>> getLeaderResume(@Header ("Authorization") String token, @Query ("id") int leaderId);

    /**
     * 问卷调查
     */
    @POST ("onlineSurveyRecord/addOnlineSurveyRecord.do")
    Observable<Data<String>> submitSurveyAnswers(@Header ("Authorization") String token, @Header ("Content-Type") String contentType, @Query ("onlineSurveyId") int surveyId, @Query ("questionAnswerUser") String answers);

    /**
     * 查询执行中的问卷调查
     */
    @GET ("onlineSurvey/getEnableOnlineSurvey.do")
    Observable<Data<SurveryTitleEntity>> getOnlineSurvey();

    /**
     * 关键词搜索文章
     * get请求
     */
    @GET ("article/searchArticleByKeyWord.do")
    Observable<Data1<String, List<SearchEntity>>> searchArticlesByKeyword(@Query ("page") int page, @Query ("limit") int limit, @Query ("keyWord") String keyword, @Query ("type") String type);

    /**
     * 报纸数字化最新一期
     */
    @GET ("tbpaper/getNewPaper.do")
    Observable<Data<PaperEntity>> getNewPaper();

    /**
     * 报讯数字化分享
     */
    @POST ("tbpaper/getShareInfoByPaperUrl.do")
    Observable<Data<ShareEntity>> getShareInfo(@Header ("Content-Type") String contentType, @Body RequestBody body);

    /**
     * 爆料分类
     */
    @GET ("appBrokeNewsType/getAppBrokeNewsTypeList.do")
    Observable<Data<List<ExposureTypeEntity>>> getExposureTypes();

    /**
     * 查询爆料列表
     */
    @GET ("appBrokeNews/searchAppBrokeNewsList.do")
    Observable<Data<List<NewsExItemEntity>>> getExposures(@Query ("page") int page, @Query ("limit") int limit, @Query ("typeId") long typeId);

    /**
     * 提交公众投稿
     */
    @POST ("appPublication/submit.do")
    Observable<Data<String>> submitPublication(@Header ("Authorization") String token, @Header ("Content-Type") String contentType, @Body RequestBody body);

    /**
     * 提交报料
     */
    @POST ("appBrokeNews/submit.do")
    Observable<Data<String>> submitExposure(@Header ("Authorization") String token, @Header ("Content-Type") String contentType, @Body RequestBody body);

    /**
     * 上传图片
     */
    @POST ("file/uploadImage.do")
    Observable<Data<String>> uploadImage(@Body RequestBody file);

    /**
     * 上传视频
     */
    @POST ("file/uploadVideo.do")
    Call<Data<String>> uploadVideoCall(@Body RequestBody file);

    /**
     * 上传音频
     */
    @POST ("file/uploadAudio.do")
    Call<Data<String>> uploadAudioCall(@Body RequestBody file);

    /**
     * 上传图片
     */
    @POST ("file/uploadImage.do")
    Call<Data<String>> uploadImageCall(@Body RequestBody body);

    /**
     * 获取广告
     */
    @GET ("appstartadpage/getAppStartAdpage.do")
    Observable<Data<SplashEntity>> getSplashAd(@Query ("appType") String appType);

    /**
     * 主题报道数据回显
     */
    @GET ("article/getSectionNameByArticleId.do")
    Observable<Data1<List<SubjectEntity>, List<String>>> getSectionNames(@Query ("specialTopicArticleId") int topicArticleId);

    /**
     * 主题报道具体内容
     */
    @GET ("article/getArticleListByArticleSpecialTopicId.do")
    Observable<Data<List<NewsItemEntity>>> getArticlesByTopic(@Query ("page") int page, @Query ("limit") int limit, @Query ("articleSpecialTopicId") int sectionId);

    /**
     * 按分类查询视频
     */
    @GET ("videoType/getVideoByTypeId.do")
    Observable<Data<List<VideoListEntity>>> getVideosByType(@Query ("page") int page, @Query ("limit") int limit, @Query ("typeId") int typeId);

    /**
     * 视频分类
     */
    @GET ("videoType/getVideoTypeList.do")
    Observable<Data<List<NewsEntity>>> getVideoTypes();

    /**
     * 爆料详情
     */
    @GET ("appBrokeNews/getAppBrokeNewsById.do")
    Observable<Data<ExDetailsEntity>> getExposureDetail(@Header ("Authorization") String token, @Query ("id") long id);

    /**
     * 查询我的爆料列表
     */
    @GET ("appBrokeNews/searchMyAppBrokeNewsList.do")
    Observable<Data<List<NewsExItemEntity>>> getMyExposures(@Header ("Authorization") String token, @Query ("page") int page, @Query ("limit") int limit);

    /**
     * 服务广场
     */
    @GET ("appServiceLibrary/getAppServiceLibraryList.do")
    Observable<Data<List<SquareEntity>>> getServiceLibrary();

    /**
     * 第三方登录绑定手机号
     */
    @POST ("user/bindThirdUserByUserPhone.do")
    Observable<Data<LoginEntity>> bindThirdParty(@Header ("Content-Type") String contentType, @Body RequestBody body);

    /**
     * 修改头像和昵称
     */
    @POST ("user/updateUserImgByPhoneNumber.do")
    Observable<Data<LoginEntity>> updateUserAvatar(@Header ("Authorization") String token, @Header ("Content-Type") String contentType, @Body RequestBody body);

    /**
     * 获取所有的活动列表
     */
    @GET ("eventRegistration/getEventRegistrationList.do")
    Observable<Data<List<ActivityItemmEntity>>> getEventRegistrations(@Header ("Authorization") String token, @Query ("delFlag") int delFlag);

    /**
     * 绑定邀请码
     */
    @GET ("invitationCode/bindInvitationCode.do")
    Observable<Data<Object>> bindInvitationCode(@Header ("Authorization") String token, @Query ("invitationCode") String code);

    /**
     * 第三方用户登录
     */
    @POST ("user/loginByThirdUser.do")
    Observable<Data<LoginEntity>> loginWithThirdParty(@Header ("Content-Type") String contentType, @Body RequestBody body);

    /**
     * 通过手机号重置密码
     */
    @POST ("user/resetPasswordByPhone.do")
    Observable<Data<Object>> resetPassword(@Header ("Content-Type") String contentType, @Body RequestBody body);

    /**
     * 拿到邀请码
     */
    @GET ("invitationCode/getMyAppInvitationCode.do")
    Observable<Data<InviteCodeEntity>> getInvitationCode(@Header ("Authorization") String token);

    /**
     * 活动详情
     */
    @GET ("eventRegistration/getEventRegistrationDetailById.do")
    Observable<Data<ActivityDetailsEntity>> getEventRegistrationDetail(@Header ("Authorization") String token, @Query ("id") int id);

    /**
     * 查询该活动需要获取的字段
     */
    @GET ("eventRegistration/getEventRegistrationFieldById.do")
    Observable<Data1<List<SingUpPopShowEntity>, SingUpCodeEntity>> getEventRegistrationFields(@Header ("Authorization") String token, @Query ("id") int id);

    /**
     * 提交报名信息
     */
    @POST ("eventRegistration/submitEventRegistrationRecord.do")
    Observable<Data<SingUpCodeEntity>> submitEventRegistration(@Header ("Authorization") String token, @Header ("Content-Type") String contentType, @Query ("eventRegistrationId") int id, @Query ("answerUser") String answerUser);

    /**
     * 获取直播内容列表
     */
    @GET ("appLive/getLiveContentByLiveId.do")
    Observable<Data<List<LiveContentEntity>>> getLiveContents(@Header ("Authorization") String token, @Query ("liveId") int liveId, @Query ("page") int page, @Query ("limit") int limit);

    /**
     * 查询我的报名列表
     */
    @GET ("eventRegistration/getMyEventRegistrationList.do")
    Observable<Data<List<ActivityItemmEntity>>> getMyEventRegistrations(@Header ("Authorization") String token, @Query ("page") int page, @Query ("limit") int limit);

    /**
     * 查询积分
     */
    @GET ("userScore/getUserScore.do")
    Observable<Data<MyIntegralEntity>> getUserScore(@Header ("Authorization") String token);

    /**
     * 我的收藏记录
     */
    @FormUrlEncoded
    @POST ("user/getMyFavoriteRecord.do")
    Observable<Data<List<CollectionEntity>>> getFavoriteRecords(@Header ("Authorization") String token, @Field ("page") int page,
                                                        @Field ("limit") int limit);

    /**
     * 我的评论记录
     */
    @FormUrlEncoded
    @POST ("user/getMyCommentRecord.do")
    Observable<Data<List<CommentEntity>>> getCommentRecords(@Header ("Authorization") String token, @Field ("page") int page, @Field ("limit") int limit);

    /**
     * 邀请记录列表
     */
    @GET ("invitationCode/getMyInvitationDetail.do")
    Observable<Data<List<InviteRecordEntity>>> getInvitationRecords(@Header ("Authorization") String token, @Query ("page") int page, @Query ("limit") int limit);

    /**
     * 获取所有的商品列表
     */
    @GET ("scoreProduct/getScoreProductList.do")
    Observable<Data<List<InventoryGoodsEntity>>> getScoreProducts(@Header ("Authorization") String token, @Query ("page") int page, @Query ("limit") int limit);

    /**
     * 查询商品详情
     */
    @GET ("scoreProduct/getProductById.do")
    Observable<Data<InventoryGoodsEntity>> getProductDetail(@Header ("Authorization") String token, @Query ("id") int id);

    /**
     * 购买商品
     * scoreOrder/purchaseCommodity.do
     */
    @GET ("scoreOrder/purchaseCommodity.do")
    Observable<Data<String>> purchaseProduct(@Header ("Authorization") String token, @Query ("productId") int productId);

    /**
     * 查询订单列表
     */
    @GET ("scoreOrder/getUserOrderList.do")
    Observable<Data<List<ProductOrderInfo>>> getOrderList(@Header ("Authorization") String token, @Query ("page") int page, @Query ("limit") int limit);

    /**
     * 查询订单详情
     */
    @GET ("scoreOrder/getOrderById.do")
    Observable<Data<ProductOrderInfo>> getOrderDetail(@Header ("Authorization") String token, @Query ("id") int id);

    /**
     * 查看产品信息
     */
    @GET ("appAboutOurProduct/getAboutOurProduct.do?appType=android")
    Observable<Data<AboutEntity>> getAboutProduct();

    /**
     * 提交意见反馈
     */
    @POST ("appFeedBack/submit.do")
    Observable<Data<String>> submitFeedback(@Header ("Authorization") String token, @Header ("Content-Type") String contentType, @Body RequestBody body);

    /**
     * 用户协议
     */
    @GET ("user/getUserAgreement.do?appType=android")
    Observable<Data<WebViewEntity>> getUserAgreement();

    /**
     * 隐私政策
     */
    @GET ("user/getAppPrivacyPolicy.do?appType=android")
    Observable<Data<WebViewEntity>> getPrivacyPolicy();

    /**
     * 记录下载页面的次数
     */
    @POST ("appDownloadRecord/submit.do")
    Observable<Data<Object>> submitDownloadRecord(@Header ("Content-Type") String contentType, @Body RequestBody body);
}

/*
 * Declares the Retrofit contract for the app's server: each method names one relative PHP path,
 * resolved against the Retrofit instance's base URL, and every one is a POST. Most send a
 * form-encoded body from @Field arguments or a @FieldMap, one sends multipart parts, and six take
 * no arguments at all. Each returns an RxJava 1 Observable that performs the request on
 * subscription. It emits either the raw ResponseBody for the caller to parse or a bean built by
 * Retrofit's converter. Several paths appear under two or more methods that differ only in return
 * type or argument style, so callers pick the form they need by method.
 */
package com.selsazo.campuslist.canstant;

import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.ui.home.bean.CollectBean;
import com.selsazo.campuslist.ui.home.bean.DoingBean;
import com.selsazo.campuslist.ui.home.bean.DoingDetailsBean;
import com.selsazo.campuslist.ui.home.bean.HomeLostBean;
import com.selsazo.campuslist.ui.home.bean.HomeLostDetailsBean;
import com.selsazo.campuslist.ui.home.bean.HomeTaskBean;
import com.selsazo.campuslist.ui.home.bean.PositionInfoBean;
import com.selsazo.campuslist.ui.home.bean.ProvinceBean;
import com.selsazo.campuslist.ui.home.bean.RecruitmentBean;
import com.selsazo.campuslist.ui.home.bean.RecruitmentDetailsBean;
import com.selsazo.campuslist.ui.home.bean.ResumeBean;
import com.selsazo.campuslist.ui.home.bean.SecondDetailsBean;
import com.selsazo.campuslist.ui.home.bean.SecondHandBean;
import com.selsazo.campuslist.ui.home.bean.SubmitResumeBean;
import com.selsazo.campuslist.ui.home.bean.TaskDetailsBean;
import com.selsazo.campuslist.ui.my.bean.AttentionAndFansBean;
import com.selsazo.campuslist.ui.my.bean.Collect_DoingsBean;
import com.selsazo.campuslist.ui.my.bean.Collect_ErShouBean;
import com.selsazo.campuslist.ui.my.bean.Collect_HeadlineBean;
import com.selsazo.campuslist.ui.my.bean.Collect_LostBean;
import com.selsazo.campuslist.ui.my.bean.Collect_RecruitmentBean;
import com.selsazo.campuslist.ui.my.bean.Collect_TaskBean;
import com.selsazo.campuslist.ui.my.bean.DoingsBean;
import com.selsazo.campuslist.ui.my.bean.MajorBean;
import com.selsazo.campuslist.ui.my.bean.RecentContactsBean;
import com.selsazo.campuslist.ui.my.bean.Release_DoingBean;
import com.selsazo.campuslist.ui.my.bean.Release_DynamicBean;
import com.selsazo.campuslist.ui.my.bean.Release_ErshouBean;
import com.selsazo.campuslist.ui.my.bean.Release_LostBean;
import com.selsazo.campuslist.ui.my.bean.Release_PostBean;
import com.selsazo.campuslist.ui.my.bean.Release_RecruitmentBean;
import com.selsazo.campuslist.ui.my.bean.Release_TaskBean;
import com.selsazo.campuslist.ui.my.bean.TaskBean;
import com.selsazo.campuslist.ui.release.bean.DoingsClassBean;
import com.selsazo.campuslist.ui.release.bean.ErshouBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Retrofit's create() turns this interface into a proxy; each method's annotations are parsed and
 * checked when that method is first called, so a bad combination fails there unless eager
 * validation is enabled.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("member_role.php?")
    Observable<ResponseBody> userType(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("member_bind.php?")
    Observable<ResponseBody> bind(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("login.php?")
    Observable<ResponseBody> login(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("member_infos.php?")
    Observable<ResponseBody> userInfos(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("member_auth.php?")
    Observable<ResponseBody> authParams(@Field("token") String token, @Field("uid") String uid);

    /**
     * Same path and fields as authParams; the two methods send identical requests.
     */
    @FormUrlEncoded
    @POST("member_auth.php?")
    Observable<ResponseBody> authParams2(@Field("token") String token, @Field("uid") String uid);

    @Multipart
    @POST("upload.php?")
    Observable<ResponseBody> upload(@Part List<MultipartBody.Part> parts);

    /**
     * Bean return: Retrofit's converter parses the body, and a body it cannot map reaches the
     * subscriber's onError instead of onNext.
     */
    @FormUrlEncoded
    @POST("member_auth_submit.php?")
    Observable<BaseBean> authSave(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("member_param.php?")
    Observable<ResponseBody> changeParams(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("mobile_update.php?")
    Observable<ResponseBody> changeUserPhone(@Field("token") String token,@Field("mobile") String mobile,@Field("uid") String uid);

    /**
     * Singular member_info.php with two fixed fields, a different path from the member_infos.php
     * map request in userInfos.
     */
    @FormUrlEncoded
    @POST("member_info.php?")
    Observable<ResponseBody> userInfo(@Field("uid") String uid, @Field("token") String token);

    @FormUrlEncoded
    @POST("member_xinxi_save.php?")
    Observable<BaseBean> userInfoSave(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("send_sms.php?")
    Observable<ResponseBody> sendCode(@FieldMap Map<String, String> map);

    @POST("used_param.php?")
    Observable<ErshouBean> ershouParams();

    @FormUrlEncoded
    @POST("province.php")
    Observable<ProvinceBean> provinces(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("used_submit.php")
    Observable<BaseBean> releaseErshou(@FieldMap Map<String, String> map);

    /**
     * member_like.php is also reached through isAttention and memberLike; this form sends three
     * fixed fields and returns the raw body.
     */
    @FormUrlEncoded
    @POST("member_like.php?")
    Observable<ResponseBody> followOrCancel(@Field("token") String token, @Field("uid") String uid, @Field("touid") String touid);

    @FormUrlEncoded
    @POST("xiehou.php")
    Observable<ResponseBody> xiehou(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("xiehou_find.php?")
    Observable<ResponseBody> xiehou_find(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("balance_record.php?")
    Observable<ResponseBody> balanceList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("balance_record_info.php?")
    Observable<ResponseBody> orderDetais(@Field("uid") String uid, @Field("token") String token, @Field("id") String id);

    @FormUrlEncoded
    @POST("jubao_submit.php?")
    Observable<BaseBean> jubaoSubmit(@FieldMap Map<String, String> map);

    @POST("jubao.php?")
    Observable<ResponseBody> jubaoList();

    @FormUrlEncoded
    @POST("notices.php?")
    Observable<ResponseBody> notices(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("member_notice.php?")
    Observable<ResponseBody> member_notice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("bg_img.php?")
    Observable<BaseBean> bg_update(@Field("token") String token, @Field("uid") String uid, @Field("path") String path);

    @FormUrlEncoded
    @POST("member_param_major.php?")
    Observable<MajorBean> selectorMojor(@Field("id") String id);

    /**
     * Same path and field as selectorMojor; returns the raw body where that one yields a
     * MajorBean.
     */
    @FormUrlEncoded
    @POST("member_param_major.php?")
    Observable<ResponseBody> selectorMojor2(@Field("id") String id);

    @FormUrlEncoded
    @POST("member_xinxi.php?")
    Observable<ResponseBody> xinxi(@Field("token") String token, @Field("uid") String uid);

    /**
     * page is a String field, so callers convert the page number to text first; the same token,
     * uid and page trio recurs across the paged list endpoints below.
     */
    @FormUrlEncoded
    @POST("member_chat_list.php?")
    Observable<RecentContactsBean> recentcontactsList(@Field("token") String token, @Field("uid") String uid, @Field("page") String page);

    @FormUrlEncoded
    @POST("balance.php")
    Observable<ResponseBody> balance(@Field("token") String token, @Field("uid") String uid);

    /**
     * 获取学校列表
     */
    @FormUrlEncoded
    @POST("school_list.php?")
    Observable<ResponseBody> school_list(@Field("province") String province);


    /**
     * 学校搜索
     */
    @FormUrlEncoded
    @POST("school_search.php?")
    Observable<ResponseBody> school_search(@FieldMap Map<String, String> map);

    /**
     * 学校动态列表
     */
    @FormUrlEncoded
    @POST("update_news_list.php")
    Observable<ResponseBody> getSchooldynamic(@FieldMap Map<String, String> map);


    /**
     * 学校动态详情
     */
    @FormUrlEncoded
    @POST("update_news_info.php")
    Observable<ResponseBody> getSchooldynamicdetaile(@FieldMap Map<String, String> map);

    /**
     * 校园头条列表
     */
    @FormUrlEncoded
    @POST("school_news.php")
    Observable<ResponseBody> getSchoolines(@FieldMap Map<String, String> map);

    /**
     * 校园头条详情
     */
    @FormUrlEncoded
    @POST("school_news_info.php")
    Observable<ResponseBody> getSchoolineDetails(@FieldMap Map<String, String> map);

    /**
     * Same path as tops(), but with no fields and an empty body instead of a form.
     */
    @POST("tops.php")
    Observable<ResponseBody> getschoolHead();

    @FormUrlEncoded
    @POST("like.php")
    Observable<ResponseBody> like(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("jiguang.php?")
    Observable<ResponseBody> jiguang_bind(@Field("token") String token, @Field("uid") String uid);


    /**
     * 获取版本
     */
    @FormUrlEncoded
    @POST("version.php?")
    Observable<ResponseBody> version(@Field("version") String version, @Field("type") String type);

    @FormUrlEncoded
    @POST("vip.php?")
    Observable<ResponseBody> vip(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("vip_pay.php?")
    Observable<ResponseBody> vipPay(@FieldMap Map<String, String> map);


    /**
     * 评论列表
     */
    @FormUrlEncoded
    @POST("get_comment_list.php?")
    Observable<ResponseBody> get_comment_list(@FieldMap Map<String, String> map);

    /**
     * 点赞列表
     */
    @FormUrlEncoded
    @POST("get_like_list.php?")
    Observable<ResponseBody> get_like_list(@FieldMap Map<String, String> map);


    /**
     * 转发列表
     */
    @FormUrlEncoded
    @POST("get_transpond_list.php?")
    Observable<ResponseBody> get_transpond_list(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("group_id.php")
    Observable<ResponseBody> group_id(@FieldMap Map<String, String> map);

    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST("comment_like.php")
    Observable<ResponseBody> comment_like(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tops.php")
    Observable<ResponseBody> tops(@FieldMap Map<String, String> map);

    /**
     * Same path and field as changeParams; either method sends an identical request.
     */
    @FormUrlEncoded
    @POST("member_param.php?")
    Observable<ResponseBody> params(@Field("uid") String uid);

    /**
     * Shares its path with resumoSubmit and sends the same kind of map; only the bean differs, so
     * the right one depends on the JSON the server returns.
     */
    @FormUrlEncoded
    @POST("recruitment_submit.php")
    Observable<ResumeBean> SubmitResume(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("pass_update.php?")
    Observable<BaseBean> changePassword(@Field("token") String token, @Field("uid") String uid, @Field("old_pass") String oldPass, @Field("new_pass") String newPass);

    @FormUrlEncoded
    @POST("chat.php?")
    Observable<BaseBean> chatCount(@Field("uids") String uids);

    @FormUrlEncoded
    @POST("city.php?")
    Observable<ResponseBody> cityList(@Field("mobile") String mobile, @Field("type") String type);

    /**
     * Each member_collect_ endpoint takes token, uid and page and parses into its own Collect_
     * bean.
     */
    @FormUrlEncoded
    @POST("member_collect_used.php?")
    Observable<Collect_ErShouBean> collect_ErShouList(@Field("token") String token, @Field("uid") String uid, @Field("page") String page);

    @FormUrlEncoded
    @POST("member_collect_snews.php?")
    Observable<Collect_HeadlineBean> collect_HeadLine(@Field("token") String token, @Field("uid") String uid, @Field("page") String page);

    @FormUrlEncoded
    @POST("member_collect_recruitment.php?")
    Observable<Collect_RecruitmentBean> collect_Recruitment(@Field("token") String token, @Field("uid") String uid, @Field("page") String page);

    @FormUrlEncoded
    @POST("member_collect_activity.php")
    Observable<Collect_DoingsBean> collect_doings(@Field("token") String token, @Field("uid") String uid, @Field("page") String page);

    @FormUrlEncoded
    @POST("member_collect_lost.php?")
    Observable<Collect_LostBean> collect_lostList(@Field("token") String token, @Field("uid") String uid, @Field("page") String page);

    @FormUrlEncoded
    @POST("member_collect_task.php")
    Observable<Collect_TaskBean> collect_taskList(@Field("token") String token, @Field("uid") String uid, @Field("page") String page);

    @FormUrlEncoded
    @POST("collect.php?")
    Observable<CollectBean> collection(@FieldMap Map<String, String> map);

    /**
     * Same fields as collection; this path lacks the trailing '?' and returns the raw body instead
     * of a CollectBean.
     */
    @FormUrlEncoded
    @POST("collect.php")
    Observable<ResponseBody> collection2(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("comment.php")
    Observable<ResponseBody> comment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("delete.php?")
    Observable<BaseBean> deleteData(@FieldMap Map<String, String> map);

    /**
     * Sends token and id only, without a uid field.
     */
    @FormUrlEncoded
    @POST("resume_delete.php?")
    Observable<BaseBean> deleteResume(@Field("token") String token, @Field("id") String id);

    @FormUrlEncoded
    @POST("activity_info.php?")
    Observable<DoingDetailsBean> doingDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("activity_cancel.php?")
    Observable<BaseBean> doingsCancel(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("cause") String cause);

    @POST("activity_classify.php?")
    Observable<DoingsClassBean> doingsClass();

    @FormUrlEncoded
    @POST("member_like_list.php?")
    Observable<AttentionAndFansBean> fans(@Field("uid") String uid, @Field("type") String type, @Field("touid") String touid, @Field("page") String page);

    /**
     * pic goes as a plain string field, not as a multipart file.
     */
    @FormUrlEncoded
    @POST("feedback_submit.php?")
    Observable<BaseBean> feedback(@Field("token") String token, @Field("uid") String uid, @Field("pic") String pic, @Field("info") String info);

    @FormUrlEncoded
    @POST("activity_index_list.php")
    Observable<DoingBean> getDoingData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("lost_index_list.php?")
    Observable<HomeLostBean> homeLost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("lost_info.php?")
    Observable<HomeLostDetailsBean> homeLostDetails(@FieldMap Map<String, String> map);

    /**
     * Another method on member_like.php; unlike followOrCancel it takes a free map and parses into
     * CollectBean.
     */
    @FormUrlEncoded
    @POST("member_like.php?")
    Observable<CollectBean> isAttention(@FieldMap Map<String, String> map);

    /**
     * Returns BaseBean from uid and school alone; no token field is sent.
     */
    @FormUrlEncoded
    @POST("issue.php?")
    Observable<BaseBean> issue(@Field("uid") String uid, @Field("school") String school);

    @POST("lost_param.php?")
    Observable<ResponseBody> lostParams();

    /**
     * Raw-body twin of isAttention, on the path without the trailing '?'.
     */
    @FormUrlEncoded
    @POST("member_like.php")
    Observable<ResponseBody> memberLike(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("member_canyu_activity.php?")
    Observable<DoingsBean> myDoings(@Field("token") String token, @Field("uid") String uid, @Field("page") String page);

    @FormUrlEncoded
    @POST("member_issue_unews.php?")
    Observable<Release_DynamicBean> myDynamic(@FieldMap Map<String, String> map);

    /**
     * Reuses Collect_RecruitmentBean, so this list's JSON must match that bean's shape for parsing
     * to succeed.
     */
    @FormUrlEncoded
    @POST("member_canyu_recruitment.php?")
    Observable<Collect_RecruitmentBean> myRecruitment(@Field("token") String token, @Field("uid") String uid, @Field("page") String page);

    @FormUrlEncoded
    @POST("post_info.php?")
    Observable<PositionInfoBean> positionList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("recruitment_info.php")
    Observable<RecruitmentDetailsBean> recruitmentDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("recruitment_index_list.php?")
    Observable<RecruitmentBean> recruitmentList(@FieldMap Map<String, String> map);

    /**
     * Unlike releaseLost and releaseTask, returns the raw body, so the caller parses the outcome
     * itself.
     */
    @FormUrlEncoded
    @POST("activity_submit.php?")
    Observable<ResponseBody> releaseDoings(@FieldMap Map<String, String> map);

    /**
     * Five separate fields instead of a map; type travels as text like every other field.
     */
    @FormUrlEncoded
    @POST("update_news_submit.php?")
    Observable<ResponseBody> releaseDynamic(@Field("token") String token, @Field("uid") String uid, @Field("text") String text, @Field("info") String info, @Field("type") String type);

    @FormUrlEncoded
    @POST("lost_submit.php?")
    Observable<BaseBean> releaseLost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("task_submit.php?")
    Observable<BaseBean> releaseTask(@FieldMap Map<String, String> map);

    /**
     * Takes a map, while the other member_issue_ lists below take fixed token, uid and page
     * fields.
     */
    @FormUrlEncoded
    @POST("member_issue_activity.php?")
    Observable<Release_DoingBean> release_doing(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("member_issue_used.php?")
    Observable<Release_ErshouBean> release_ershouList(@Field("token") String token, @Field("uid") String uid, @Field("page") String page);

    @FormUrlEncoded
    @POST("member_issue_snews.php")
    Observable<ResponseBody> release_headline(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("member_issue_lost.php?")
    Observable<Release_LostBean> release_lostList(@Field("token") String token, @Field("uid") String uid, @Field("page") String page);

    @FormUrlEncoded
    @POST("member_issue_post.php?")
    Observable<Release_PostBean> release_post(@Field("token") String token, @Field("uid") String uid, @Field("page") String page);

    @FormUrlEncoded
    @POST("member_issue_recruitment.php?")
    Observable<Release_RecruitmentBean> release_recruitment(@Field("token") String token, @Field("uid") String uid, @Field("page") String page);

    @FormUrlEncoded
    @POST("member_issue_task.php?")
    Observable<Release_TaskBean> release_taskList(@Field("token") String token, @Field("uid") String uid, @Field("page") String page);

    @FormUrlEncoded
    @POST("resume_list.php?")
    Observable<ResumeBean> resumeList(@Field("token") String token, @Field("uid") String uid, @Field("page") String page);

    /**
     * Same path as resumeList, but the form comes from a free map instead of fixed token, uid and
     * page; both parse into ResumeBean.
     */
    @FormUrlEncoded
    @POST("resume_list.php")
    Observable<ResumeBean> resumes(@FieldMap Map<String, String> map);

    /**
     * Same path and argument style as SubmitResume, parsed into SubmitResumeBean instead.
     */
    @FormUrlEncoded
    @POST("recruitment_submit.php")
    Observable<SubmitResumeBean> resumoSubmit(@FieldMap Map<String, String> map);

    /**
     * Same path and map argument as getSchoolines; both return the raw body.
     */
    @FormUrlEncoded
    @POST("school_news.php")
    Observable<ResponseBody> school_news(@FieldMap Map<String, String> map);

    /**
     * Identical request to getSchoolineDetails.
     */
    @FormUrlEncoded
    @POST("school_news_info.php")
    Observable<ResponseBody> school_news_info(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("used_index_list.php?")
    Observable<SecondHandBean> secondHand(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("used_info.php?")
    Observable<SecondDetailsBean> secondHandDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("activity_apply.php?")
    Observable<ResponseBody> setUp(@FieldMap Map<String, String> map);

    @POST("task_param.php?")
    Observable<TaskBean> taskParams();

    @FormUrlEncoded
    @POST("task_index_list.php?")
    Observable<HomeTaskBean> tasks(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("task_info.php")
    Observable<TaskDetailsBean> tasksDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("transpond.php?")
    Observable<ResponseBody> transpond(@FieldMap Map<String, String> map);

    /**
     * Identical request to getSchooldynamicdetaile.
     */
    @FormUrlEncoded
    @POST("update_news_info.php")
    Observable<ResponseBody> update_news_info(@FieldMap Map<String, String> map);

    /**
     * Only token, email and uid are sent; no file part is attached.
     */
    @FormUrlEncoded
    @POST("resume_submit.php?")
    Observable<BaseBean> uploadResume(@Field("token") String token, @Field("email") String email, @Field("uid") String uid);

    /**
     * Bean return, so an HTTP error status or a body the converter cannot parse arrives through
     * onError.
     */
    @FormUrlEncoded
    @POST("withdraw_submit.php?")
    Observable<BaseBean> withdraw_submit(@FieldMap Map<String, String> map);

}

/*
 * Declares the HTTP calls the app makes to its server, as a Retrofit service interface. Each
 * annotated method names a relative path under Json/ that resolves against the Retrofit base URL.
 * GET methods append their arguments as @Query parameters, and POST methods send them as an
 * @FormUrlEncoded body of @Field pairs. Every method returns an RxJava Observable of the decoded
 * reply: a ResponseDetail or ResponseMaster wrapper around a model, a bare model, a Boolean or a
 * String. All dates and periods travel as strings, as Year/MonthNumber/DayNumber, as MonthYear, or
 * as FromDate/ToDate. Several paths are bound by more than one method, so the same reply can be
 * decoded into different types.
 */
package com.jalroza.edcr.tm.networking;

import com.jalroza.edcr.tm.fcm.NotificationModel;
import com.jalroza.edcr.tm.models.realm.TokenModel;
import com.jalroza.edcr.tm.models.response.ColleagueTPMaster;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.models.response.ContactAddress;
import com.jalroza.edcr.tm.models.response.DCRSummary;
import com.jalroza.edcr.tm.models.response.Doctors;
import com.jalroza.edcr.tm.models.response.Fortnight;
import com.jalroza.edcr.tm.models.response.Fortnight2Get;
import com.jalroza.edcr.tm.models.response.LoginResponse;
import com.jalroza.edcr.tm.models.response.PhysicalStockGet;
import com.jalroza.edcr.tm.models.response.PhysicalStockGetMaster;
import com.jalroza.edcr.tm.models.response.ResponseTADA;
import com.jalroza.edcr.tm.models.response.UserTP;
import com.jalroza.edcr.tm.models.response.VersionResponse;
import com.jalroza.edcr.tm.modules.bill.model.Bill;
import com.jalroza.edcr.tm.modules.bill.model.BillEditResponse;
import com.jalroza.edcr.tm.modules.dcr.AccompanyServerModel;
import com.jalroza.edcr.tm.modules.editPanel.model.PromoItem;
import com.jalroza.edcr.tm.modules.editPanel.model.ServerColleague;
import com.jalroza.edcr.tm.modules.editPanel.model.ServerTM;
import com.jalroza.edcr.tm.modules.editPanel.model.TPModel;
import com.jalroza.edcr.tm.modules.editPanel.model.dvr.model.GetDVR;
import com.jalroza.edcr.tm.modules.editPanel.model.gwds.GWDS;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.PWDS;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPForGet;
import com.jalroza.edcr.tm.modules.pve.FastTMDCRList;
import com.jalroza.edcr.tm.modules.pve.PlanVsExecution;
import com.jalroza.edcr.tm.modules.reports.IDOTExecution;
import com.jalroza.edcr.tm.modules.reports.NewDoctorDCR;
import com.jalroza.edcr.tm.modules.reports.models.AbsentReport;
import com.jalroza.edcr.tm.modules.reports.models.DCRAccompany;
import com.jalroza.edcr.tm.modules.reports.models.DCRSummaryTM;
import com.jalroza.edcr.tm.modules.reports.models.DoctorCoverage;
import com.jalroza.edcr.tm.modules.reports.models.DoctorWiseItemAdapter;
import com.jalroza.edcr.tm.modules.reports.models.DoctorWiseItemModel;
import com.jalroza.edcr.tm.modules.reports.models.IDCRMPOModel;
import com.jalroza.edcr.tm.modules.reports.models.IPlanExeModel;
import com.jalroza.edcr.tm.modules.reports.models.NoDCRDoctor;
import com.jalroza.edcr.tm.modules.reports.models.iwd.ItemExecuteModel;
import com.jalroza.edcr.tm.modules.reports.ss.models.SampleStatementModel;
import com.jalroza.edcr.tm.modules.stockcheck.PSCSampleItem;
import com.jalroza.edcr.tm.modules.tp.model.TPForSend;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIServices {

    /**
     * Like every interface field, this is implicitly public static final; it carries no annotation
     * and takes no part in any request.
     */
    String TAG = "APIServices";

    /**
     * login
     *
     * @param userID   e.g. Ex-01000
     * @param password password
     * @param token    gcm token
     */
    @GET("Json/login")
    Observable<LoginResponse> login(
            @Query("UserID") String userID,
            @Query("Password") String password,
            @Query("Token") String token);

    /**
     * change password response
     *
     * @param userID      e.g. Ex-01000
     * @param oldPassword old password
     * @param newPassword new password
     * @param tokenString gcm token
     */
    @GET("Json/ChangePassword")
    Observable<LoginResponse> changePassword(
            @Query("UserID") String userID,
            @Query("OldPassword") String oldPassword,
            @Query("NewPassword") String newPassword,
            @Query("Token") String tokenString);

    /**
     * Sends the callType argument under the key Designation. The reply is a ResponseDetail of
     * TokenModel, which login and changePassword do not use, because both decode straight into
     * LoginResponse.
     */
    @GET("Json/GetToken")
    Observable<ResponseDetail<TokenModel>> getToken(
            @Query("UserID") String userId,
            @Query("Designation") String callType);

    /**
     * get planned tp month wise
     *
     * @param userID e.g. Ex-01000
     * @param year   e.g. 2012
     * @param month  e.g. 04
     */
    @GET("Json/GetTourPlan")
    Observable<ResponseDetail<TPModel>> getTP(
            @Query("UserID") String userID,
            @Query("Year") String year,
            @Query("MonthNumber") String month);

    /**
     * post planned tp month wise
     *
     * @param userID     e.g. Ex-01000
     * @param designation position
     * @param year       e.g. 2012
     * @param month      e.g. 04
     * @param jsonString json
     */
    @FormUrlEncoded
    @POST("Json/PostBodyTPSup")
    Observable<ResponseDetail<String>> sendTPBody(@Field("UserID") String userID,
                                                  @Field("Designation") String designation,
                                                  @Field("Year") String year,
                                                  @Field("MonthNumber") String month,
                                                  @Field("JsonString") String jsonString);

    /**
     * get Accompany name
     *
     * @param userID e.g. Ex-01000
     */
    @GET("Json/AccompanyList")
    Observable<ResponseDetail<AccompanyServerModel>> getAccompanyName(@Query("UserID") String userID);

    /**
     * get sup wise contact address (chemist/mpo/doctor) daywise
     *
     * @param userID     e.g. Ex-01000
     * @param callType   position
     * @param year       e.g. 2012
     * @param month      e.g. 04
     * @param day        e.g. 20
     * @param shiftName
     */
    @GET("Json/GetMeetingPlaceSup")
    Observable<ResponseDetail<ContactAddress>> getUserContactAddress(
            @Query("UserID") String userID,
            @Query("Designation") String callType,
            @Query("Year") String year,
            @Query("MonthNumber") String month,
            @Query("DayNumber") String day,
            @Query("ShiftName") String shiftName);

    /**
     * get doctor list
     *
     * @param userID     e.g. Ex-01000
     * @param callType   position
     * @param marketCode markCode
     */
    @GET("Json/GetMpoTmRsmDoctorList")
    Observable<ResponseDetail<Doctors>> getDoctors(
            @Query("UserID") String userID,
            @Query("Designation") String callType,
            @Query("LocCode") String marketCode);

    /**
     * post dcr body
     *
     * @param userID     e.g. Ex-01000
     * @param designation position
     * @param callType   DCRType
     * @param accompany  Accompany Code
     * @param tpFollow   TPFollowed
     * @param day        "yyyy-MM-dd"
     * @param shiftName  ShiftName
     * @param doctorID   DoctorID
     * @param markcode   MarketCode
     * @param remark     Remarks
     * @param DCRSubtype DCRSubType
     * @param DCRType    DCRType
     */
    @FormUrlEncoded
    @POST("Json/PostBodyDCRSup")
    Observable<ResponseDetail<String>> sendDCRBody(@Field("UserID") String userID,
                                                   @Field("Designation") String designation,
                                                   @Field("CallType") String callType,
                                                   @Field("Accompany") String accompany,
                                                   @Field("TPFollowed") String tpFollow,
                                                   @Field("Date") String day,
                                                   @Field("ShiftName") String shiftName,
                                                   @Field("DoctorID") String doctorID,
                                                   @Field("MarketCode") String markcode,
                                                   @Field("Remarks") String remark,
                                                   @Field("DCRType") String DCRType,
                                                   @Field("DCRSubType") String DCRSubtype,
                                                   @Field("KeyDoctorName") String KeyDoctorName,
                                                   @Field("AddressWord") String AddressWord,
                                                   @Field("Degree") String Degree,
                                                   @Field("NoOfInterns") String NoOfInterns,
                                                   @Field("RefLocal") String RefLocal);

    /**
     * The reply is decoded straight into a Boolean with no ResponseDetail wrapper, so the server
     * body must convert to a plain true or false. The marketName argument is sent under the key
     * MarketCode, alongside EmpCode, UserID and Token.
     */
    @GET("Json/EligibleMarket")
    Observable<Boolean> checkEmpMarket(
            @Query("EmpCode") String empCode,
            @Query("UserID") String userId,
            @Query("MarketCode") String marketName,
            @Query("Token") String tokenString);



    /**
     * post chemist score body
     *
     * @param userID     e.g. Ex-01000
     * @param designation position
     * @param day        "yyyy-MM-dd"
     * @param chemistCount Chemist Score
     * @param remarks    Remarks
     */
    @FormUrlEncoded
    @POST("Json/PostBodyChemistVisitSup")
    Observable<ResponseDetail<String>> sendChemistBody(@Field("UserID") String userID,
                                                       @Field("Designation") String designation,
                                                       @Field("Date") String day,
                                                       @Field("ChemistCount") String chemistCount,
                                                       @Field("Remarks") String remarks);

    /**
     * Takes no parameters, so the request URL is the bare path. The millisecond value comes back
     * as a String, not a long, so any arithmetic on it needs a parse first.
     */
    @GET("Json/GetDateTimeMilliseconds")
    Observable<String> getServerMillis();

    /**
     * get submitted tp sup wise month wise
     *
     * @param userID e.g. Ex-01000
     * @param year   e.g. 2012
     * @param month  e.g. 04
     */
    @GET("Json/GetTmRsmApproveTP")
    Observable<ResponseDetail<TPForSend>> getTPList(@Query("UserID") String userID,
                                                    @Query("Year") String year,
                                                    @Query("MonthNumber") String month);

    /**
     * Uses the same path, the same three query keys and the same TPForSend result as getTPList.
     * Given equal arguments, the two methods build identical requests and differ only in their
     * Java names.
     */
    @GET("Json/GetTmRsmApproveTP")
    Observable<ResponseDetail<TPForSend>> getSuperTP(@Query("UserID") String userID,
                                                     @Query("Year") String year,
                                                     @Query("MonthNumber") String month);

    /**
     * Sends the same six keys as getUserContactAddress (UserID, Designation, Year, MonthNumber,
     * DayNumber, ShiftName), but to GetTPListSup, and decodes UserTP entries.
     * getTPListDsmSubordinate is the variant that adds InputDesignation.
     */
    @GET("Json/GetTPListSup")
    Observable<ResponseDetail<UserTP>> getColleagueTPList(
            @Query("UserID") String userID,
            @Query("Designation") String designation,
            @Query("Year") String year,
            @Query("MonthNumber") String month,
            @Query("DayNumber") String day,
            @Query("ShiftName") String shiftName);

    /**
     * get colleague dcr summary
     *
     * @param userID e.g. Ex-01000
     * @param year   e.g. 2012
     * @param month  e.g. 04
     */
    @GET("Json/DCRSummarySup")
    Observable<ResponseMaster<DCRSummary>> getDCRSummary(@Query("UserID") String userID,
                                                          @Query("Year") String year,
                                                          @Query("MonthNumber") String month);

    /**
     * get colleague doctor coverage
     *
     * @param userID e.g. Ex-01000
     * @param year   e.g. 2012
     * @param month  e.g. 04
     */
    @GET("Json/GetDoctorCoverageNew")
    Observable<ResponseDetail<DoctorCoverage>> getDoctorCoverage(
            @Query("UserID") String userID,
            @Query("Year") String year,
            @Query("MonthNumber") String month);

    /**
     * get zonal/region/area manager colleague tp list
     *
     * @param userID e.g. Ex-01000
     * @param year   e.g. 2012
     * @param month  e.g. 04
     */
    @GET("Json/GetAllMpoTourPlan")
    Observable<ResponseMaster<ColleagueTPMaster>> getMPOTPList(@Query("UserID") String userID,
                                                               @Query("Designation") String designation,
                                                               @Query("Year") String year,
                                                               @Query("MonthNumber") String month);

    /**
     * get colleague list
     *
     * @param userID e.g. Ex-01000
     */
    @GET("Json/GetColleagueListSup")
    Observable<ResponseDetail<Colleagues>> getColleagueList(@Query("UserID") String userID,
                                                            @Query("Designation") String callType);

    /**
     * Sent as a GET carrying only the user and month, with no body. The outcome comes back as the
     * String payload of a ResponseDetail. approveChangeTourPlan just below takes the same three
     * keys but hits SupApproveChangeTourPlan.
     */
    @GET("Json/SupApproveTourPlan")
    Observable<ResponseDetail<String>> approveTourPlan(@Query("UserID") String userID,
                                                       @Query("Year") String year,
                                                       @Query("MonthNumber") String month);

    /**
     * Uses the same key set as approveTourPlan, so the path alone tells the server which approval
     * is requested.
     */
    @GET("Json/SupApproveChangeTourPlan")
    Observable<ResponseDetail<String>> approveChangeTourPlan(@Query("UserID") String userID,
                                                             @Query("Year") String year,
                                                             @Query("MonthNumber") String month);

    Observable<ResponseDetail<String>> SupApproveChangeTourPlan(
            @Query("UserID") String userID,
            @Query("Year") String year,
            @Query("MonthNumber") String month);

    /**
     * Mirrors sendTPBody field for field (the callType argument fills Designation) but posts to
     * PostBodyReviewTPSup. JsonString must already be serialized JSON text; form encoding escapes
     * its braces and quotes in transit, so callers must not escape it themselves.
     */
    @FormUrlEncoded
    @POST("Json/PostBodyReviewTPSup")
    Observable<ResponseDetail<String>> sendChangeTPBody(
            @Field("UserID") String userID,
            @Field("Designation") String callType,
            @Field("Year") String year,
            @Field("MonthNumber") String month,
            @Field("JsonString") String jsonString);

    /**
     * Keyed by MPgroup instead of UserID, spelled exactly as written; getPhysicalStock uses
     * MPGroup and postNotification uses MpGroup, so each key keeps its own casing. It returns
     * TPModel, the same type getTP returns.
     */
    @GET("Json/SupGetChangeTPDetail")
    Observable<ResponseDetail<TPModel>> getChangeTP(
            @Query("MPgroup") String mpGroup,
            @Query("Year") String year,
            @Query("MonthNumber") String month);

    /**
     * Takes the same MPgroup/Year/MonthNumber keys as getChangeTP but calls GetTmRsmChangeTPDetail
     * and decodes TPForSend, the type getTPList returns.
     */
    @GET("Json/GetTmRsmChangeTPDetail")
    Observable<ResponseDetail<TPForSend>> getTMChangeTP(
            @Query("MPgroup") String mpGroup,
            @Query("Year") String year,
            @Query("MonthNumber") String month);

    /**
     * Passes the period as one MonthYear string rather than separate Year and MonthNumber values.
     * It decodes ServerTM entries, while hasChangeTP, which takes the same three keys at
     * SupGetMPOChangeTP, decodes ServerColleague.
     */
    @GET("Json/GetTmRsmChangeTP")
    Observable<ResponseDetail<ServerTM>> hasTMChangeTP(
            @Query("UserID") String userID,
            @Query("MonthYear") String MonthYear,
            @Query("Designation") String Designation);

    /**
     * Posts a whole-date work plan as UserID, Date and a pre-built JsonString. postWorkPlanPlain
     * sends exactly the same three fields to PostWorkPlanSingle, so only the chosen method decides
     * which server path receives the plan.
     */
    @FormUrlEncoded
    @POST("Json/PostWorkPlan")
    Observable<ResponseDetail<String>> postWorkPlan(@Field("UserID") String userID,
                                                    @Field("Date") String day,
                                                    @Field("JsonString") String jsonString);

    /**
     * Sends the same field set as postWorkPlan to the Single path. That is the path family
     * getWorkPlan reads back from, through GetWorkPlanSingle.
     */
    @FormUrlEncoded
    @POST("Json/PostWorkPlanSingle")
    Observable<ResponseDetail<String>> postWorkPlanPlain(@Field("UserID") String userID,
                                                         @Field("Date") String day,
                                                         @Field("JsonString") String jsonString);

    /**
     * Reads one date's plan by UserID and Date only, with no designation, and decodes WPForGet, a
     * different model from the JSON string the two post methods send.
     */
    @GET("Json/GetWorkPlanSingle")
    Observable<ResponseDetail<WPForGet>> getWorkPlan(@Query("UserID") String userID,
                                                     @Query("Date") String date);

    /**
     * The only query key is AppType, so no user identity goes with it. The reply decodes straight
     * into VersionResponse without a ResponseDetail wrapper.
     */
    @GET("Json/GetAppVersion")
    Observable<VersionResponse> getAppVersion(@Query("AppType") String AppType);

    /**
     * Uses the separate Year and MonthNumber keys, like most monthly report calls here, and
     * decodes NewDoctorDCR entries.
     */
    @GET("Json/GetNewDcrNewDoctor")
    Observable<ResponseDetail<NewDoctorDCR>> getNewDoctorDCR(@Query("UserID") String userID,
                                                             @Query("Year") String year,
                                                             @Query("MonthNumber") String month);

    /**
     * Decodes straight into ResponseTADA rather than a generic wrapper, keyed only by user and
     * Designation, with no period.
     */
    @GET("Json/GetMpoTmRsmDAnTA")
    Observable<ResponseTADA> getDANature(@Query("UserID") String userID, @Query("Designation") String Designation);

    /**
     * Shares path and keys with getMonthlyBill but decodes into the editPanel Bill model. That
     * Bill is written fully qualified because the simple name Bill already refers to the imported
     * bill-module class. The year argument, named yea, is sent under Year.
     */
    @GET("Json/GetMpoTmRsmExpenseBillSummary")
    Observable<ResponseDetail<com.jalroza.edcr.tm.modules.editPanel.model.Bill>> getMpoExpenseBillSummary(
            @Query("UserID") String userID,
            @Query("Designation") String Designation,
            @Query("EmpCode") String EmpCode,
            @Query("Year") String yea,
            @Query("MonthNumber") String month);

    /**
     * Sends eleven form fields, all as strings, including DayNumber for a single day. DA, TA,
     * TAOther and Other are amounts passed as text, so their number format is whatever the caller
     * builds.
     */
    @FormUrlEncoded
    @POST("Json/PostBillTmRsmBody")
    Observable<ResponseDetail<String>> sendBill(
            @Field("UserID") String userID,
            @Field("Designation") String designation,
            @Field("EmpCode") String empCode,
            @Field("EmpName") String empName,
            @Field("Year") String year,
            @Field("MonthNumber") String monthNumber,
            @Field("DayNumber") String dayNumber,
            @Field("DA") String da,
            @Field("TA") String ta,
            @Field("TAOther") String taOther,
            @Field("Other") String other);

    /**
     * Selects the month through one MonthYear string together with the user's Designation, and
     * decodes DCRAccompany records.
     */
    @GET("Json/GetAccompany")
    Observable<ResponseDetail<DCRAccompany>> getDCRAccompany(
            @Query("UserID") String userID,
            @Query("Designation") String Designation,
            @Query("MonthYear") String MonthYear);

    /**
     * Sends only UserID and MonthYear, with no Designation, and decodes IDCRMPOModel rows.
     */
    @GET("Json/GetDcrSummaryMPO")
    Observable<ResponseDetail<IDCRMPOModel>> getDCRMonthlyForMPO(
            @Query("UserID") String userID,
            @Query("MonthYear") String MonthYear);

    /**
     * Covers a date range through FromDate and ToDate strings rather than a month; the desig
     * argument fills Designation.
     */
    @GET("Json/GetDoctorAbsentDcr")
    Observable<ResponseDetail<AbsentReport>> getDCRAbsentReport(
            @Query("UserID") String userID,
            @Query("Designation") String desig,
            @Query("FromDate") String FromDate,
            @Query("ToDate") String ToDate);

    /**
     * Monthly summary keyed by user, Designation, Year and MonthNumber, decoded as DCRSummaryTM.
     * getDCRSummary at DCRSummarySup instead returns a ResponseMaster of DCRSummary.
     */
    @GET("Json/GetDcrSummaryTmRsm")
    Observable<ResponseDetail<DCRSummaryTM>> getDcrSummaryTmRsm(
            @Query("UserID") String userID,
            @Query("Designation") String desig,
            @Query("Year") String Year,
            @Query("MonthNumber") String MonthNumber);

    /**
     * Adds one product filter, with the Product argument sent under the key ProductCode, to the
     * usual user and month keys.
     */
    @GET("Json/GetItemExecute")
    Observable<ResponseDetail<ItemExecuteModel>> getItemExecute(
            @Query("UserID") String userID,
            @Query("Year") String Year,
            @Query("MonthNumber") String MonthNumber,
            @Query("ProductCode") String Product);

    /**
     * The argument named Year is sent under the key MonthYear, so it must hold the combined
     * month-year string, not a bare year.
     */
    @GET("Json/ReportPlanVsExecution")
    Observable<ResponseDetail<IPlanExeModel>> getPlanVsExe(
            @Query("UserID") String userID,
            @Query("MonthYear") String Year);

    /**
     * Takes a date range through FromDate and ToDate, unlike getPlanVsExe, which takes MonthYear.
     * It decodes PlanVsExecution entries.
     */
    @GET("Json/GetMpoTmRsmPlanVsExecution")
    Observable<ResponseDetail<PlanVsExecution>> getMpoTmRsmPlanVsExecution(
            @Query("UserID") String userID,
            @Query("Designation") String Designation,
            @Query("FromDate") String FromDate,
            @Query("ToDate") String ToDate);

    /**
     * The argument named Designation is sent under the key MonthYear, so callers pass the
     * month-year string there; DoctorID narrows the result to one doctor.
     */
    @GET("Json/GetDCRItemExecution")
    Observable<ResponseDetail<DoctorWiseItemModel>> getDoctorWiseItem(
            @Query("UserID") String userID,
            @Query("MonthYear") String Designation,
            @Query("DoctorID") String DoctorID);

    /**
     * The argument named Designation is sent under the key MarketCode, so it must carry a market
     * code; Year and MonthNumber pick the month.
     */
    @GET("Json/DcrUnCoverdDoctorModel")
    Observable<ResponseDetail<NoDCRDoctor>> getNoDCRDoctors(
            @Query("UserID") String userID,
            @Query("MarketCode") String Designation,
            @Query("Year") String Year,
            @Query("MonthNumber") String MonthNumber);

    /**
     * Picks the half-month with the key FortNight (capital N) alongside a MonthYear string, and
     * decodes Fortnight rows.
     */
    @GET("Json/GetTmRsmFortnight")
    Observable<ResponseDetail<Fortnight>> getFortnightReport(
            @Query("UserID") String userID,
            @Query("Designation") String Designation,
            @Query("MonthYear") String MonthYear,
            @Query("FortNight") String Fortnight);

    /**
     * Uses the key FortNightType and decodes straight into Fortnight2Get with no wrapper.
     * postFortnight2 sends FortnightType with a lowercase n, so the two spellings differ and each
     * must stay as written.
     */
    @GET("Json/GetTmRsmFortnightMonitoringPerformanceHistory")
    Observable<Fortnight2Get> getFortnight2(
            @Query("UserID") String userID,
            @Query("Designation") String Designation,
            @Query("MonthYear") String MonthYear,
            @Query("FortNightType") String Fortnight);

    /**
     * Sends the period as separate Year and MonthNumber values, even though getFortnight2 reads it
     * by MonthYear. The filled-in data goes as serialized JSON in JsonString.
     */
    @FormUrlEncoded
    @POST("Json/PostTmRsmFortnight")
    Observable<ResponseDetail<String>> postFortnight2(
            @Field("UserID") String userID,
            @Field("Year") String Year,
            @Field("MonthNumber") String MonthNumber,
            @Field("FortnightType") String Fortnight,
            @Field("JsonString") String postJson);

    /**
     * Sends free-text Remarks for one location (LocCode) and fortnight. Form encoding carries any
     * spaces or symbols in the remark safely.
     */
    @FormUrlEncoded
    @POST("Json/PostRsmFortnightComments")
    Observable<ResponseDetail<String>> postRsmComments(
            @Field("UserID") String userID,
            @Field("LocCode") String LocCode,
            @Field("Year") String Year,
            @Field("MonthNumber") String MonthNumber,
            @Field("FortnightType") String Fortnight,
            @Field("Remarks") String Remarks);

    /**
     * Monthly doctor-wise item report keyed by user, Designation, Year and MonthNumber, decoded as
     * DoctorWiseItemAdapter rows.
     */
    @GET("Json/GetDoctorWiseItemExecution")
    Observable<ResponseDetail<DoctorWiseItemAdapter>> getDoctorWiseItemExecution(
            @Query("UserID") String userID,
            @Query("Designation") String Designation,
            @Query("Year") String Year,
            @Query("MonthNumber") String MonthNumber);

    /**
     * Returns a ResponseMaster of GWDS. postGWDS sends edits back under the same Year and
     * MonthNumber, and getSupApproveGWPS hits the matching approval path.
     */
    @GET("Json/SupGetGWDS")
    Observable<ResponseMaster<GWDS>> getGWDS(
            @Query("UserID") String userID,
            @Query("Year") String Year,
            @Query("MonthNumber") String MonthNumber);

    /**
     * The day-level form adds DayNumber to the month keys. getDVR decodes the same GetDVR type for
     * a whole month from GetDvrTmRsm.
     */
    @GET("Json/GetDVR")
    Observable<ResponseDetail<GetDVR>> getDailyDVR(
            @Query("UserID") String userID,
            @Query("Year") String Year,
            @Query("MonthNumber") String MonthNumber,
            @Query("DayNumber") String DayNumber);

    /**
     * Takes only the user and month, with no DayNumber, so it returns the month's GetDVR entries
     * rather than one day's.
     */
    @GET("Json/GetDvrTmRsm")
    Observable<ResponseDetail<GetDVR>> getDVR(
            @Query("UserID") String userID,
            @Query("Year") String Year,
            @Query("MonthNumber") String MonthNumber);

    /**
     * Reads GetDvrReport for a month and decodes IDOTExecution rows, not the GetDVR model the
     * other DVR reads use.
     */
    @GET("Json/GetDvrReport")
    Observable<ResponseDetail<IDOTExecution>> getDOTReport(
            @Query("UserID") String userID,
            @Query("Year") String Year,
            @Query("MonthNumber") String MonthNumber);

    /**
     * Posts edited DVR data as a JsonString together with the user and month; the reply is a
     * ResponseDetail String.
     */
    @FormUrlEncoded
    @POST("Json/PostBodyMpoDvrEditApprove")
    Observable<ResponseDetail<String>> postDVRBody(
            @Field("UserID") String userID,
            @Field("Year") String year,
            @Field("MonthNumber") String month,
            @Field("JsonString") String jsonString);

    /**
     * Posts GWDS edits with the same four fields as postDVRBody and postPWDS; only the path
     * differs.
     */
    @FormUrlEncoded
    @POST("Json/PostBodyMpoGwdsEditApprove")
    Observable<ResponseDetail<String>> postGWDS(
            @Field("UserID") String userID,
            @Field("Year") String year,
            @Field("MonthNumber") String month,
            @Field("JsonString") String jsonString);

    /**
     * Approval is sent as a GET carrying only UserID, Year and MonthNumber, and the outcome comes
     * back as a String inside ResponseDetail.
     */
    @GET("Json/SupApproveDVR")
    Observable<ResponseDetail<String>> getSupApproveDVR(@Query("UserID") String userID,
                                                        @Query("Year") String year,
                                                        @Query("MonthNumber") String month);

    @GET("Json/PostTmRsmTourPlanApprove")
    Observable<ResponseDetail<String>> approveTMTourPlan(@Query("UserID") String userID,
                                                       @Query("Year") String year,
                                                       @Query("MonthNumber") String month);

    /**
     * Also a GET despite its Post-prefixed path, using the same three keys as approveTMTourPlan.
     */
    @GET("Json/PostTmRsmChangeTourPlanApprove")
    Observable<ResponseDetail<String>> approveTMChangeTourPlan(@Query("UserID") String userID,
                                                         @Query("Year") String year,
                                                         @Query("MonthNumber") String month);

    /**
     * Approval counterpart for PWDS, with the same key set as getSupApproveDVR.
     */
    @GET("Json/SupApprovePWDS")
    Observable<ResponseDetail<String>> getSupApprovePWDS(@Query("UserID") String userID,
                                                         @Query("Year") String year,
                                                         @Query("MonthNumber") String month);

    /**
     * Posts PWDS edits as a JsonString. getSupGetPWDS reads the same kind of data from SupGetPWDS.
     */
    @FormUrlEncoded
    @POST("Json/PostBodyMpoPwdsEditApprove")
    Observable<ResponseDetail<String>> postPWDS(
            @Field("UserID") String userID,
            @Field("Year") String year,
            @Field("MonthNumber") String month,
            @Field("JsonString") String jsonString);

    /**
     * The method name says GWPS, while the request goes to SupApproveGWDS; it is the approval call
     * for the data getGWDS reads.
     */
    @GET("Json/SupApproveGWDS")
    Observable<ResponseDetail<String>> getSupApproveGWPS(@Query("UserID") String userID,
                                                         @Query("Year") String year,
                                                         @Query("MonthNumber") String month);

    /**
     * Returns a ResponseMaster of PWDS for the given user and month.
     */
    @GET("Json/SupGetPWDS")
    Observable<ResponseMaster<PWDS>> getSupGetPWDS(@Query("UserID") String userID,
                                                   @Query("Year") String year,
                                                   @Query("MonthNumber") String month);

    /**
     * Shares path and keys with isEligible but decodes the reply as a raw String.
     */
    @GET("Json/EligiblePolicy")
    Observable<String> getEligiblePolicy(@Query("OperationMode") String operationMode,
                                               @Query("OperationDate") String operationDate);

    /**
     * Same request as getEligiblePolicy, decoded as a Boolean, so the reply body must convert to
     * true or false for this variant to succeed.
     */
    @GET("Json/EligiblePolicy")
    Observable<Boolean> isEligible(
            @Query("OperationMode") String operationMode,
            @Query("OperationDate") String operationDate);

    /**
     * Shares GetInvItemsMonthly and its keys with getPSCSampleItems, which decodes the same reply
     * as PSCSampleItem rather than PromoItem.
     */
    @GET("Json/GetInvItemsMonthly")
    Observable<ResponseDetail<PromoItem>> getPromoItem(@Query("UserID") String userID,
                                                       @Query("MonthYear") String MonthYear);

    /**
     * Decodes the same PromoItem type as getPromoItem, but from GetNewProduct.
     */
    @GET("Json/GetNewProduct")
    Observable<ResponseDetail<PromoItem>> getNewProduct(@Query("UserID") String userID,
                                                        @Query("MonthYear") String MonthYear);

    /**
     * Posts promotional item data as a JsonString, with the month given as separate Year and
     * MonthNumber even though the item reads use MonthYear.
     */
    @FormUrlEncoded
    @POST("Json/PostPromotionalItem")
    Observable<ResponseDetail<String>> postPromotionalItem(
            @Field("UserID") String userID,
            @Field("Year") String Year,
            @Field("MonthNumber") String MonthNumber,
            @Field("JsonString") String jsonString);

    /**
     * Sends four query keys, including MPGroup (capital G), and decodes PhysicalStockGet rows.
     */
    @GET("Json/GetInvItemsPhysicalStockCheck")
    Observable<ResponseDetail<PhysicalStockGet>> getPhysicalStock(
            @Query("UserID") String UserID,
            @Query("Designation") String Designation,
            @Query("MonthYear") String MonthYear,
            @Query("MPGroup") String MPGroup);

    /**
     * Posts a physical stock check as a JsonString with separate Year and MonthNumber fields.
     */
    @FormUrlEncoded
    @POST("Json/PostInvItemsPhysicalStockCheck")
    Observable<ResponseDetail<String>> postPhysicalStock(
            @Field("UserID") String userID,
            @Field("Year") String Year,
            @Field("MonthNumber") String MonthNumber,
            @Field("JsonString") String jsonString);

    /**
     * The argument named MonthNumber is sent under the key MonthYear, so it must carry the
     * combined month-year string. The reply is a ResponseMaster of PhysicalStockGetMaster.
     */
    @GET("Json/GetTmRsmPhysicalStockCheck")
    Observable<ResponseMaster<PhysicalStockGetMaster>> getTMWisePhysicalStock(
            @Query("UserID") String userID,
            @Query("Designation") String Designation,
            @Query("MonthYear") String MonthNumber);

    /**
     * Sends the same GetInvItemsMonthly request as getPromoItem, decoded as PSCSampleItem entries.
     */
    @GET("Json/GetInvItemsMonthly")
    Observable<ResponseDetail<PSCSampleItem>> getPSCSampleItems(@Query("UserID") String userID,
                                                       @Query("MonthYear") String MonthYear);

    /**
     * Uses MonthYear and Designation like hasTMChangeTP, but calls SupGetMPOChangeTP and decodes
     * ServerColleague.
     */
    @GET("Json/SupGetMPOChangeTP")
    Observable<ResponseDetail<ServerColleague>> hasChangeTP(
            @Query("UserID") String userID,
            @Query("MonthYear") String MonthYear,
            @Query("Designation") String Designation);

    /**
     * The only call here with seven keys: on top of the day-and-shift keys of getColleagueTPList,
     * it sends InputDesignation as well as the caller's own Designation.
     */
    @GET("Json/GetTPListDsmSubordinate")
    Observable<ResponseDetail<UserTP>> getTPListDsmSubordinate(
            @Query("UserID") String userID,
            @Query("Designation") String Designation,
            @Query("Year") String year,
            @Query("MonthNumber") String month,
            @Query("DayNumber") String day,
            @Query("ShiftName") String shiftName,
            @Query("InputDesignation") String inputDesignation);

    /**
     * Despite its method name, this calls GetDcrListRsm with just the user and Designation and no
     * period at all, and decodes a ResponseMaster of FastTMDCRList.
     */
    @GET("Json/GetDcrListRsm")
    Observable<ResponseMaster<FastTMDCRList>> getTmRsmPlanVsExecution(@Query("UserID") String userID,
                                                                      @Query("Designation") String Designation);

    /**
     * Uses the same path, key and result type as getAccompanyName, so both build identical
     * requests.
     */
    @GET("Json/AccompanyList")
    Observable<ResponseDetail<AccompanyServerModel>> getMpoInfo(@Query("UserID") String userID);

    /**
     * Sends both UserID and a separate SupervisorID, plus the month, and the approved bill data as
     * a JsonString.
     */
    @FormUrlEncoded
    @POST("Json/PostExpenseBillMpoTmRsmApprove")
    Observable<ResponseDetail<String>> billApproveBySuper(
            @Field("UserID") String userID,
            @Field("Designation") String desig,
            @Field("SupervisorID") String SupervisorID,
            @Field("Year") String Year,
            @Field("MonthNumber") String MonthNumber,
            @Field("JsonString") String JsonString);

    /**
     * Sends only DA and TA amounts with the user and supervisor ids; there are no Year or
     * MonthNumber fields, unlike billApproveBySuper.
     */
    @FormUrlEncoded
    @POST("Json/PostExpenseBillMpoTmRsmApproveEdit")
    Observable<ResponseDetail<String>> billEditBySuper(
            @Field("UserID") String userID,
            @Field("Designation") String desig,
            @Field("SupervisorID") String SupervisorID,
            @Field("DA") String DA,
            @Field("TA") String TA);

    /**
     * Same path and keys as getMpoExpenseBillSummary, but decodes into the imported bill-module
     * Bill class.
     */
    @GET("Json/GetMpoTmRsmExpenseBillSummary")
    Observable<ResponseDetail<Bill>> getMonthlyBill(
            @Query("UserID") String userID,
            @Query("Designation") String desig,
            @Query("EmpCode") String EmpCode,
            @Query("Year") String Year,
            @Query("MonthNumber") String MonthNumber);

    /**
     * Selects by MarketCode and a single SetDate string and decodes straight into BillEditResponse
     * with no wrapper.
     */
    @GET("Json/GetMpoTmRsmDAnTABill")
    Observable<BillEditResponse> getBillForEdit(
            @Query("UserID") String userID,
            @Query("MarketCode") String marketCode,
            @Query("Designation") String Designation,
            @Query("SetDate") String SetDate);

    /**
     * Monthly sample statement for the user, decoded as SampleStatementModel rows.
     */
    @GET("Json/GetSampleStatement")
    Observable<ResponseDetail<SampleStatementModel>> getSampleStatement(
            @Query("UserID") String userID,
            @Query("Year") String Year,
            @Query("MonthNumber") String MonthNumber);

    /**
     * The only key is UserID, with no period, so it fetches the user's current NotificationModel
     * list.
     */
    @GET("Json/GetNotification")
    Observable<ResponseDetail<NotificationModel>> getNotification(
            @Query("UserID") String userID);

    /**
     * Carries no UserID. The notification is addressed by MpGroup together with OperationType,
     * Year, MonthNumber and SetLocCode, and Title and Message are free text that form encoding
     * escapes.
     */
    @FormUrlEncoded
    @POST("Json/PostPushNotification")
    Observable<ResponseDetail<String>> postNotification(
            @Field("MpGroup") String mpGroup,
            @Field("OperationType") String operationType,
            @Field("Title") String title,
            @Field("Message") String message,
            @Field("Year") String year,
            @Field("MonthNumber") String monthNumber,
            @Field("SetLocCode") String setLocCode);

    /**
     * Takes the same four keys and returns the same ResponseMaster of ColleagueTPMaster as
     * getMPOTPList, but calls GetAllTmRsmTourPlan.
     */
    @GET("Json/GetAllTmRsmTourPlan")
    Observable<ResponseMaster<ColleagueTPMaster>> getTMRSMTPList(@Query("UserID") String userID,
                                                               @Query("Designation") String designation,
                                                               @Query("Year") String year,
                                                               @Query("MonthNumber") String month);


}

/*
 * Supplies the app's screens, dialogs and a few model and helper objects with their dependencies,
 * all drawn from one AppModule. A caller gets a Builder from builder(), gives it a non-null
 * AppModule and calls build(), and only then can any inject overload run. Each public inject
 * overload passes its argument to a private helper that sets that type's members through its
 * MembersInjector, taking every value from a static AppModule_*Factory method applied to the
 * shared appModule. The component keeps no cache of its own: each member set makes its own factory
 * call, so whether two screens share one object is decided inside AppModule.
 */
package com.jalroza.edcr.tm.dependency;

import com.jalroza.edcr.tm.ChangePasswordActivity;
import com.jalroza.edcr.tm.ChangePasswordActivity_MembersInjector;
import com.jalroza.edcr.tm.HomeActivity;
import com.jalroza.edcr.tm.HomeActivity_MembersInjector;
import com.jalroza.edcr.tm.HostActivity;
import com.jalroza.edcr.tm.HostActivity_MembersInjector;
import com.jalroza.edcr.tm.LoginActivity;
import com.jalroza.edcr.tm.LoginActivity_MembersInjector;
import com.jalroza.edcr.tm.MPOTodayTourActivity;
import com.jalroza.edcr.tm.MPOTodayTourActivity_MembersInjector;
import com.jalroza.edcr.tm.MainMenuDSMActivity;
import com.jalroza.edcr.tm.MainMenuDSMActivity_MembersInjector;
import com.jalroza.edcr.tm.MainMenuRSMActivity;
import com.jalroza.edcr.tm.MainMenuRSMActivity_MembersInjector;
import com.jalroza.edcr.tm.MainMenuTMActivity;
import com.jalroza.edcr.tm.MainMenuTMActivity_MembersInjector;
import com.jalroza.edcr.tm.NotificationsActivity;
import com.jalroza.edcr.tm.NotificationsActivity_MembersInjector;
import com.jalroza.edcr.tm.RSMListActivity;
import com.jalroza.edcr.tm.RSMListActivity_MembersInjector;
import com.jalroza.edcr.tm.RSMTodayTourActivity;
import com.jalroza.edcr.tm.RSMTodayTourActivity_MembersInjector;
import com.jalroza.edcr.tm.SettingsActivity;
import com.jalroza.edcr.tm.SettingsActivity_MembersInjector;
import com.jalroza.edcr.tm.TMListActivity;
import com.jalroza.edcr.tm.TMListActivity_MembersInjector;
import com.jalroza.edcr.tm.TMTodayTourActivity;
import com.jalroza.edcr.tm.TMTodayTourActivity_MembersInjector;
import com.jalroza.edcr.tm.fcm.FCMSendNotification;
import com.jalroza.edcr.tm.fcm.FCMSendNotification_MembersInjector;
import com.jalroza.edcr.tm.models.response.DCRSummary;
import com.jalroza.edcr.tm.models.ui.MainMenuModel;
import com.jalroza.edcr.tm.models.ui.MainMenuModel_MembersInjector;
import com.jalroza.edcr.tm.modules.bill.fragment.BillListFragment;
import com.jalroza.edcr.tm.modules.bill.fragment.BillListFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.bill.fragment.BillStatementActivity;
import com.jalroza.edcr.tm.modules.bill.fragment.BillStatementActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.bill.fragment.DatePickerFragment;
import com.jalroza.edcr.tm.modules.bill.fragment.DatePickerFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.bill.fragment.DetailsFragment;
import com.jalroza.edcr.tm.modules.bill.fragment.DetailsFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.dcr.ChemistDialogFragment;
import com.jalroza.edcr.tm.modules.dcr.ChemistDialogFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.dcr.DCRCalendarActivity;
import com.jalroza.edcr.tm.modules.dcr.DCRCalendarActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.dcr.DCRDetailActivity;
import com.jalroza.edcr.tm.modules.dcr.DCRDetailActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.dcr.DCRInfoDialogFragment;
import com.jalroza.edcr.tm.modules.dcr.DCRInfoDialogFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.dcr.DCRSendDialogFragment;
import com.jalroza.edcr.tm.modules.dcr.DCRSendDialogFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.dcr.DCRSingleActivity;
import com.jalroza.edcr.tm.modules.dcr.DCRSingleActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.dcr.newdcr.NewDCRListActivity;
import com.jalroza.edcr.tm.modules.dcr.newdcr.NewDCRListFragment;
import com.jalroza.edcr.tm.modules.dcr.newdcr.NewDCRListFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.dcr.newdcr.NewDcrInternFragment;
import com.jalroza.edcr.tm.modules.dcr.newdcr.NewDcrInternFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.dcr.newdcr.NewDoctorFragment;
import com.jalroza.edcr.tm.modules.dcr.newdcr.NewDoctorFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.dcr.newdcr.OtherEventDialogFragment;
import com.jalroza.edcr.tm.modules.dcr.newdcr.OtherEventDialogFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.editPanel.activitys.BillActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.BillActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.editPanel.activitys.BillEditActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.BillEditActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.editPanel.activitys.ColleagueActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.ColleagueActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.editPanel.activitys.DVRSelectionActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.DoctorsSelectionActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.DoctorsSelectionActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.editPanel.activitys.EditPanelMenuRSMActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.EditPanelMenuRSMActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.editPanel.activitys.EditPanelWorkPlanActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.EditPanelWorkPlanActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.editPanel.activitys.FortnightEditActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.PIActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.PIActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.editPanel.activitys.TMListForEditPanelActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.TMListForEditPanelActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.editPanel.activitys.TPActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.TPActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.editPanel.fragment.DVRFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.DVRFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.editPanel.fragment.FortnightEditFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.FortnightEditFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.editPanel.fragment.GWDSFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.GWDSFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.editPanel.fragment.PISampleFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.PISampleFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.editPanel.fragment.PWDSFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.PWDSFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.editPanel.fragment.TPChangeFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.TPChangeFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.editPanel.fragment.TPFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.TPFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.editPanel.fragment.wp.SampleFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.wp.WPFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.wp.WPFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.editPanel.fragment.wp.WPViewPager;
import com.jalroza.edcr.tm.modules.fortnight.AuditActivity;
import com.jalroza.edcr.tm.modules.fortnight.AuditActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.fortnight.FortnightActivity;
import com.jalroza.edcr.tm.modules.fortnight.FortnightActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.fortnight.FortnightFragment;
import com.jalroza.edcr.tm.modules.fortnight.FortnightFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.fortnight.MonthlyReportFragment;
import com.jalroza.edcr.tm.modules.fortnight.MonthlyReportFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.fortnight.OthersActivity;
import com.jalroza.edcr.tm.modules.fortnight.OthersActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.fortnight.PerformanceActivity;
import com.jalroza.edcr.tm.modules.fortnight.PerformanceActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.pve.DCRForTMActivity;
import com.jalroza.edcr.tm.modules.pve.DCRForTMActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.pve.PlanVSExecutionActivity;
import com.jalroza.edcr.tm.modules.pve.PlanVSExecutionActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.RSMReportActivity;
import com.jalroza.edcr.tm.modules.reports.RSMReportActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.ReportActivity;
import com.jalroza.edcr.tm.modules.reports.ReportActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.TMReportActivity;
import com.jalroza.edcr.tm.modules.reports.TMReportActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRAccompanyFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRAccompanyFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRDoctorFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRDoctorFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRMPOFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRMPOFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRTMFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRTMFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRTMSummaryFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRTMSummaryFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.DVRSummaryFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DVRSummaryFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.DoctorCoverageFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DoctorCoverageFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.DoctorWiseDOTFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DoctorWiseDOTFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.DoctorWiseItemFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DoctorWiseItemFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.DoctorWiseItemGivenFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DoctorWiseItemGivenFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.FortnightTMFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.FortnightTMFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.GWDSReportFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.GWDSReportFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.ItemWiseDoctorCountFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.ItemWiseDoctorCountFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.ItemWiseDoctorFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.ItemWiseDoctorFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.NoDCRDoctorFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.NoDCRDoctorFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.PWDSReportFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.PWDSReportFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.PhysicalStockFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.PhysicalStockFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.PlanExeFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.PlanExeFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.RSMInfoActivity;
import com.jalroza.edcr.tm.modules.reports.fragments.RSMInfoActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.SampleStatementFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.SampleStatementFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.TMInfoActivity;
import com.jalroza.edcr.tm.modules.reports.fragments.TMInfoActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.TMWisePhysicalStockFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.TMWisePhysicalStockFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.UserInfoActivity;
import com.jalroza.edcr.tm.modules.reports.fragments.UserInfoActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.fragments.VisitGapInfoFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.VisitGapInfoFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.location.EveningLocationFragment;
import com.jalroza.edcr.tm.modules.reports.location.EveningLocationFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.location.LocationWiseDoctorActivity;
import com.jalroza.edcr.tm.modules.reports.location.LocationWiseDoctorActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.location.MorningLocationFragment;
import com.jalroza.edcr.tm.modules.reports.location.MorningLocationFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.location.NoLocationFragment;
import com.jalroza.edcr.tm.modules.reports.location.NoLocationFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.ss.GiftItemFragment;
import com.jalroza.edcr.tm.modules.reports.ss.GiftItemFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.ss.InternItemFragment;
import com.jalroza.edcr.tm.modules.reports.ss.InternItemFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.ss.SampleProductFragment;
import com.jalroza.edcr.tm.modules.reports.ss.SampleProductFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.reports.ss.SelectiveProductFragment;
import com.jalroza.edcr.tm.modules.reports.ss.SelectiveProductFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.stockcheck.PSCActivity;
import com.jalroza.edcr.tm.modules.stockcheck.PSCActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.stockcheck.PSCColleagueActivity;
import com.jalroza.edcr.tm.modules.stockcheck.PSCColleagueActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.stockcheck.PSCSampleActivity;
import com.jalroza.edcr.tm.modules.stockcheck.PSCSampleActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.stockcheck.PSCSampleFragment;
import com.jalroza.edcr.tm.modules.stockcheck.PSCUploadActivity;
import com.jalroza.edcr.tm.modules.stockcheck.PSCUploadActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.tp.TPListFragment;
import com.jalroza.edcr.tm.modules.tp.TPListFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.tp.activity.TourPlanActivity;
import com.jalroza.edcr.tm.modules.tp.activity.TourPlanActivityNew;
import com.jalroza.edcr.tm.modules.tp.activity.TourPlanActivityNew_MembersInjector;
import com.jalroza.edcr.tm.modules.tp.activity.TourPlanActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.tp.activity.WorkAloneActivity;
import com.jalroza.edcr.tm.modules.tp.activity.WorkAloneActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.tp.activity.WorkWithActivity;
import com.jalroza.edcr.tm.modules.tp.activity.WorkWithActivity_MembersInjector;
import com.jalroza.edcr.tm.modules.tp.fragment.CalendarFragment;
import com.jalroza.edcr.tm.modules.tp.fragment.CalendarFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.tp.fragment.TPEveningFragment;
import com.jalroza.edcr.tm.modules.tp.fragment.TPEveningFragmentNew;
import com.jalroza.edcr.tm.modules.tp.fragment.TPEveningFragmentNew_MembersInjector;
import com.jalroza.edcr.tm.modules.tp.fragment.TPEveningFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.tp.fragment.TPMorningFragment;
import com.jalroza.edcr.tm.modules.tp.fragment.TPMorningFragmentNew;
import com.jalroza.edcr.tm.modules.tp.fragment.TPMorningFragmentNew_MembersInjector;
import com.jalroza.edcr.tm.modules.tp.fragment.TPMorningFragment_MembersInjector;
import com.jalroza.edcr.tm.modules.tp.model.FastMPO;
import com.jalroza.edcr.tm.modules.tp.model.FastMPO_MembersInjector;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.utils.ColorInfoTDPGDialog;

import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
    /**
     * The only state the component holds, and every factory call reads it. It is set once in the
     * constructor and never reassigned, so all injections made by one component draw from the same
     * module. It cannot be null here because build() checks it before the constructor runs.
     */
    private final AppModule appModule;

    /**
     * Private, so the only way to create a component is Builder.build(), which has already
     * rejected a missing module. The constructor itself stores the module without checking it.
     */
    private DaggerAppComponent(AppModule appModule) {
        this.appModule = appModule;
    }

    /**
     * Each call returns a new Builder with no module set. Two components built from different
     * builders therefore hold separate modules, and nothing is shared between them through this
     * class.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Java picks an inject overload from the argument's declared type at compile time. A subclass
     * passed through a variable of a parent type therefore gets only the parent's members. Like
     * the other forwarding overloads, this one drops the helper's return value, which is the same
     * object it was given.
     */
    @Override
    public void inject(FCMSendNotification fcmSendNotification) {
        injectFCMSendNotification(fcmSendNotification);
    }


    /**
     * Login fills four members, so it needs the module's context, realm, request and API providers
     * to be usable before the login screen starts.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    /**
     * Of the bill screens, this editing one receives only the two network members and no R member.
     * Code here that needs R would have to obtain it some other way.
     */
    @Override
    public void inject(BillEditActivity billEditActivity) {
        injectBillEditActivity(billEditActivity);
    }

    @Override
    public void inject(HomeActivity homeActivity) {
        injectHomeActivity(homeActivity);
    }

    @Override
    public void inject(NotificationsActivity notificationsActivity) {
        injectNotificationsActivity(notificationsActivity);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
        injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(ChangePasswordActivity changePasswordActivity) {
        injectChangePasswordActivity(changePasswordActivity);
    }

    @Override
    public void inject(MainMenuModel MainMenuModel) {
        injectMainMenuModel(MainMenuModel);
    }

    /**
     * The parameter reuses the class name as its own name. Inside this method the parameter hides
     * the type, but the call below only passes it on, so it resolves correctly.
     */
    @Override
    public void inject(MainMenuTMActivity MainMenuTMActivity) {
        injectMainMenuTMActivity(MainMenuTMActivity);
    }

    @Override
    public void inject(MainMenuRSMActivity mainMenuRSMActivity) {
        injectMainMenuRSMActivity(mainMenuRSMActivity);
    }

    @Override
    public void inject(HostActivity hostActivity) {
        injectHostActivity(hostActivity);
    }

    /**
     * Fragments are injected through the same component as activities. Nothing here ties an
     * injection to a lifecycle stage, so the caller chooses when to inject, and it must happen
     * before the fragment reads any injected member.
     */
    @Override
    public void inject(CalendarFragment calendarFragment) {
        injectCalendarFragment(calendarFragment);
    }

    @Override
    public void inject(TourPlanActivity tourPlanActivity) {
        injectTourPlanActivity(tourPlanActivity);
    }

    @Override
    public void inject(TourPlanActivityNew tourPlanActivityNew) {
        injectTourPlanActivityNew(tourPlanActivityNew);
    }

    @Override
    public void inject(WorkWithActivity workWithActivity) {
        injectWorkWithActivity(workWithActivity);
    }

    @Override
    public void inject(WorkAloneActivity workAloneActivity) {
        injectWorkAloneActivity(workAloneActivity);
    }

    @Override
    public void inject(TPMorningFragment tpMorningFragment) {
        injectTPMorningFragment(tpMorningFragment);
    }

    @Override
    public void inject(TPMorningFragmentNew tpMorningFragmentNew) {
        injectTPMorningFragmentNew(tpMorningFragmentNew);
    }

    @Override
    public void inject(TPEveningFragment tpEveningFragment) {
        injectTPEveningFragment(tpEveningFragment);
    }

    @Override
    public void inject(TPEveningFragmentNew tpEveningFragmentNew) {
        injectTPEveningFragmentNew(tpEveningFragmentNew);
    }

    @Override
    public void inject(TPListFragment tpListFragment) {
        injectTPListFragment(tpListFragment);
    }

    @Override
    public void inject(DCRSingleActivity dcrSingleActivity) {
        injectDCRSingleActivity(dcrSingleActivity);
    }

    @Override
    public void inject(DCRDetailActivity dcrDetailActivity) {
        injectDCRDetailActivity(dcrDetailActivity);
    }

    @Override
    public void inject(DCRInfoDialogFragment dcrInfoDialogFragment) {
        injectDCRInfoDialogFragment(dcrInfoDialogFragment);
    }

    @Override
    public void inject(DCRCalendarActivity dcrCalendarActivity) {
        injectDCRCalendarActivity(dcrCalendarActivity);
    }

    @Override
    public void inject(NewDoctorFragment newDoctorFragment) {
        injectNewDoctorFragment(newDoctorFragment);
    }

    @Override
    public void inject(NewDcrInternFragment newDcrInternFragment) {
        injectNewDcrInternFragment(newDcrInternFragment);
    }

    @Override
    public void inject(NewDCRListFragment newDCRListFragment) {
        injectNewDCRListFragment(newDCRListFragment);
    }

    @Override
    public void inject(DCRSendDialogFragment dcrSendDialogFragment) {
        injectDCRSendDialogFragment(dcrSendDialogFragment);
    }

    @Override
    public void inject(ChemistDialogFragment chemistDialogFragment) {
        injectChemistDialogFragment(chemistDialogFragment);
    }

    @Override
    public void inject(OtherEventDialogFragment otherEventDialogFragment) {
        injectOtherEventDialogFragment(otherEventDialogFragment);
    }

    /**
     * Non-screen objects such as this model class are also injected here. This works only if the
     * caller already holds a constructed instance, because the component fills members and never
     * creates the object.
     */
    @Override
    public void inject(FastMPO fastMPO) {
        injectFastMPO(fastMPO);
    }

    @Override
    public void inject(DetailsFragment detailsFragment) {
        injectDetailsFragment(detailsFragment);
    }

    @Override
    public void inject(BillStatementActivity billStatementActivity) {
        injectBillStatementActivity(billStatementActivity);
    }

    @Override
    public void inject(BillListFragment billListFragment) {
        injectBillListFragment(billListFragment);
    }

    @Override
    public void inject(PSCSampleActivity pscSampleActivity) {
        injectPSCSampleActivity(pscSampleActivity);
    }

    @Override
    public void inject(PSCColleagueActivity pscColleagueActivity) {
        injectPSCColleagueActivity(pscColleagueActivity);
    }

    @Override
    public void inject(PSCActivity pscActivity) {
        injectPSCActivity(pscActivity);
    }

    @Override
    public void inject(PSCUploadActivity pscUploadActivity) {
        injectPSCUploadActivity(pscUploadActivity);
    }

    @Override
    public void inject(FortnightActivity fortnightActivity) {
        injectFortnightActivity(fortnightActivity);
    }

    @Override
    public void inject(AuditActivity auditActivity) {
        injectAuditActivity(auditActivity);
    }

    @Override
    public void inject(OthersActivity othersActivity) {
        injectOthersActivity(othersActivity);
    }

    @Override
    public void inject(PerformanceActivity performanceActivity) {
        injectPerformanceActivity(performanceActivity);
    }

    @Override
    public void inject(FortnightFragment fortnightFragment) {
        injectFortnightFragment(fortnightFragment);
    }

    @Override
    public void inject(MonthlyReportFragment monthlyReportFragment) {
        injectMonthlyReportFragment(monthlyReportFragment);
    }

    @Override
    public void inject(ColleagueActivity colleagueActivity) {
        injectColleagueActivity(colleagueActivity);
    }

    @Override
    public void inject(TMListActivity tmListActivity) {
        injectTMListActivity(tmListActivity);
    }

    @Override
    public void inject(TMListForEditPanelActivity tmListForEditPanelActivity) {
        injectTMListForEditPanelActivity(tmListForEditPanelActivity);
    }

    @Override
    public void inject(TPActivity tpActivity) {
        injectTPActivity(tpActivity);
    }

    @Override
    public void inject(FortnightEditFragment fortnightEditFragment) {
        injectFortnightEditFragment(fortnightEditFragment);
    }

    @Override
    public void inject(TPFragment tpFragment) {
        injectTPFragment(tpFragment);
    }

    @Override
    public void inject(TPChangeFragment tpChangeFragment) {
        injectTPChangeFragment(tpChangeFragment);
    }

    @Override
    public void inject(PIActivity piActivity) {
        injectPIActivity(piActivity);
    }

    @Override
    public void inject(PISampleFragment piSampleFragment) {
        injectPISampleFragment(piSampleFragment);
    }

    @Override
    public void inject(PWDSFragment pwdsFragment) {
        injectPWDSFragment(pwdsFragment);
    }

    @Override
    public void inject(GWDSFragment gwdsFragment) {
        injectGWDSFragment(gwdsFragment);
    }

    @Override
    public void inject(DVRFragment dvrFragment) {
        injectDVRFragment(dvrFragment);
    }

    /**
     * This overload and the other empty-bodied overloads leave the argument as it was. An object
     * passed to one of them has none of its members set by this component.
     */
    @Override
    public void inject(DVRSelectionActivity dvrSelectionActivity) {

    }

    @Override
    public void inject(FortnightEditActivity fortnightEditActivity) {

    }

    @Override
    public void inject(WPFragment wpFragment) {
        injectWPFragment(wpFragment);
    }

    @Override
    public void inject(EditPanelWorkPlanActivity editPanelWorkPlanActivity) {
        injectEditPanelWorkPlanActivity(editPanelWorkPlanActivity);
    }

    @Override
    public void inject(BillActivity billActivity) {
        injectBillActivity(billActivity);
    }

    @Override
    public void inject(DoctorCoverageFragment doctorCoverageFragment) {
        injectDoctorCoverageFragment(doctorCoverageFragment);
    }

    @Override
    public void inject(ReportActivity reportActivity) {
        injectReportActivity(reportActivity);
    }

    @Override
    public void inject(TMReportActivity tmReportActivity) {
        injectTMReportActivity(tmReportActivity);
    }

    @Override
    public void inject(SampleStatementFragment sampleStatementFragment) {
        injectSampleStatementFragment(sampleStatementFragment);
    }

    @Override
    public void inject(DCRAccompanyFragment dcrAccompanyFragment) {
        injectDCRAccompanyFragment(dcrAccompanyFragment);
    }

    @Override
    public void inject(UserInfoActivity userInfoActivity) {
        injectUserInfoActivity(userInfoActivity);
    }

    @Override
    public void inject(TMInfoActivity tmInfoActivity) {
        injectTMInfoActivity(tmInfoActivity);
    }

    @Override
    public void inject(PlanExeFragment planExeFragment) {
        injectPlanExeFragment(planExeFragment);
    }

    @Override
    public void inject(ItemWiseDoctorCountFragment itemWiseDoctorCountFragment) {
        injectItemWiseDoctorCountFragment(itemWiseDoctorCountFragment);
    }

    @Override
    public void inject(ItemWiseDoctorFragment itemWiseDoctorFragment) {
        injectItemWiseDoctorFragment(itemWiseDoctorFragment);
    }

    @Override
    public void inject(DoctorWiseItemFragment doctorWiseItemFragment) {
        injectDoctorWiseItemFragment(doctorWiseItemFragment);
    }

    @Override
    public void inject(DCRMPOFragment dcrmpoFragment) {
        injectDCRMPOFragment(dcrmpoFragment);
    }

    @Override
    public void inject(DCRTMFragment dcrtmFragment) {
        injectDCRTMFragment(dcrtmFragment);
    }

    @Override
    public void inject(DVRSummaryFragment dvrSummaryFragment) {
        injectDVRSummaryFragment(dvrSummaryFragment);
    }

    @Override
    public void inject(VisitGapInfoFragment visitGapInfoFragment) {
        injectVisitGapInfoFragment(visitGapInfoFragment);
    }

    @Override
    public void inject(GWDSReportFragment gwdsReportFragment) {
        injectGWDSReportFragment(gwdsReportFragment);
    }

    @Override
    public void inject(PWDSReportFragment pwdsReportFragment) {
        injectPWDSReportFragment(pwdsReportFragment);
    }

    @Override
    public void inject(PhysicalStockFragment physicalStockFragment) {
        injectPhysicalStockFragment(physicalStockFragment);
    }

    @Override
    public void inject(TMWisePhysicalStockFragment tmWisePhysicalStockFragment) {
        injectTMWisePhysicalStockFragment(tmWisePhysicalStockFragment);
    }

    @Override
    public void inject(DoctorsSelectionActivity doctorsSelectionActivity) {
        injectDoctorsSelectionActivity(doctorsSelectionActivity);
    }

    @Override
    public void inject(FortnightTMFragment fortnightTMFragment) {
        injectFortnightTMFragment(fortnightTMFragment);
    }

    @Override
    public void inject(MorningLocationFragment morningLocationFragment) {
        injectMorningLocationFragment(morningLocationFragment);
    }

    @Override
    public void inject(EveningLocationFragment eveningLocationFragment) {
        injectEveningLocationFragment(eveningLocationFragment);
    }

    @Override
    public void inject(NoLocationFragment noLocationFragment) {
        injectNoLocationFragment(noLocationFragment);
    }

    @Override
    public void inject(LocationWiseDoctorActivity locationWiseDoctorActivity) {
        injectLocationWiseDoctorActivity(locationWiseDoctorActivity);
    }

    @Override
    public void inject(DoctorWiseDOTFragment doctorWiseDOTFragment) {
        injectDoctorWiseDOTFragment(doctorWiseDOTFragment);
    }

    @Override
    public void inject(PlanVSExecutionActivity planVSExecutionActivity) {
        injectPlanVSExecutionActivity(planVSExecutionActivity);
    }

    @Override
    public void inject(DCRDoctorFragment dcrDoctorFragment) {
        injectDCRDoctorFragment(dcrDoctorFragment);
    }

    @Override
    public void inject(TMTodayTourActivity tmTodayTourActivity) {
        injectTMTodayTourActivity(tmTodayTourActivity);
    }

    @Override
    public void inject(MPOTodayTourActivity mpoTodayTourActivity) {
        injectMPOTodayTourActivity(mpoTodayTourActivity);
    }

    @Override
    public void inject(DCRForTMActivity dcrForTMActivity) {
        injectDCRForTMActivity(dcrForTMActivity);
    }

    @Override
    public void inject(SampleProductFragment sampleProductFragment) {
        injectSampleProductFragment(sampleProductFragment);
    }

    @Override
    public void inject(SelectiveProductFragment selectiveProductFragment) {
        injectSelectiveProductFragment(selectiveProductFragment);
    }

    @Override
    public void inject(InternItemFragment internItemFragment) {
        injectInternItemFragment(internItemFragment);
    }

    @Override
    public void inject(GiftItemFragment giftItemFragment) {
        injectGiftItemFragment(giftItemFragment);
    }

    @Override
    public void inject(NoDCRDoctorFragment noDCRDoctorFragment) {
        injectNoDCRDoctorFragment(noDCRDoctorFragment);
    }

    @Override
    public void inject(SampleFragment sampleFragment) {

    }

    @Override
    public void inject(WPViewPager wpViewPager) {

    }

    /**
     * Two different classes share the simple name SampleStatementFragment, so this overload spells
     * out the report-package type in full. That keeps it distinct from the fragments-package
     * overload, and each has its own helper with a different member set.
     */
    @Override
    public void inject(com.jalroza.edcr.tm.modules.reports.ss.SampleStatementFragment sampleStatementFragment) {
        injectSampleStatementFragment2(sampleStatementFragment);
    }

    /**
     * Same situation as the overload above: the edit-panel DVRSummaryFragment differs from the
     * reports one. Its helper is suffixed 2, and it sets the same three members as the reports
     * version, in a different order.
     */
    @Override
    public void inject(com.jalroza.edcr.tm.modules.editPanel.fragment.DVRSummaryFragment dvrSummaryFragment) {
        injectDVRSummaryFragment2(dvrSummaryFragment);
    }

    @Override
    public void inject(DatePickerFragment datePickerFragment) {
        injectDatePickerFragment(datePickerFragment);
    }

    @Override
    public void inject(DoctorWiseItemGivenFragment doctorWiseItemGivenFragment) {
        injectDoctorWiseItemGivenFragment(doctorWiseItemGivenFragment);
    }

    @Override
    public void inject(DCRTMSummaryFragment dcrtmSummaryFragment) {
        injectDCRTMSummaryFragment(dcrtmSummaryFragment);
    }

    @Override
    public void inject(PSCSampleFragment pscSampleFragment) {

    }

    @Override
    public void inject(MainMenuDSMActivity mainMenuDSMActivity) {
        injectMainMenuDSMActivity(mainMenuDSMActivity);
    }

    @Override
    public void inject(RSMReportActivity rsmReportActivity) {
        injectRSMReportActivity(rsmReportActivity);
    }

    @Override
    public void inject(RSMListActivity rsmListActivity) {
        injectRSMListActivity(rsmListActivity);
    }

    /**
     * Here too the parameter is named after its own class and only passed on, so the name clash
     * does not change what runs.
     */
    @Override
    public void inject(EditPanelMenuRSMActivity EditPanelMenuRSMActivity) {
        injectEditPanelMenuRSMActivity(EditPanelMenuRSMActivity);
    }

    @Override
    public void inject(RSMInfoActivity RSMInfoActivity) {
        injectRSMInfoActivity(RSMInfoActivity);
    }

    @Override
    public void inject(RSMTodayTourActivity RSMTodayTourActivity) {
        injectRSMTodayTourActivity(RSMTodayTourActivity);
    }

    @Override
    public void inject(DCRSummary dcrSummary) {

    }

    @Override
    public void inject(RequestServices requestServices) {

    }

    @Override
    public void inject(ColorInfoTDPGDialog colorInfoTDPGDialog) {

    }

    @Override
    public void inject(NewDCRListActivity newDCRListActivity) {

    }

    /**
     * Sets four members in turn: the FCM services, R, API services and request services. It is the
     * only helper that calls provideFCMServices, so a change to that provider affects only this
     * sender. If a factory call throws partway through, the members set before it stay set and the
     * later ones stay unset, because the calls run one after another with no rollback.
     */
    private FCMSendNotification injectFCMSendNotification(FCMSendNotification instance) {
        FCMSendNotification_MembersInjector.injectFcmServices(instance, AppModule_ProvideFCMServicesFactory.provideFCMServices(appModule));
        FCMSendNotification_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        FCMSendNotification_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        FCMSendNotification_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }


    /**
     * Gives the login screen R, the context value (through injectApp), request services and API
     * services. The same provideContext result goes to other screens through injectContext or
     * injectApp, depending on each injector's member name.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        LoginActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        LoginActivity_MembersInjector.injectApp(instance, AppModule_ProvideContextFactory.provideContext(appModule));
        LoginActivity_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        LoginActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * Only the network pair is set. Calling inject again on the same activity calls both factories
     * again and overwrites the members with whatever AppModule returns this time.
     */
    private BillEditActivity injectBillEditActivity(BillEditActivity instance) {
        BillEditActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        BillEditActivity_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * Same four providers as login, but the context reaches this activity through injectContext
     * and not injectApp. The order runs context, R, request, then API, and each value comes from
     * its own factory call.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
        HomeActivity_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
        HomeActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        HomeActivity_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        HomeActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * Notifications need only R, so a module whose other providers fail would still let this
     * screen be injected.
     */
    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
        NotificationsActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * Settings receives API services, R and request services, the same trio as password change. A
     * change to one of those three providers reaches both screens.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
        SettingsActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        SettingsActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        SettingsActivity_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * Same three members as settings, in the same order: API, R, then request services.
     */
    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
        ChangePasswordActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        ChangePasswordActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        ChangePasswordActivity_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * The menu model takes only the context value. It is the one helper in the UI-model package,
     * and it shows that plain objects as well as screens get their context from AppModule.
     */
    private MainMenuModel injectMainMenuModel(MainMenuModel instance) {
        MainMenuModel_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
        return instance;
    }

    /**
     * The TM, RSM and DSM main menus are injected the same way: context first, then R. Changing
     * what a menu needs means editing each of the three helpers.
     */
    private MainMenuTMActivity injectMainMenuTMActivity(MainMenuTMActivity instance) {
        MainMenuTMActivity_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
        MainMenuTMActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The RSM main menu mirrors the TM menu, setting context and R from the same two factories.
     */
    private MainMenuRSMActivity injectMainMenuRSMActivity(MainMenuRSMActivity instance) {
        MainMenuRSMActivity_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
        MainMenuRSMActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The host screen gets only R.
     */
    private HostActivity injectHostActivity(HostActivity instance) {
        HostActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * Besides API services and R, the calendar fragment takes a date model from provideDateModel.
     * Only a few helpers use that provider: this one, TourPlanActivity and the older morning and
     * evening tour-plan fragments.
     */
    private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
        CalendarFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        CalendarFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        CalendarFragment_MembersInjector.injectDateModel(instance, AppModule_ProvideDateModelFactory.provideDateModel(appModule));
        return instance;
    }

    /**
     * The older tour-plan activity takes R, API services and the date model, but no request
     * services. The newer version below swaps the date model for request services.
     */
    private TourPlanActivity injectTourPlanActivity(TourPlanActivity instance) {
        TourPlanActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        TourPlanActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        TourPlanActivity_MembersInjector.injectDateModel(instance, AppModule_ProvideDateModelFactory.provideDateModel(appModule));
        return instance;
    }

    /**
     * The newer tour-plan activity sets R, request services and API services, with no date model.
     * A flow moved from the older activity to this one loses its injected date model.
     */
    private TourPlanActivityNew injectTourPlanActivityNew(TourPlanActivityNew instance) {
        TourPlanActivityNew_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        TourPlanActivityNew_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        TourPlanActivityNew_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * Working together with a colleague needs R and both network members, while working alone,
     * below, is given R only.
     */
    private WorkWithActivity injectWorkWithActivity(WorkWithActivity instance) {
        WorkWithActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        WorkWithActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        WorkWithActivity_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * The solo-work screen receives just R. Any network access it needs must come through
     * something other than this component.
     */
    private WorkAloneActivity injectWorkAloneActivity(WorkAloneActivity instance) {
        WorkAloneActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * This fragment and its evening counterpart set six members each, the most of any helper here.
     * They are the nature-of-DA value from ndaProvide, R, the context as App, the date model, API
     * services and request services. ndaProvide is used only by the four tour-plan morning and
     * evening fragments.
     */
    private TPMorningFragment injectTPMorningFragment(TPMorningFragment instance) {
        TPMorningFragment_MembersInjector.injectNatureOfDA(instance, AppModule_NdaProvideFactory.ndaProvide(appModule));
        TPMorningFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        TPMorningFragment_MembersInjector.injectApp(instance, AppModule_ProvideContextFactory.provideContext(appModule));
        TPMorningFragment_MembersInjector.injectDateModel(instance, AppModule_ProvideDateModelFactory.provideDateModel(appModule));
        TPMorningFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        TPMorningFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * The newer morning fragment keeps the nature-of-DA value, R, API services and request
     * services, but drops App and the date model that the older morning fragment gets. Code moved
     * from the older fragment that reads either of those would find them unset by this component.
     */
    private TPMorningFragmentNew injectTPMorningFragmentNew(TPMorningFragmentNew instance) {
        TPMorningFragmentNew_MembersInjector.injectNatureOfDA(instance, AppModule_NdaProvideFactory.ndaProvide(appModule));
        TPMorningFragmentNew_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        TPMorningFragmentNew_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        TPMorningFragmentNew_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * The evening fragment matches the older morning fragment member for member and in order, so
     * the two are injected identically.
     */
    private TPEveningFragment injectTPEveningFragment(TPEveningFragment instance) {
        TPEveningFragment_MembersInjector.injectNatureOfDA(instance, AppModule_NdaProvideFactory.ndaProvide(appModule));
        TPEveningFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        TPEveningFragment_MembersInjector.injectApp(instance, AppModule_ProvideContextFactory.provideContext(appModule));
        TPEveningFragment_MembersInjector.injectDateModel(instance, AppModule_ProvideDateModelFactory.provideDateModel(appModule));
        TPEveningFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        TPEveningFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * Mirrors the newer morning fragment: four members, with no App and no date model.
     */
    private TPEveningFragmentNew injectTPEveningFragmentNew(TPEveningFragmentNew instance) {
        TPEveningFragmentNew_MembersInjector.injectNatureOfDA(instance, AppModule_NdaProvideFactory.ndaProvide(appModule));
        TPEveningFragmentNew_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        TPEveningFragmentNew_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        TPEveningFragmentNew_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * The tour-plan list reads only R.
     */
    private TPListFragment injectTPListFragment(TPListFragment instance) {
        TPListFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * Single-DCR and DCR-detail screens each get only R.
     */
    private DCRSingleActivity injectDCRSingleActivity(DCRSingleActivity instance) {
        DCRSingleActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    private DCRDetailActivity injectDCRDetailActivity(DCRDetailActivity instance) {
        DCRDetailActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The info dialog receives request and API services but no R, unlike the send, chemist and
     * other-event dialogs, which also get R.
     */
    private DCRInfoDialogFragment injectDCRInfoDialogFragment(DCRInfoDialogFragment instance) {
        DCRInfoDialogFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        DCRInfoDialogFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * The DCR calendar sets API services, R and request services. It does not use the date model
     * that the tour-plan calendar fragment receives.
     */
    private DCRCalendarActivity injectDCRCalendarActivity(DCRCalendarActivity instance) {
        DCRCalendarActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        DCRCalendarActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        DCRCalendarActivity_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * The new-doctor and intern DCR fragments are injected identically: API services, then R, then
     * request services.
     */
    private NewDoctorFragment injectNewDoctorFragment(NewDoctorFragment instance) {
        NewDoctorFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        NewDoctorFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        NewDoctorFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * Same three members and order as the new-doctor fragment.
     */
    private NewDcrInternFragment injectNewDcrInternFragment(NewDcrInternFragment instance) {
        NewDcrInternFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        NewDcrInternFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        NewDcrInternFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * The new-DCR list fragment takes R only.
     */
    private NewDCRListFragment injectNewDCRListFragment(NewDCRListFragment instance) {
        NewDCRListFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The send dialog sets request services, API services and R, in that order. The chemist and
     * other-event dialogs below follow the same order.
     */
    private DCRSendDialogFragment injectDCRSendDialogFragment(DCRSendDialogFragment instance) {
        DCRSendDialogFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        DCRSendDialogFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        DCRSendDialogFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The chemist dialog receives the same three members as the send dialog.
     */
    private ChemistDialogFragment injectChemistDialogFragment(ChemistDialogFragment instance) {
        ChemistDialogFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        ChemistDialogFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        ChemistDialogFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The other-event dialog receives the same three members as the other DCR dialogs.
     */
    private OtherEventDialogFragment injectOtherEventDialogFragment(OtherEventDialogFragment instance) {
        OtherEventDialogFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        OtherEventDialogFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        OtherEventDialogFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The tour-plan model FastMPO takes R only. The caller must already hold the instance before
     * calling inject.
     */
    private FastMPO injectFastMPO(FastMPO instance) {
        FastMPO_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The bill details fragment takes R and API services.
     */
    private DetailsFragment injectDetailsFragment(DetailsFragment instance) {
        DetailsFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        DetailsFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * The bill statement activity needs R only.
     */
    private BillStatementActivity injectBillStatementActivity(BillStatementActivity instance) {
        BillStatementActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The bill list fragment matches the details fragment: R first, then API services.
     */
    private BillListFragment injectBillListFragment(BillListFragment instance) {
        BillListFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        BillListFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * The stock-check sample screen gets request and API services but not R, unlike the colleague,
     * main and upload stock-check screens.
     */
    private PSCSampleActivity injectPSCSampleActivity(PSCSampleActivity instance) {
        PSCSampleActivity_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        PSCSampleActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * The colleague picker in stock check needs R only.
     */
    private PSCColleagueActivity injectPSCColleagueActivity(PSCColleagueActivity instance) {
        PSCColleagueActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The main stock-check screen takes R, the context as App, and API services. The upload screen
     * below adds request services to that same set.
     */
    private PSCActivity injectPSCActivity(PSCActivity instance) {
        PSCActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        PSCActivity_MembersInjector.injectApp(instance, AppModule_ProvideContextFactory.provideContext(appModule));
        PSCActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * Upload sets four members: R, App, API services and request services. It is the widest
     * stock-check injection, matching PSCActivity plus request services.
     */
    private PSCUploadActivity injectPSCUploadActivity(PSCUploadActivity instance) {
        PSCUploadActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        PSCUploadActivity_MembersInjector.injectApp(instance, AppModule_ProvideContextFactory.provideContext(appModule));
        PSCUploadActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        PSCUploadActivity_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * The fortnight activity receives App, R and API services. The fortnight fragment below adds
     * request services to those.
     */
    private FortnightActivity injectFortnightActivity(FortnightActivity instance) {
        FortnightActivity_MembersInjector.injectApp(instance, AppModule_ProvideContextFactory.provideContext(appModule));
        FortnightActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        FortnightActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * The audit, others and performance screens are injected only with R.
     */
    private AuditActivity injectAuditActivity(AuditActivity instance) {
        AuditActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * Injected with R only, like audit.
     */
    private OthersActivity injectOthersActivity(OthersActivity instance) {
        OthersActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * Injected with R only, like audit and others.
     */
    private PerformanceActivity injectPerformanceActivity(PerformanceActivity instance) {
        PerformanceActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The fortnight fragment sets four members: R, App, API services and request services, one
     * more than its host activity.
     */
    private FortnightFragment injectFortnightFragment(FortnightFragment instance) {
        FortnightFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        FortnightFragment_MembersInjector.injectApp(instance, AppModule_ProvideContextFactory.provideContext(appModule));
        FortnightFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        FortnightFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * The monthly report fragment gets R, App and API services, but not the request services that
     * the fortnight fragment gets.
     */
    private MonthlyReportFragment injectMonthlyReportFragment(MonthlyReportFragment instance) {
        MonthlyReportFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        MonthlyReportFragment_MembersInjector.injectApp(instance, AppModule_ProvideContextFactory.provideContext(appModule));
        MonthlyReportFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * Colleague selection in the edit panel sets R, request services and API services.
     */
    private ColleagueActivity injectColleagueActivity(ColleagueActivity instance) {
        ColleagueActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        ColleagueActivity_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        ColleagueActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * The plain TM list takes only R, while the edit-panel TM list below also gets both network
     * members.
     */
    private TMListActivity injectTMListActivity(TMListActivity instance) {
        TMListActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The edit-panel TM list sets R, request services and API services, in that order.
     */
    private TMListForEditPanelActivity injectTMListForEditPanelActivity(TMListForEditPanelActivity instance) {
        TMListForEditPanelActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        TMListForEditPanelActivity_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        TMListForEditPanelActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * The TP activity sets R only. Its TP and TP-change fragments each take the network pair as
     * well.
     */
    private TPActivity injectTPActivity(TPActivity instance) {
        TPActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The fortnight edit fragment mirrors the monthly report fragment: R, App and API services.
     */
    private FortnightEditFragment injectFortnightEditFragment(FortnightEditFragment instance) {
        FortnightEditFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        FortnightEditFragment_MembersInjector.injectApp(instance, AppModule_ProvideContextFactory.provideContext(appModule));
        FortnightEditFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * The TP fragment sets request services, API services, then R. The TP-change fragment follows
     * the same order.
     */
    private TPFragment injectTPFragment(TPFragment instance) {
        TPFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        TPFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        TPFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * Identical member set and order to the TP fragment.
     */
    private TPChangeFragment injectTPChangeFragment(TPChangeFragment instance) {
        TPChangeFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        TPChangeFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        TPChangeFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The PI activity and its sample fragment set only the network pair, with no R. The order
     * differs: request first here, API first in the fragment.
     */
    private PIActivity injectPIActivity(PIActivity instance) {
        PIActivity_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        PIActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * API services first, then request services. No R is set.
     */
    private PISampleFragment injectPISampleFragment(PISampleFragment instance) {
        PISampleFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        PISampleFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * The PWDS and GWDS edit fragments each receive request services then API services, and no R.
     */
    private PWDSFragment injectPWDSFragment(PWDSFragment instance) {
        PWDSFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        PWDSFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * Same pair and order as the PWDS fragment.
     */
    private GWDSFragment injectGWDSFragment(GWDSFragment instance) {
        GWDSFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        GWDSFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * The DVR edit fragment adds R after the network pair, unlike PWDS and GWDS.
     */
    private DVRFragment injectDVRFragment(DVRFragment instance) {
        DVRFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        DVRFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        DVRFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The work-plan fragment sets request services, API services and R. Its host activity below
     * sets the same three, starting with R.
     */
    private WPFragment injectWPFragment(WPFragment instance) {
        WPFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        WPFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        WPFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * Same three members as the work-plan fragment, in the order R, API services, request
     * services.
     */
    private EditPanelWorkPlanActivity injectEditPanelWorkPlanActivity(EditPanelWorkPlanActivity instance) {
        EditPanelWorkPlanActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        EditPanelWorkPlanActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        EditPanelWorkPlanActivity_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * The bill activity receives request services, API services and R, while the bill edit
     * activity gets only the first two.
     */
    private BillActivity injectBillActivity(BillActivity instance) {
        BillActivity_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        BillActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        BillActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The doctor coverage report reads API services only.
     */
    private DoctorCoverageFragment injectDoctorCoverageFragment(DoctorCoverageFragment instance) {
        DoctorCoverageFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * The report activity and the TM report activity each take R only.
     */
    private ReportActivity injectReportActivity(ReportActivity instance) {
        ReportActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * R only, like the general report activity.
     */
    private TMReportActivity injectTMReportActivity(TMReportActivity instance) {
        TMReportActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The fragments-package sample statement sets API and request services only. The
     * report-package class of the same name, handled by injectSampleStatementFragment2, also gets
     * R.
     */
    private SampleStatementFragment injectSampleStatementFragment(SampleStatementFragment instance) {
        SampleStatementFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        SampleStatementFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * The accompany report sets API services and R.
     */
    private DCRAccompanyFragment injectDCRAccompanyFragment(DCRAccompanyFragment instance) {
        DCRAccompanyFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        DCRAccompanyFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The user, TM and RSM info screens are each injected with R only.
     */
    private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
        UserInfoActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * R only, like the user and RSM info screens.
     */
    private TMInfoActivity injectTMInfoActivity(TMInfoActivity instance) {
        TMInfoActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The plan-versus-execution report fragment reads API services alone. The
     * PlanVSExecutionActivity helper below sets R and request services too.
     */
    private PlanExeFragment injectPlanExeFragment(PlanExeFragment instance) {
        PlanExeFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * The two item-wise doctor fragments are injected the same way: API services, then request
     * services.
     */
    private ItemWiseDoctorCountFragment injectItemWiseDoctorCountFragment(ItemWiseDoctorCountFragment instance) {
        ItemWiseDoctorCountFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        ItemWiseDoctorCountFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * Same pair and order as the doctor-count fragment.
     */
    private ItemWiseDoctorFragment injectItemWiseDoctorFragment(ItemWiseDoctorFragment instance) {
        ItemWiseDoctorFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        ItemWiseDoctorFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * The doctor-wise item fragment pairs API services with R. The item-given fragment below gets
     * API services only.
     */
    private DoctorWiseItemFragment injectDoctorWiseItemFragment(DoctorWiseItemFragment instance) {
        DoctorWiseItemFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        DoctorWiseItemFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The MPO DCR report sets API and request services, while the TM DCR report below sets API
     * services and R.
     */
    private DCRMPOFragment injectDCRMPOFragment(DCRMPOFragment instance) {
        DCRMPOFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        DCRMPOFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * API services and R, with no request services.
     */
    private DCRTMFragment injectDCRTMFragment(DCRTMFragment instance) {
        DCRTMFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        DCRTMFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The reports DVR summary sets API services, request services and R. The edit-panel class of
     * the same name sets the same three, in a different order, through the helper suffixed 2.
     */
    private DVRSummaryFragment injectDVRSummaryFragment(DVRSummaryFragment instance) {
        DVRSummaryFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        DVRSummaryFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        DVRSummaryFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The visit-gap report reads API services only.
     */
    private VisitGapInfoFragment injectVisitGapInfoFragment(VisitGapInfoFragment instance) {
        VisitGapInfoFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * The GWDS and PWDS report fragments each set request services, then API services, and no R,
     * matching their edit-panel counterparts.
     */
    private GWDSReportFragment injectGWDSReportFragment(GWDSReportFragment instance) {
        GWDSReportFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        GWDSReportFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * Same pair and order as the GWDS report fragment.
     */
    private PWDSReportFragment injectPWDSReportFragment(PWDSReportFragment instance) {
        PWDSReportFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        PWDSReportFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * The physical stock report and its TM-wise variant each receive API services, then R.
     */
    private PhysicalStockFragment injectPhysicalStockFragment(PhysicalStockFragment instance) {
        PhysicalStockFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        PhysicalStockFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * Same two members as the physical stock fragment.
     */
    private TMWisePhysicalStockFragment injectTMWisePhysicalStockFragment(TMWisePhysicalStockFragment instance) {
        TMWisePhysicalStockFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        TMWisePhysicalStockFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * Doctor selection in the edit panel needs R only.
     */
    private DoctorsSelectionActivity injectDoctorsSelectionActivity(DoctorsSelectionActivity instance) {
        DoctorsSelectionActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The TM fortnight report reads API services only. The fortnight fragment in its own module
     * also gets R, App and request services.
     */
    private FortnightTMFragment injectFortnightTMFragment(FortnightTMFragment instance) {
        FortnightTMFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * The morning, evening and no-location fragments and the location-wise doctor activity each
     * take only R.
     */
    private MorningLocationFragment injectMorningLocationFragment(MorningLocationFragment instance) {
        MorningLocationFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * R only, like the morning location fragment.
     */
    private EveningLocationFragment injectEveningLocationFragment(EveningLocationFragment instance) {
        EveningLocationFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * R only, like the other location fragments.
     */
    private NoLocationFragment injectNoLocationFragment(NoLocationFragment instance) {
        NoLocationFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The location-wise doctor screen also takes R only.
     */
    private LocationWiseDoctorActivity injectLocationWiseDoctorActivity(LocationWiseDoctorActivity instance) {
        LocationWiseDoctorActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The doctor-wise DOT report sets API services and R.
     */
    private DoctorWiseDOTFragment injectDoctorWiseDOTFragment(DoctorWiseDOTFragment instance) {
        DoctorWiseDOTFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        DoctorWiseDOTFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The plan-versus-execution activity sets request services, API services and R. The DCR-for-TM
     * activity below uses the same three in the same order.
     */
    private PlanVSExecutionActivity injectPlanVSExecutionActivity(PlanVSExecutionActivity instance) {
        PlanVSExecutionActivity_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        PlanVSExecutionActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        PlanVSExecutionActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The DCR doctor report sets all three common members, in the order API, R, request.
     */
    private DCRDoctorFragment injectDCRDoctorFragment(DCRDoctorFragment instance) {
        DCRDoctorFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        DCRDoctorFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        DCRDoctorFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * The TM, MPO and RSM today-tour screens each get R, then API services. A change here usually
     * belongs in all three helpers.
     */
    private TMTodayTourActivity injectTMTodayTourActivity(TMTodayTourActivity instance) {
        TMTodayTourActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        TMTodayTourActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * Same two members and order as the TM today-tour screen.
     */
    private MPOTodayTourActivity injectMPOTodayTourActivity(MPOTodayTourActivity instance) {
        MPOTodayTourActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        MPOTodayTourActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * Identical to the plan-versus-execution activity: request services, API services, then R.
     */
    private DCRForTMActivity injectDCRForTMActivity(DCRForTMActivity instance) {
        DCRForTMActivity_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        DCRForTMActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        DCRForTMActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The four sample-statement sub-fragments (sample product, selective product, intern item,
     * gift item) each set R, then API services.
     */
    private SampleProductFragment injectSampleProductFragment(SampleProductFragment instance) {
        SampleProductFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        SampleProductFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * Same R-then-API pattern as the sample product fragment.
     */
    private SelectiveProductFragment injectSelectiveProductFragment(SelectiveProductFragment instance) {
        SelectiveProductFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        SelectiveProductFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * Same R-then-API pattern as the other sample-statement sub-fragments.
     */
    private InternItemFragment injectInternItemFragment(InternItemFragment instance) {
        InternItemFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        InternItemFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * Same R-then-API pattern as the other sample-statement sub-fragments.
     */
    private GiftItemFragment injectGiftItemFragment(GiftItemFragment instance) {
        GiftItemFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        GiftItemFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * The no-DCR doctor report reads API services only.
     */
    private NoDCRDoctorFragment injectNoDCRDoctorFragment(NoDCRDoctorFragment instance) {
        NoDCRDoctorFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * The report-package sample statement sets API services, R and request services. The
     * fragments-package class with the same simple name gets no R, so moving code between them
     * changes what is available.
     */
    private com.jalroza.edcr.tm.modules.reports.ss.SampleStatementFragment injectSampleStatementFragment2(com.jalroza.edcr.tm.modules.reports.ss.SampleStatementFragment instance) {
        com.jalroza.edcr.tm.modules.reports.ss.SampleStatementFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        com.jalroza.edcr.tm.modules.reports.ss.SampleStatementFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        com.jalroza.edcr.tm.modules.reports.ss.SampleStatementFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * The edit-panel DVR summary sets API services, request services and R, the same set as the
     * reports DVR summary. It needs the fully qualified type to stay separate from that class.
     */
    private com.jalroza.edcr.tm.modules.editPanel.fragment.DVRSummaryFragment injectDVRSummaryFragment2(com.jalroza.edcr.tm.modules.editPanel.fragment.DVRSummaryFragment instance) {
        com.jalroza.edcr.tm.modules.editPanel.fragment.DVRSummaryFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        com.jalroza.edcr.tm.modules.editPanel.fragment.DVRSummaryFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        com.jalroza.edcr.tm.modules.editPanel.fragment.DVRSummaryFragment_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The bill date picker receives API services only. A dialog-style fragment can still reach the
     * network through the injected member.
     */
    private DatePickerFragment injectDatePickerFragment(DatePickerFragment instance) {
        DatePickerFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * The item-given report reads API services only.
     */
    private DoctorWiseItemGivenFragment injectDoctorWiseItemGivenFragment(DoctorWiseItemGivenFragment instance) {
        DoctorWiseItemGivenFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * The TM DCR summary sets API and request services, with no R.
     */
    private DCRTMSummaryFragment injectDCRTMSummaryFragment(DCRTMSummaryFragment instance) {
        DCRTMSummaryFragment_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        DCRTMSummaryFragment_MembersInjector.injectRequestServices(instance, AppModule_ProvideRequestServicesFactory.provideRequestServices(appModule));
        return instance;
    }

    /**
     * The DSM main menu follows the TM and RSM menus exactly: context, then R.
     */
    private MainMenuDSMActivity injectMainMenuDSMActivity(MainMenuDSMActivity instance) {
        MainMenuDSMActivity_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
        MainMenuDSMActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The RSM report and RSM list screens each take R only.
     */
    private RSMReportActivity injectRSMReportActivity(RSMReportActivity instance) {
        RSMReportActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * R only, like the RSM report screen.
     */
    private RSMListActivity injectRSMListActivity(RSMListActivity instance) {
        RSMListActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The RSM edit-panel menu is injected with R only.
     */
    private EditPanelMenuRSMActivity injectEditPanelMenuRSMActivity(EditPanelMenuRSMActivity instance) {
        EditPanelMenuRSMActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * R only, like the other info screens.
     */
    private RSMInfoActivity injectRSMInfoActivity(RSMInfoActivity instance) {
        RSMInfoActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        return instance;
    }

    /**
     * The RSM today-tour screen matches the TM and MPO versions: R, then API services.
     */
    private RSMTodayTourActivity injectRSMTodayTourActivity(RSMTodayTourActivity instance) {
        RSMTodayTourActivity_MembersInjector.injectR(instance, AppModule_ProvideRealmFactory.provideRealm(appModule));
        RSMTodayTourActivity_MembersInjector.injectApiServices(instance, AppModule_ProvideAPIServicesFactory.provideAPIServices(appModule));
        return instance;
    }

    /**
     * Holds the one required module until a component is made. build() does not clear the builder,
     * so calling build() twice gives two components that share the same AppModule object.
     */
    public static final class Builder {
        /**
         * Stays null until appModule(...) is called. build() reads null as "not set" and refuses
         * to build.
         */
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Dagger's Preconditions.checkNotNull throws NullPointerException on a null argument, so a
         * null module fails here rather than at build(). A later call replaces the stored module.
         * The method returns this so calls chain, as in builder().appModule(m).build().
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Dagger's checkBuilderRequirement throws IllegalStateException naming AppModule when
         * appModule(...) was never called. Otherwise it wraps the stored module in a new
         * component, so every successful build() returns a separate instance.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }
    }
}

/*
 * Defines the entry points of the application's Dagger graph. Each inject overload takes an object
 * that already exists and fills its injectable members from the bindings in AppModule. Nothing
 * here creates activities, fragments or models. Code that holds a built component must pass each
 * target in, and the target's injected members are only populated after that call, so it has to
 * run before they are read. Initializer.init builds the component from an App and a
 * RequestServices, and both are handed to the AppModule constructor.
 */
package com.jalroza.edcr.tm.dependency;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.ChangePasswordActivity;
import com.jalroza.edcr.tm.HomeActivity;
import com.jalroza.edcr.tm.HostActivity;
import com.jalroza.edcr.tm.LoginActivity;
import com.jalroza.edcr.tm.MPOTodayTourActivity;
import com.jalroza.edcr.tm.MainMenuDSMActivity;
import com.jalroza.edcr.tm.MainMenuRSMActivity;
import com.jalroza.edcr.tm.MainMenuTMActivity;
import com.jalroza.edcr.tm.NotificationsActivity;
import com.jalroza.edcr.tm.RSMListActivity;
import com.jalroza.edcr.tm.RSMTodayTourActivity;
import com.jalroza.edcr.tm.SettingsActivity;
import com.jalroza.edcr.tm.TMListActivity;
import com.jalroza.edcr.tm.TMTodayTourActivity;
import com.jalroza.edcr.tm.fcm.FCMSendNotification;
import com.jalroza.edcr.tm.models.response.DCRSummary;
import com.jalroza.edcr.tm.models.ui.MainMenuModel;
import com.jalroza.edcr.tm.modules.bill.fragment.BillListFragment;
import com.jalroza.edcr.tm.modules.bill.fragment.BillStatementActivity;
import com.jalroza.edcr.tm.modules.bill.fragment.DatePickerFragment;
import com.jalroza.edcr.tm.modules.bill.fragment.DetailsFragment;
import com.jalroza.edcr.tm.modules.dcr.ChemistDialogFragment;
import com.jalroza.edcr.tm.modules.dcr.DCRCalendarActivity;
import com.jalroza.edcr.tm.modules.dcr.DCRDetailActivity;
import com.jalroza.edcr.tm.modules.dcr.DCRInfoDialogFragment;
import com.jalroza.edcr.tm.modules.dcr.DCRSendDialogFragment;
import com.jalroza.edcr.tm.modules.dcr.DCRSingleActivity;
import com.jalroza.edcr.tm.modules.dcr.newdcr.NewDCRListActivity;
import com.jalroza.edcr.tm.modules.dcr.newdcr.NewDCRListFragment;
import com.jalroza.edcr.tm.modules.dcr.newdcr.NewDcrInternFragment;
import com.jalroza.edcr.tm.modules.dcr.newdcr.NewDoctorFragment;
import com.jalroza.edcr.tm.modules.dcr.newdcr.OtherEventDialogFragment;
import com.jalroza.edcr.tm.modules.editPanel.activitys.BillActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.BillEditActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.ColleagueActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.DVRSelectionActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.DoctorsSelectionActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.EditPanelMenuRSMActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.EditPanelWorkPlanActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.FortnightEditActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.PIActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.TMListForEditPanelActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.TPActivity;
import com.jalroza.edcr.tm.modules.editPanel.fragment.DVRFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.DVRSummaryFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.FortnightEditFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.GWDSFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.PISampleFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.PWDSFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.TPChangeFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.TPFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.wp.SampleFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.wp.WPFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.wp.WPViewPager;
import com.jalroza.edcr.tm.modules.fortnight.AuditActivity;
import com.jalroza.edcr.tm.modules.fortnight.FortnightActivity;
import com.jalroza.edcr.tm.modules.fortnight.FortnightFragment;
import com.jalroza.edcr.tm.modules.fortnight.MonthlyReportFragment;
import com.jalroza.edcr.tm.modules.fortnight.OthersActivity;
import com.jalroza.edcr.tm.modules.fortnight.PerformanceActivity;
import com.jalroza.edcr.tm.modules.pve.DCRForTMActivity;
import com.jalroza.edcr.tm.modules.pve.PlanVSExecutionActivity;
import com.jalroza.edcr.tm.modules.reports.RSMReportActivity;
import com.jalroza.edcr.tm.modules.reports.ReportActivity;
import com.jalroza.edcr.tm.modules.reports.TMReportActivity;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRAccompanyFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRDoctorFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRMPOFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRTMFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DCRTMSummaryFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DoctorCoverageFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DoctorWiseDOTFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DoctorWiseItemFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.DoctorWiseItemGivenFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.FortnightTMFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.GWDSReportFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.ItemWiseDoctorCountFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.ItemWiseDoctorFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.NoDCRDoctorFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.PWDSReportFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.PhysicalStockFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.PlanExeFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.RSMInfoActivity;
import com.jalroza.edcr.tm.modules.reports.fragments.SampleStatementFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.TMInfoActivity;
import com.jalroza.edcr.tm.modules.reports.fragments.TMWisePhysicalStockFragment;
import com.jalroza.edcr.tm.modules.reports.fragments.UserInfoActivity;
import com.jalroza.edcr.tm.modules.reports.fragments.VisitGapInfoFragment;
import com.jalroza.edcr.tm.modules.reports.location.EveningLocationFragment;
import com.jalroza.edcr.tm.modules.reports.location.LocationWiseDoctorActivity;
import com.jalroza.edcr.tm.modules.reports.location.MorningLocationFragment;
import com.jalroza.edcr.tm.modules.reports.location.NoLocationFragment;
import com.jalroza.edcr.tm.modules.reports.ss.GiftItemFragment;
import com.jalroza.edcr.tm.modules.reports.ss.InternItemFragment;
import com.jalroza.edcr.tm.modules.reports.ss.SampleProductFragment;
import com.jalroza.edcr.tm.modules.reports.ss.SelectiveProductFragment;
import com.jalroza.edcr.tm.modules.stockcheck.PSCActivity;
import com.jalroza.edcr.tm.modules.stockcheck.PSCColleagueActivity;
import com.jalroza.edcr.tm.modules.stockcheck.PSCSampleActivity;
import com.jalroza.edcr.tm.modules.stockcheck.PSCSampleFragment;
import com.jalroza.edcr.tm.modules.stockcheck.PSCUploadActivity;
import com.jalroza.edcr.tm.modules.tp.TPListFragment;
import com.jalroza.edcr.tm.modules.tp.activity.TourPlanActivity;
import com.jalroza.edcr.tm.modules.tp.activity.TourPlanActivityNew;
import com.jalroza.edcr.tm.modules.tp.activity.WorkAloneActivity;
import com.jalroza.edcr.tm.modules.tp.activity.WorkWithActivity;
import com.jalroza.edcr.tm.modules.tp.fragment.CalendarFragment;
import com.jalroza.edcr.tm.modules.tp.fragment.TPEveningFragment;
import com.jalroza.edcr.tm.modules.tp.fragment.TPEveningFragmentNew;
import com.jalroza.edcr.tm.modules.tp.fragment.TPMorningFragment;
import com.jalroza.edcr.tm.modules.tp.fragment.TPMorningFragmentNew;
import com.jalroza.edcr.tm.modules.tp.model.FastMPO;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.utils.ColorInfoTDPGDialog;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    // Member injection is keyed to the declared parameter type. Dagger fills @Inject fields and
    // methods of that class and its superclasses, but not those of subclasses. A subclass of a
    // listed type therefore needs its own overload here, or its own members stay unset. A class
    // with no injectable members makes its overload a no-op.
    void inject(ChangePasswordActivity object);

    void inject(HomeActivity object);

    void inject(HostActivity object);

    void inject(LoginActivity object);

    void inject(MPOTodayTourActivity object);

    // Each role's main menu has its own overload, because injection is chosen by exact static type
    // even where classes share a base type.
    void inject(MainMenuDSMActivity object);

    void inject(MainMenuRSMActivity object);

    void inject(MainMenuTMActivity object);

    void inject(NotificationsActivity object);

    void inject(RSMListActivity object);

    void inject(RSMTodayTourActivity object);

    void inject(SettingsActivity object);

    void inject(TMListActivity object);

    void inject(TMTodayTourActivity object);

    void inject(FCMSendNotification object);

    // DCRSummary and MainMenuModel are model classes rather than screens. An instance made with
    // new has none of its injected members until it is passed here.
    void inject(DCRSummary object);

    void inject(MainMenuModel object);

    void inject(BillListFragment fragment);

    void inject(BillStatementActivity billStatementActivity);

    void inject(DatePickerFragment datePickerFragment);

    void inject(DetailsFragment detailsFragment);

    void inject(ChemistDialogFragment chemistDialogFragment);

    void inject(DCRCalendarActivity dcrCalendarActivity);

    void inject(DCRDetailActivity dcrDetailActivity);

    void inject(DCRInfoDialogFragment dcrInfoDialogFragment);

    void inject(DCRSendDialogFragment dcrSendDialogFragment);

    void inject(DCRSingleActivity dcrSingleActivity);

    // The activity and the fragment are injected separately. Injecting a host activity does not
    // reach the fragments it holds, so each fragment must be passed in on its own.
    void inject(NewDCRListActivity newDCRListActivity);

    void inject(NewDCRListFragment newDCRListFragment);

    void inject(NewDcrInternFragment newDcrInternFragment);

    void inject(NewDoctorFragment newDoctorFragment);

    void inject(OtherEventDialogFragment otherEventDialogFragment);

    void inject(BillActivity billActivity);

    void inject(BillEditActivity billEditActivity);

    void inject(ColleagueActivity colleagueActivity);

    void inject(DVRSelectionActivity dvrSelectionActivity);

    void inject(DoctorsSelectionActivity doctorsSelectionActivity);

    void inject(EditPanelMenuRSMActivity editPanelMenuRSMActivity);

    void inject(EditPanelWorkPlanActivity editPanelWorkPlanActivity);

    void inject(FortnightEditActivity fortnightEditActivity);

    void inject(PIActivity piActivity);

    void inject(TMListForEditPanelActivity tmListForEditPanelActivity);

    void inject(TPActivity tpActivity);

    // This is the editPanel DVRSummaryFragment. The reports class with the same simple name is
    // declared further down under its full package name.
    void inject(DVRFragment dvrFragment);

    void inject(DVRSummaryFragment dvrSummaryFragment);

    void inject(FortnightEditFragment fortnightEditFragment);

    void inject(GWDSFragment gwdsFragment);

    void inject(PISampleFragment piSampleFragment);

    void inject(PWDSFragment pwdsFragment);

    void inject(TPChangeFragment tpChangeFragment);

    void inject(TPFragment tpFragment);

    void inject(SampleFragment sampleFragment);

    void inject(WPFragment wpFragment);

    void inject(WPViewPager wpViewPager);

    void inject(AuditActivity auditActivity);

    void inject(FortnightActivity fortnightActivity);

    void inject(FortnightFragment fortnightFragment);

    void inject(MonthlyReportFragment monthlyReportFragment);

    void inject(OthersActivity othersActivity);

    void inject(PerformanceActivity performanceActivity);

    void inject(DCRForTMActivity dcrForTMActivity);

    void inject(PlanVSExecutionActivity planVSExecutionActivity);

    void inject(RSMReportActivity rsmReportActivity);

    void inject(ReportActivity reportActivity);

    void inject(TMReportActivity tmReportActivity);

    void inject(DCRAccompanyFragment accompanyFragment);

    void inject(DCRDoctorFragment dcrDoctorFragment);

    void inject(DCRMPOFragment dcrMPOFragment);

    void inject(DCRTMFragment dcrTMFragment);

    void inject(DCRTMSummaryFragment dcrtmSummaryFragment);

    // Written with its full package name because another DVRSummaryFragment is imported from
    // editPanel. The two overloads differ only by package, so the static type of the argument at
    // the call site decides which one Java picks.
    void inject(com.jalroza.edcr.tm.modules.reports.fragments.DVRSummaryFragment dvrSummaryFragment);

    void inject(DoctorCoverageFragment doctorCoverageFragment);

    void inject(DoctorWiseDOTFragment doctorWiseDOTFragment);

    void inject(DoctorWiseItemFragment doctorWiseItemFragment);

    void inject(DoctorWiseItemGivenFragment doctorWiseItemGivenFragment);

    void inject(FortnightTMFragment fortnightTMFragment);

    void inject(GWDSReportFragment gwdsReportFragment);

    void inject(ItemWiseDoctorCountFragment itemWiseDoctorCountFragment);

    void inject(ItemWiseDoctorFragment itemWiseDoctorFragment);

    void inject(NoDCRDoctorFragment noDCRDoctorFragment);

    void inject(PWDSReportFragment pwdsReportFragment);

    void inject(PhysicalStockFragment physicalStockFragment);

    void inject(PlanExeFragment planExeFragment);

    void inject(RSMInfoActivity rsmInfoActivity);

    // This is the reports.fragments SampleStatementFragment. The reports.ss class of the same name
    // is the fully qualified overload further down.
    void inject(SampleStatementFragment sampleStatementFragment);

    void inject(TMInfoActivity tmInfoActivity);

    void inject(TMWisePhysicalStockFragment tmWisePhysicalStockFragment);

    void inject(UserInfoActivity userInfoActivity);

    void inject(VisitGapInfoFragment visitGapInfoFragment);

    void inject(EveningLocationFragment eveningLocationFragment);

    void inject(LocationWiseDoctorActivity locationWiseDoctorActivity);

    void inject(MorningLocationFragment morningLocationFragment);

    void inject(NoLocationFragment noLocationFragment);

    void inject(GiftItemFragment giftItemFragment);

    void inject(InternItemFragment selectiveProductFragment);

    void inject(SampleProductFragment sampleProductFragment);

    // Counterpart of the imported reports.fragments SampleStatementFragment. The full package name
    // keeps the two overloads apart.
    void inject(com.jalroza.edcr.tm.modules.reports.ss.SampleStatementFragment sampleStatementFragment);

    void inject(SelectiveProductFragment selectiveProductFragment);

    void inject(PSCActivity pscActivity);

    void inject(PSCColleagueActivity pscColleagueActivity);

    void inject(PSCSampleActivity pscSampleActivity);

    void inject(PSCSampleFragment pscSampleFragment);

    void inject(PSCUploadActivity pscUploadActivity);

    void inject(TPListFragment tpListFragment);

    void inject(TourPlanActivity tourPlanActivity);

    void inject(TourPlanActivityNew tourPlanActivityNew);

    void inject(WorkAloneActivity workAloneActivity);

    void inject(WorkWithActivity workWithActivity);

    void inject(CalendarFragment calendarFragment);

    void inject(TPEveningFragment tpEveningFragment);

    void inject(TPEveningFragmentNew tpEveningFragmentNew);

    void inject(TPMorningFragment tpMorningFragment);

    void inject(TPMorningFragmentNew tpMorningFragmentNew);

    // Like DCRSummary, this target sits in a model package. Only instances handed here explicitly
    // receive their members.
    void inject(FastMPO fastMPO);

    // RequestServices appears twice: init passes an instance into the AppModule constructor, and
    // this overload fills an instance's @Inject members. Injection needs a component, so the
    // instance used to build this component cannot get its members from it before init returns.
    void inject(RequestServices requestServices);

    void inject(ColorInfoTDPGDialog colorInfoTDPGDialog);

    // Holds the component's construction method. The private constructor below stops
    // instantiation, which leaves init as the only use.
    final class Initializer {
        private Initializer() {
        }

        public static AppComponent init(App app, RequestServices requestServices) {
            // The module is supplied explicitly because AppModule takes constructor arguments.
            // Dagger cannot create such a module itself, and build throws if it was never set.
            return DaggerAppComponent.builder().appModule(new AppModule(app, requestServices)).build();
        }
    }
}

/*
 * Groups the callback interfaces that screens and network code use to pass results back. Nested
 * interfaces here are implicitly public and static, and none holds state. Most receive a
 * ResponseDetail or ResponseMaster wrapper typed with the payload. Only WPListener and WPDOTExe
 * add a separate onError method for failure.
 */
package com.jalroza.edcr.tm.modules.editPanel.listener;

import android.graphics.Point;

import com.jalroza.edcr.tm.modules.editPanel.model.Bill;
import com.jalroza.edcr.tm.modules.editPanel.model.PromoItem;
import com.jalroza.edcr.tm.modules.editPanel.model.ServerColleague;
import com.jalroza.edcr.tm.modules.editPanel.model.ServerTM;
import com.jalroza.edcr.tm.modules.editPanel.model.TPModel;
import com.jalroza.edcr.tm.modules.editPanel.model.dvr.model.GetDVR;
import com.jalroza.edcr.tm.modules.editPanel.model.gwds.GWDS;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.PWDS;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPResponse;
import com.jalroza.edcr.tm.modules.editPanel.modelAdapter.BillAdapter;
import com.jalroza.edcr.tm.modules.editPanel.modelAdapter.PIModelAdapter;
import com.jalroza.edcr.tm.modules.pve.FastTMDCRList;
import com.jalroza.edcr.tm.modules.pve.PlanVsExecution;
import com.jalroza.edcr.tm.modules.reports.models.DOTExeResponse;
import com.jalroza.edcr.tm.modules.tp.model.TPForSend;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.networking.ResponseMaster;

public interface CallBackListener {

    /**
     * Implemented by WPViewPager, where quantity zero removes the product and any other quantity
     * stores or replaces it under productID.
     */
    interface WPEditListener {
        void addProduct(String productID, String type, int quantity, String productName, String instituteCode);
    }


    /**
     * Success and failure arrive through separate methods, so an implementer has to handle both to
     * learn the outcome.
     */
    interface WPListener {
        void getWP(WPResponse wpResponse);

        void onError();
    }


    interface WPDOTExe {
        void getWPDOT(DOTExeResponse dotExeResponse);

        void onError();
    }


    interface PlanVsExeListener {
        void getPlanListener(ResponseDetail<PlanVsExecution> model);
    }


    interface TMDCRListener {
        void getFastTMDCR(ResponseMaster<FastTMDCRList> tmdcrList);
    }


    /**
     * Receives the raw JSON string rather than a typed wrapper, so parsing is left to the
     * implementer.
     */
    interface EligiblePolicy {
        void getEligiblePolicy(String json);
    }


    /**
     * Two results with the same String payload type; which method fires tells a plain approval
     * apart from an edit followed by approval.
     */
    interface BillApproveListener {

        void getBillApproveListener(ResponseDetail<String> model);

        void getBillEditAndApproveListener(ResponseDetail<String> model);

    }

    /**
     * Carries the adapter and index i along with the edited serial number, bill number and note.
     */
    interface BillDialogListener {

        void updateBill(BillAdapter adapter, int i, String serialNo, String billNo, String note);

    }

    interface BillListener {

        void getBill(ResponseDetail<Bill> model);

    }


    interface ServerTMListener {

        void getColleagueListener(ResponseDetail<ServerTM> model);

    }

    /**
     * Shares the method name getColleagueListener with ServerTMListener but takes a different
     * payload type, so a class implementing both gets two overloads.
     */
    interface ColleagueListener {

        void getColleagueListener(ResponseDetail<ServerColleague> model);

    }


    interface DVRListener {

        void getDVRListener(ResponseDetail<GetDVR> model);

    }

    interface DVRApprovedListener {

        void getDVRApprovedListener(ResponseDetail<String> model);

    }


    interface GWDSListener {

        void getGWDSListener(ResponseMaster<GWDS> model);

    }

    interface GWDSApprovedListener {

        void getGWDSApprovedListener(ResponseDetail<String> model);

    }

    interface PWDSListener {

        void getPWDSListener(ResponseMaster<PWDS> model);

    }

    interface PWDSApprovedListener {

        void getPWDSApprovedListener(ResponseDetail<String> model);

    }

    interface TPApprovedListener {

        void getTPApprovedListener(ResponseDetail<String> model);

    }


    interface DoctorList {

        void setDoctorList();

    }


    interface PromoItemListener {

        void getPromoItem(ResponseDetail<PromoItem> model);

    }


    /**
     * Carries the adapter, position and an android.graphics.Point together with the chosen item's
     * ID and name.
     */
    interface SinglePromoItemListener {

        void setPromoItem(PIModelAdapter adapter, int position, Point point, String itemId, String name);

    }


    interface PromoItemListenerChange {

        void getPromoItem(ResponseDetail<String> model);

    }

    interface PromoNewItemListener {

        void getPromoNewItem(ResponseDetail<PromoItem> model);

    }


    /**
     * deleteListener takes two ints, i and position, while addListener below takes only i.
     */
    interface delete {
        void deleteListener(int i, int position);
    }


    interface add {
        void addListener(int i);
    }


    interface TPListener {

        void getMPOTPListener(ResponseDetail<TPModel> model);

        void getSuperTPListener(ResponseDetail<TPForSend> model);

    }

    /**
     * Declares three separate outcomes; valid and invalid carry no detail, and onDateError is a
     * distinct signal from both.
     */
    interface DateValidationListener {

        void onDateError();

        void valid();

        void invalid();
    }

}

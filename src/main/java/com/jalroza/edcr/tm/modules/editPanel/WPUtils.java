/*
 * Turns the shared promo item list into product rows for one doctor, and also flattens every saved
 * doctor/product count into rows to send. getWPProductModel reads the WPModelMap and WPResponse
 * singletons and filters promo items by intern or regular audience and by item type. It fills each
 * row's count from the doctor's saved WPModel entries and reports each saved count to the edit
 * listener. findUsingCommonsCollection is its product lookup helper. getWPForSend reads the same
 * map state that the edit flow fills.
 */
package com.jalroza.edcr.tm.modules.editPanel;

import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.PromoItem;
import com.jalroza.edcr.tm.modules.editPanel.model.gwds.GWDS;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.PWDS;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPForSend;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPModel;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPModelMap;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPProductsModel;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPResponse;
import com.jalroza.edcr.tm.utils.StringConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.IteratorUtils;
import org.apache.commons.collections4.Predicate;

public class WPUtils {
    private static final String TAG = WPUtils.class.getSimpleName();
    public static boolean IS_CHANGED = false;

    /**
     * isMDoctor picks which of the two doctor maps supplies the saved entries for spDrID. The
     * result keeps promo item order, and each accepted item becomes one new WPProductsModel.
     */
    public static List<WPProductsModel> getWPProductModel(boolean isMDoctor, String spDrID, String instituteCode, boolean isIntern, String itemType, final CallBackListener.WPEditListener wpEditListenerCallBack) {
        List<WPProductsModel> wpProductsModels = new ArrayList<>();
        WPModelMap wpModelMap = WPModelMap.getInstance();
        List<WPModel> wpModels = new ArrayList<>();
        WPResponse wpResponse = WPResponse.getInstance();
        if (isMDoctor) {
            wpModels = wpModelMap.getmDoctorMap().get(spDrID);
        } else {
            wpModels = wpModelMap.geteDoctorMap().get(spDrID);
        }
        for (PromoItem promoItem : wpResponse.getPromoItemList()) {
            WPProductsModel wpProductsModel = new WPProductsModel();
            wpProductsModel.setName(promoItem.getProductName());
            // Integer.parseInt throws NumberFormatException if the balance or total quantity text
            // is not a plain integer, which aborts the whole build.
            wpProductsModel.setBalance(Integer.parseInt(promoItem.getBalanceQty()));
            wpProductsModel.setCode(promoItem.getProductCode());
            wpProductsModel.setGeneric(promoItem.getGenericName());
            wpProductsModel.setPackSize(promoItem.getPackSize());
            wpProductsModel.setQuantity(Integer.parseInt(promoItem.getTotalQty()));
            wpProductsModel.setInstituteCode(instituteCode);
            // The count stays 0 unless the saved-count loop below replaces it. The list holds this
            // same object, so a count set after the row is added still shows in the returned row.
            wpProductsModel.setCount(0);
            if (isIntern) {
                // Interns need the intern audience and a matching item type, compared ignoring
                // case.
                if (promoItem.getItemFor().equalsIgnoreCase(StringConstants.ITEM_FOR_INTERN) && itemType.equalsIgnoreCase(promoItem.getItemType())) {
                    wpProductsModels.add(wpProductsModel);
                }
            } else {
                if (promoItem.getItemFor().equalsIgnoreCase(StringConstants.ITEM_FOR_REGULAR)) {
                    // This is an exact, case-sensitive comparison, unlike the intern test and the
                    // fallback branch, which ignore case.
                    if (itemType.equals(StringConstants.SELECTED_ITEM)) {
                        List<PWDS> pwdsList = wpResponse.getPwdsList();
                        if (pwdsList != null && pwdsList.size() > 0) {
                            for (PWDS pwds : pwdsList) {
                                String stringList = pwds.getDetailList().toString();
                                // The doctor ID is matched as a whole word in the detail list's
                                // toString text. ID "12" matches "[12, 34]" but not "[123]". The
                                // row is added once for each PWDS entry with this product code
                                // that matches.
                                Pattern pattern = Pattern.compile("\\b" + spDrID + "\\b");
                                Matcher matcher = pattern.matcher(stringList);
                                boolean isMatch = matcher.find();
                                if (pwds.getProductCode().equals(promoItem.getProductCode()) && isMatch) {
                                    wpProductsModels.add(wpProductsModel);
                                }
                            }
                        }
                    } else if (itemType.equals(StringConstants.GIFT_ITEM)) {
                        // This applies the same whole-word doctor test and product code test to
                        // the gift data.
                        List<GWDS> gwdsList = wpResponse.getGwdsList();
                        if (gwdsList != null && gwdsList.size() > 0) {
                            for (GWDS gwds : gwdsList) {
                                String giftStringList = gwds.getDetailList().toString();
                                Pattern pattern = Pattern.compile("\\b" + spDrID + "\\b");
                                Matcher matcher = pattern.matcher(giftStringList);
                                boolean isMatch = matcher.find();
                                if (gwds.getProductCode().equals(promoItem.getProductCode()) && isMatch) {
                                    wpProductsModels.add(wpProductsModel);
                                }
                            }
                        }
                    } else {
                        // Any other regular item type only needs the promo item's own type to
                        // match, ignoring case.
                        if (itemType.equalsIgnoreCase(promoItem.getItemType())) {
                            wpProductsModels.add(wpProductsModel);
                        }
                    }
                }
            }
            // This runs for every promo item, whether or not it was added above, so the listener
            // also hears of saved counts for rows that were filtered out. The first entry whose
            // flag matches itemType wins, and break stops a second report.
            for (WPModel wpModel : findUsingCommonsCollection(promoItem.getProductCode(), wpModels)) {
                if (wpModel.getFlag().equalsIgnoreCase(itemType) && wpModel.getProductID().equalsIgnoreCase(promoItem.getProductCode())) {
                    wpProductsModel.setCount(wpModel.getCount());
                    wpEditListenerCallBack.addProduct(promoItem.getProductCode(), itemType, wpModel.getCount(), wpModel.getProductName(), instituteCode);
                    break;
                }
            }
        }
        return wpProductsModels;
    }

    /**
     * Returns a new list of the entries whose product ID equals search ignoring case, in their
     * original order. The list is empty when nothing matches.
     */
    public static List<WPModel> findUsingCommonsCollection(String search, List<WPModel> itemList) {
        Iterable<WPModel> filteredItemList = IterableUtils.filteredIterable(itemList, new Predicate<WPModel>() {
            @Override
            public boolean evaluate(WPModel o) {
                return o.getProductID().equalsIgnoreCase(search);
            }
        });
        return IteratorUtils.toList(filteredItemList.iterator());
    }

    /**
     * Emits one WPForSend per saved WPModel, with m-doctor entries first and then e-doctor
     * entries, each in its map's key iteration order.
     */
    public static List<WPForSend> getWPForSend(String marketCode) {
        List<WPForSend> wpForSends = new ArrayList<>();
        Map<String, Map<String, Integer>> productNameMap = new HashMap<>();
        WPModelMap wpModelMap = WPModelMap.getInstance();
        List<WPModel> wpModels = new ArrayList<>();
        for (String k : wpModelMap.getmDoctorMap().keySet()) {
            wpModels.addAll(wpModelMap.getmDoctorMap().get(k));
        }
        for (String k : wpModelMap.geteDoctorMap().keySet()) {
            wpModels.addAll(wpModelMap.geteDoctorMap().get(k));
        }
        for (WPModel wpModel : wpModels) {
            WPForSend wpForSend = new WPForSend();
            wpForSend.setMarketCode(marketCode);
            wpForSend.setDoctorID(wpModel.getDoctorID());
            wpForSend.setInstiCode(wpModel.getInstituteCode());
            // Quantity is sent as decimal text, so a count of 3 becomes "3". Every row shares the
            // given market code.
            wpForSend.setQuantity(wpModel.getCount() + "");
            wpForSend.setProductCode(wpModel.getProductID());
            wpForSend.setShiftName(wpModel.getShift());
            wpForSends.add(wpForSend);
        }
        return wpForSends;
    }
}

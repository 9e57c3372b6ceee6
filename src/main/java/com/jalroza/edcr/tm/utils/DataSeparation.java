/*
 * Turns a comma-separated product string into HTML, colouring each product by whether a matching
 * PWDS or GWDS entry lists the current doctor. Callers chain setProductSeparator and
 * setDoctorSeparator first. The calculate methods then read the shared fields, recolour
 * separateStrings and render the result with stringBuilder.
 */
package com.jalroza.edcr.tm.utils;

import android.text.TextUtils;
import android.util.Log;

import com.jalroza.edcr.tm.modules.editPanel.model.gwds.GWDS;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.DetailList;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.PWDS;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataSeparation {

    private static final String TAG = "DataSeparation";
    /**
     * Raw comma-split pieces, index-aligned with separateStrings and used as the displayed text.
     */
    String[] dataStrings = null;
    List<ProductWithColor> separateStrings = new ArrayList<>();
    String doctorID = null;
    String mainString;

    public DataSeparation() {
    }

    public DataSeparation setProductSeparator(String s) {
        mainString = s;
        if (TextUtils.isEmpty(s)) {
            separateStrings = null;
            dataStrings = null;
        } else {
            try {
                dataStrings = s.split(",");
                separateStrings = new ArrayList<>();
                for (int i = 0; i < dataStrings.length; i++) {
                    // Only a single parenthesised digit is stripped for matching: "A(2), B" gives
                    // the names "A" and " B" with the space kept, while "(12)" would stay.
                    separateStrings.add(new ProductWithColor(dataStrings[i].replaceAll("\\([0-9]\\)", ""), Color.BLACK));
                }

            } catch (Exception e) {
                e.printStackTrace();
                separateStrings = null;
            }
        }
        return this;
    }

    public DataSeparation setDoctorSeparator(String s) {
        try {
            // The first standalone run of digits becomes the ID, so "Dr X 1234" gives "1234". With
            // no match the previous ID stays, and a null input leaves it null.
            Matcher m = Pattern.compile("\\b([0-9]+\\b)").matcher(s);
            if (m.find()) {
                doctorID = m.group(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            doctorID = null;
        }
        return this;
    }

    public String calculatePwdsData(List<PWDS> pwdsList) {

        // Without products, a doctor ID or a list, the whole original string is returned in the
        // selected colour.
        if (separateStrings != null && separateStrings.size() > 0 && !TextUtils.isEmpty(doctorID) && pwdsList != null) {
            for (int i = 0; i < separateStrings.size(); i++) {
                String name = separateStrings.get(i).getProductName();
                // Each product starts as SELECTED and turns RED only when the first same-named
                // entry, ignoring case, has a detail list whose text does not contain the doctor
                // ID. Products not in the list stay SELECTED.
                separateStrings.set(i, new ProductWithColor(separateStrings.get(i).getProductName(), Color.SELECTED));
                for (int j = 0; j < pwdsList.size(); j++) {
                    if (name.equalsIgnoreCase(pwdsList.get(j).getProductName())) {
                        DetailList detailList = new DetailList();
                        detailList.setDoctorID(doctorID);
                        if (!pwdsList.get(j).getDetailList().toString().contains(doctorID)) {
                            separateStrings.set(i, new ProductWithColor(separateStrings.get(i).getProductName(), Color.RED));
                            Log.d(TAG, "calculatePwdsData: " + separateStrings.get(i).getProductName() + "doctor id " + doctorID);
                        }
                        break;
                    }
                }
            }
            return stringBuilder(separateStrings);
        } else {
            return "<p><font color=" + Color.SELECTED.getS() + ">" + mainString + "</font></p>";
        }
    }

    public String calculateGwdsData(List<GWDS> gwdsList) {
        if (separateStrings != null && separateStrings.size() > 0 && !TextUtils.isEmpty(doctorID) && gwdsList != null) {
            for (int i = 0; i < separateStrings.size(); i++) {
                String name = separateStrings.get(i).getProductName();
                // The same rules as the PWDS pass apply, with GIFT as the default colour.
                separateStrings.set(i, new ProductWithColor(name, Color.GIFT));
                for (int j = 0; j < gwdsList.size(); j++) {
                    if (name.equalsIgnoreCase(gwdsList.get(j).getProductName())) {
                        if (!gwdsList.get(j).getDetailList().toString().contains(doctorID)) {
                            separateStrings.set(i, new ProductWithColor(separateStrings.get(i).getProductName(), Color.RED));
                        }
                        break;
                    }
                }
            }
            return stringBuilder(separateStrings);
        } else {
            return "<p><font color=" + Color.GIFT.getS() + ">" + mainString + "</font></p>";
        }
    }

    /**
     * Colours come from dataStr but the text comes from dataStrings by index, so the output keeps
     * the "(n)" counts, e.g. "<font color='#DB1010'>A(2)</font>", with no separators between
     * products.
     */
    public String stringBuilder(List<ProductWithColor> dataStr) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < dataStr.size(); i++) {
            ProductWithColor color = dataStr.get(i);
            sb.append("<font color='" + color.getColor().getS() + "'>" + dataStrings[i] + "</font>");
        }
        return sb.toString();
    }
}

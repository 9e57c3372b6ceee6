package com.jalroza.edcr.tm;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Phone;

@RunWith(RobolectricTestRunner.class)
public class BillJobTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void tmEntersOwnBill() {
        Phone p = app.login("Ex-03001", "tm3001");
        p.menu("action_goto_menu").dialog("Ok");
        System.out.println(p.describe());
        p.click("Bill");
        System.out.println(p.describe());
        p.click("ivLeftArrow");
        System.out.println(p.describe());
        p.click("ivRightArrow");
        p.click("flAddBill");
        System.out.println(p.describe());
        p.click("date");
        System.out.println(p.describe());
        p.dialog("OK");
        System.out.println(p.describe());
        p.click("rbMileage").type("etDistance", "20").type("etRemarks", "Visited far market");
        System.out.println(p.describe());
        p.click("send");
        System.out.println(p.describe());
    }
}

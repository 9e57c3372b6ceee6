package com.jalroza.edcr.tm;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Phone;

@RunWith(RobolectricTestRunner.class)
public class FortnightJobsTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void monthly() {
        long t0 = System.currentTimeMillis();
        Phone p = app.login("Ex-02002", "rsm2002");
        System.out.println("login " + (System.currentTimeMillis() - t0));
        p.menu("action_goto_menu").dialog("Ok");
        System.out.println("menu " + (System.currentTimeMillis() - t0));
        p.click("Monthly Report");
        System.out.println("open " + (System.currentTimeMillis() - t0));
        System.out.println(p.describe());
        p.type("etMeasuresTaken", "Joint calls").type("etFollowup", "Weekly review").type("etComments", "Good month");
        p.click("btnSave");
        p.click("btnUpload");
        System.out.println(p.describe());
    }

    @Test
    public void psc() {
        Phone p = app.login("Ex-03001", "tm3001");
        p.menu("action_goto_menu").dialog("Ok");
        p.click("Stock Checking");
        System.out.println(p.describe());
        p.row("colleagueList", "0");
        System.out.println(p.describe());
        p.row("pscDateRecycler", "0");
        System.out.println(p.describe());
        p.menu("action_create");
        System.out.println(p.describe());
        p.row("piRecycler", "0");
        p.row("piRecycler", "1");
        System.out.println(p.describe());
        p.click("GIFT");
        System.out.println(p.describe());
        System.out.println("scrollX " + p.view("pi_pager").getScrollX()+" w "+p.view("pi_pager").getWidth());
        p.row("piRecycler", "0");
        p.click("INTERN");
        p.row("piRecycler", "0");
        p.click("SELECTED");
        p.row("piRecycler", "0");
        System.out.println(p.describe());
        p.click("txtNext");
        System.out.println(p.describe());
        p.click("ivMinus");
        p.click("btnUpdateBal");
        System.out.println(p.describe());
        p.dialog("YES");
        System.out.println(p.describe());
        p.type("etRemarks", "Two missing");
        p.dialog("YES");
        System.out.println(p.describe());
        p.type("etComments", "Checked at chamber");
        p.click("btnUpload");
        p.dialog("Yes");
        System.out.println(p.describe());
        System.out.println(app.server.pushes());
    }
}

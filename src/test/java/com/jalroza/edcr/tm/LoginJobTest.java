package com.jalroza.edcr.tm;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.Doctors;
import com.jalroza.edcr.tm.utils.SharedPrefsUtils;
import com.jalroza.edcr.tm.utils.StringConstants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Phone;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    @Rule
    public AppRule app = new AppRule();

    private UserModel user() {
        return Realm.getDefaultInstance().where(UserModel.class).findFirst();
    }

    /** Closes the sync message and logs out from Home's menu: the phone is left with no screen. */
    private void logout(Phone p) {
        if (p.shownDialog() != null) p.dialog("Ok");
        p.menu("action_logout").dialog("Yes");
        assertNull(p.activity());
    }

    private String field(String id) {
        return ((EditText) app.phone.view(id)).getText().toString();
    }

    @Test
    public void supervisorsLogInAndReachHome() {
        String[][] users = {
                {"Ex-03001", "tm3001", "TM", "TM101", "Tanvir Hasan", "Riverside Territory"},
                {"Ex-02001", "rsm2001", "RSM", "RSM01", "Rafiq Ahmed", "North Region"},
                {"Ex-01000", "dsm1000", "DSM", "DSM01", "Nasir Uddin", "National"}};
        for (String[] u : users) {
            Phone p = app.login(u[0], u[1]);
            assertTrue(p.describe(), p.activity() instanceof HomeActivity);
            UserModel user = user();
            assertEquals(u[0], user.getLoginID());
            assertEquals(u[2], user.getDesignation());
            assertEquals(u[3], user.getLocCode());
            assertEquals(u[4], user.getName());
            assertEquals(u[5], user.getLocName());
            assertEquals(p.pushToken(), app.server.staff(u[0]).token); // the phone's push token went with the login
            logout(p);
            assertNull(user());
        }
    }

    @Test
    public void refusedLoginsStayOnLogin() {
        // An MPO is not a supervisor.
        Phone p = app.login("Ex-04001", "mpo4001");
        assertTrue(p.activity() instanceof LoginActivity);
        assertEquals("You are not a Supervisor", p.toast());
        assertTrue(p.view("buttonLogin").isEnabled());
        assertNull(user());

        // Empty fields: the field says what is missing, nothing is sent.
        p.type("editTextUserId", "").type("editTextPassword", "x").click("buttonLogin");
        assertTrue(p.describe(), p.texts().contains("error: " + StringConstants.USER_ID_REQUIRED_MSG));
        p.type("editTextUserId", "Ex-03001").type("editTextPassword", "").click("buttonLogin");
        assertEquals(StringConstants.PASSWORD_REQUIERD_MSG, ((EditText) p.view("editTextPassword")).getError().toString());

        // A wrong password: the failure message, and the button can be pressed again.
        p.type("editTextPassword", "wrong").click("buttonLogin");
        assertTrue(p.activity() instanceof LoginActivity);
        assertEquals(StringConstants.LOGIN_FAIL_MSG, p.toast());
        Button button = (Button) p.view("buttonLogin");
        assertTrue(button.isEnabled());
        assertEquals(p.app().getString(R.string.login), button.getText().toString());
        assertNull(user());
    }

    /** LoginActivity.java:118 took "" (nothing saved) for a saved login and ticked the box. */
    @Test
    public void rememberMeFillsTheFieldsAtTheNextStart() {
        Phone p = app.phone.launch();
        assertFalse(((CheckBox) p.view("checkBoxRememberMe")).isChecked());
        assertEquals("", field("editTextUserId"));

        p.type("editTextUserId", "Ex-03001").type("editTextPassword", "tm3001").click("checkBoxRememberMe").click("buttonLogin");
        logout(p);
        p.launch();
        assertTrue(((CheckBox) p.view("checkBoxRememberMe")).isChecked());
        assertEquals("Ex-03001", field("editTextUserId"));
        assertEquals("tm3001", field("editTextPassword"));

        // Unticked, the next login forgets them.
        p.click("checkBoxRememberMe").click("buttonLogin");
        logout(p);
        p.launch();
        assertFalse(((CheckBox) p.view("checkBoxRememberMe")).isChecked());
        assertEquals("", field("editTextUserId"));
        assertEquals("", field("editTextPassword"));
    }

    @Test
    public void storedUserResumesAfterTheDailyMarketCheck() {
        Phone p = app.login("Ex-03001", "tm3001");
        p.dialog("Ok").back();
        assertNull(p.activity());
        app.server.staff("Ex-03001").token = ""; // the market check sends the phone's token again

        // Next start: the server still knows the user in that market, Home opens without a login.
        p.launch();
        assertTrue(p.describe(), p.activity() instanceof HomeActivity);
        assertEquals(p.pushToken(), app.server.staff("Ex-03001").token);
        p.back();

        // The same day the check is not repeated, even though the user has now left the market.
        app.server.staff("Ex-03001").locCode = "TM999";
        p.launch();
        assertTrue(p.activity() instanceof HomeActivity);
        p.back();

        // The next day the server refuses him: local data is wiped and the login screen stays.
        SharedPrefsUtils.setStringPreference(p.app(), StringConstants.PREF_CHECKED_MARKET_DATE, "2000-01-01");
        assertTrue(Realm.getDefaultInstance().where(Doctors.class).count() > 0);
        p.launch();
        assertTrue(p.activity() instanceof LoginActivity);
        assertNull(user());
        assertEquals(0, Realm.getDefaultInstance().where(Doctors.class).count());
        assertFalse(SharedPrefsUtils.getBooleanPreference(p.app(), "IS_SYNC", true));
    }
}

package com.jalroza.edcr.tm;

import com.jalroza.edcr.tm.models.realm.UserModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void supervisorLogsInAndReachesHome() {
        app.login("Ex-03001", "tm3001");
        System.out.println(app.phone.describe());
        assertTrue(app.phone.activity() instanceof HomeActivity);
        UserModel user = Realm.getDefaultInstance().where(UserModel.class).findFirst();
        assertEquals("TM", user.getDesignation());
    }
}

/*
 * Part of the server replacement for this app (stubs/server): the app's server answered from memory,
 * seeded from stubs/server/seed.json. Not part of the app.
 */
package server;

import java.util.Map;

/** Log-in and session: login, ChangePassword, EligibleMarket, GetAppVersion, GetDateTimeMilliseconds, GetToken. */
final class UserApi extends Api {

    UserApi(Store store) {
        super(store);
    }

    @Override
    void register(Server s) {
        s.on("login", this::login);
        s.on("ChangePassword", this::changePassword);
        s.on("EligibleMarket", this::eligibleMarket);
        s.on("GetAppVersion", r -> Out.row("Status", "True", "Message", "Success", "VersionName", store.appVersion));
        s.on("GetDateTimeMilliseconds", r -> new Server.Raw(String.valueOf(store.now())));
        s.on("EligiblePolicy", r -> Boolean.TRUE);
    }

    private Map<String, Object> loginAnswer(Store.Staff s, String message) {
        return Out.row("Status", "True", "Message", message, "LocCode", s.locCode, "LocName", s.locName,
                "Name", s.name, "Designation", s.designation, "Depo", s.depo);
    }

    /** UserID = login id; a right password answers the user's LocCode etc. and keeps the FCM token. */
    private Object login(Req r) {
        Store.Staff s = store.byLogin(r.p("UserID"));
        if (s == null || !s.password.equals(r.p("Password"))) {
            return Out.row("Status", "False", "Message", "Wrong user ID or password");
        }
        if (!r.p("Token").isEmpty()) s.token = r.p("Token");
        return loginAnswer(s, "Login successful");
    }

    /** The next login takes the new password; the device's FCM token is kept like at login. */
    private Object changePassword(Req r) {
        Store.Staff s = store.byLogin(r.p("UserID"));
        if (s == null || !s.password.equals(r.p("OldPassword"))) {
            return Out.row("Status", "False", "Message", "Old password does not match");
        }
        if (r.p("NewPassword").isEmpty()) {
            return Out.row("Status", "False", "Message", "New password is empty");
        }
        s.password = r.p("NewPassword");
        if (!r.p("Token").isEmpty()) s.token = r.p("Token");
        return loginAnswer(s, "Password changed");
    }

    /** Bare true/false: the login id (EmpCode) still holds the location (UserID). */
    private Object eligibleMarket(Req r) {
        Store.Staff s = store.byLogin(r.p("EmpCode"));
        boolean ok = s != null && s.locCode.equalsIgnoreCase(r.p("UserID"));
        if (ok && !r.p("Token").isEmpty()) s.token = r.p("Token");
        return ok;
    }
}

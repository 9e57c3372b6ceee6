// Part of an in-memory stand-in for Realm (stubs/realm), written for this project.
package io.realm;

/** The accessors that the Realm annotation processor would generate for Doctors; the model implements them itself. */
public interface com_jalroza_edcr_tm_models_response_DoctorsRealmProxyInterface {
    String realmGet$address();
    String realmGet$dId();
    String realmGet$degree();
    String realmGet$eveningLoc();
    String realmGet$marketCode();
    int realmGet$month();
    String realmGet$morningLoc();
    String realmGet$name();
    String realmGet$phone();
    String realmGet$special();
    int realmGet$year();
    void realmSet$address(String address);
    void realmSet$dId(String dId);
    void realmSet$degree(String degree);
    void realmSet$eveningLoc(String eveningLoc);
    void realmSet$marketCode(String marketCode);
    void realmSet$month(int month);
    void realmSet$morningLoc(String morningLoc);
    void realmSet$name(String name);
    void realmSet$phone(String phone);
    void realmSet$special(String special);
    void realmSet$year(int year);
}

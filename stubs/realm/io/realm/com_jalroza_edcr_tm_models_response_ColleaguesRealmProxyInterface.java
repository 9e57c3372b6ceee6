// Part of an in-memory stand-in for Realm (stubs/realm), written for this project.
package io.realm;

/** The accessors that the Realm annotation processor would generate for Colleagues; the model implements them itself. */
public interface com_jalroza_edcr_tm_models_response_ColleaguesRealmProxyInterface {
    String realmGet$designation();
    String realmGet$divisionCode();
    String realmGet$empID();
    String realmGet$locCode();
    String realmGet$marketCode();
    String realmGet$marketName();
    String realmGet$name();
    String realmGet$password();
    String realmGet$phoneNo();
    String realmGet$regionCode();
    String realmGet$territoryCode();
    void realmSet$designation(String designation);
    void realmSet$divisionCode(String divisionCode);
    void realmSet$empID(String empID);
    void realmSet$locCode(String locCode);
    void realmSet$marketCode(String marketCode);
    void realmSet$marketName(String marketName);
    void realmSet$name(String name);
    void realmSet$password(String password);
    void realmSet$phoneNo(String phoneNo);
    void realmSet$regionCode(String regionCode);
    void realmSet$territoryCode(String territoryCode);
}

/*
 * Sends a punch through SmartCityService.storeLogin to the local ApiServer and reads back the
 * record the server returns for that user and date. The same values go out both times and differ
 * only in login type. Any difference in the record therefore shows which coordinates and place the
 * service chose to send: the in ones for a punch in, the o-prefixed out ones for a punch out.
 */
package com.albenix.intento_internal.rest.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.albenix.intento_internal.Harness;
import com.albenix.intento_internal.model.entity.smartCity.LoginDetails;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmartCityServiceTest {

    /**
     * Sends the punch synchronously through execute and digs the one record out of the server's
     * user, pastLoginData array reply.
     */
    private static JsonObject store(String loginType) throws Exception {
        LoginDetails punch = new LoginDetails();
        punch.setLogintype(loginType);
        punch.setUserid("8");
        punch.setProjectId("PRJ-103");
        punch.setDdate("2026-12-14");
        punch.setApplogin("2026-12-14 09:30:00");
        punch.setLattitude("17.25");
        punch.setLongitude("78.5");
        punch.setLocation("Abids");
        punch.setOlatitude("17.75");
        punch.setOlongitude("78.25");
        punch.setOlocation("Koti");
        String body = new SmartCityService().storeLogin(RuntimeEnvironment.getApplication(), punch).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("user")
                .getAsJsonArray("pastLoginData").get(0).getAsJsonObject();
    }

    @Test
    public void aPunchInSendsTheInPlaceAndAPunchOutTheOutPlace() throws Exception {
        // The server must be running before storeLogin is called; the handle it returns is not
        // needed here.
        Harness.server();
        JsonObject in = store("login");
        assertEquals("17.25", in.get("latitude").getAsString());
        assertEquals("Abids", in.get("location").getAsString());
        assertFalse(in.has("olocation"));

        JsonObject out = store("logout");
        assertEquals("17.75", out.get("olatitude").getAsString());
        assertEquals("78.25", out.get("olongitude").getAsString());
        assertEquals("Koti", out.get("olocation").getAsString());
        // The in location still reads Abids on the punch out because the server updates the record
        // the first call made for the same user and date. It does not show that the punch out sent
        // the in place.
        assertEquals("Abids", out.get("location").getAsString());
    }
}

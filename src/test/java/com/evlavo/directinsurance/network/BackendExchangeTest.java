/*
 * Runs the app's repositories under Robolectric against a local BackendServer, whose address
 * reaches the app through the "backend.url" system property. Each exchange test first activates an
 * account and passes the one-time code the server recorded, then reuses that account for the later
 * calls. Results come back as LiveData, which await drains by running the main looper. After each
 * test the server stops, the property is cleared and Api's static instance is reset. The last test
 * feeds ParserHelper a SOAP-shaped XML string directly.
 */
package com.evlavo.directinsurance.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.network.helpers.ParserHelper;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.repositories.ActivationRepo;
import com.evlavo.directinsurance.repositories.AppRepositories;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

/** The app's repositories against the backend stand-in: the login exchange and one call of each format. */
@RunWith(RobolectricTestRunner.class)
public class BackendExchangeTest {
    private BackendServer server;
    private AppRepositories repositories;

    @Before
    public void startBackend() throws Exception {
        // The server's real address is only known after start, so the property is set from
        // server.url() afterwards.
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.url());
        repositories = App.self().repositories();
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
        System.clearProperty("backend.url");
        // Api.create() refuses a second instance, and the next test's App makes one.
        Field instance = Api.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void loginExchangeGivesTheAccountAndRefusesBadInput() {
        ActivationRepo activation = repositories.getActivationRepo();
        // The first id is refused with error code "11"; the second succeeds and yields the
        // account's user name.
        assertEquals("11", await(activation.activateUser("9999999", "0521234567")).getErrorCode());
        assertEquals("Yashir_1234567", await(activation.activateUser("1234567", "0521234567")).getUserName());
        // The server keeps the last code it issued per phone, so the test can answer it without
        // reading a message.
        String code = server.lastCode("0521234567");
        // Sends "11111" when the real code is "00000", otherwise "00000", so the sent code always
        // differs and the wrong-code branch always runs.
        assertEquals(FailureCode.SERVER_FAILURE, await(activation.checkOtp(code.equals("00000") ? "11111" : "00000", "device")).getFailureCode());

        UserPlatformModel account = await(activation.checkOtp(code, "device"));
        assertTrue(account.isResponseOk());
        assertEquals("Yashir_1234567", account.getUserServerName());
        assertEquals("POL-100201", account.getVehicle().getPolicyNumber());

        // A token the server never issued yields the bad-user text from the app's resources.
        UserPlatformModel stale = await(activation.loadUserPlatform(account.getUserServerName(), "not-the-token", "0521234567", null));
        assertEquals(App.self().getString(R.string.error_desc_bad_user), stale.getErrorMsg());
    }

    @Test
    public void callsOfEachFormatParseAndAWrongTokenTakesTheErrorBranch() {
        ActivationRepo activation = repositories.getActivationRepo();
        await(activation.activateUser("1234567", "0521234567"));
        UserPlatformModel account = await(activation.checkOtp(server.lastCode("0521234567"), "device"));
        // The safety query covers the 60 days up to now.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -60);

        assertEquals(2, await(repositories.getUsersRepo().loadUsersFromServer(account)).getUsers().size());          // XML
        assertEquals(2, await(repositories.getBillingRepo().getBillingData(account, "device")).getBillingItemList().size()); // JSON object
        assertEquals("111.60", await(repositories.getSafetyRepo()                                                     // bare JSON array
                .getSafetyDataByDate(account, "device", from, Calendar.getInstance())).get(0).getTotalMileage());

        // Only the token changes; each repository reports the failure its own way: a failure code,
        // an error description, or a first element marked not OK.
        account.setServerToken("not-the-token");
        assertEquals(FailureCode.SERVER_FAILURE, await(repositories.getUsersRepo().loadUsersFromServer(account)).getFailureCode());
        assertEquals(App.self().getString(R.string.error_desc_bad_user),
                await(repositories.getBillingRepo().getBillingData(account, "device")).getErrorDsc());
        assertFalse(await(repositories.getSafetyRepo().getSafetyDataByDate(account, "device", from, Calendar.getInstance()))
                .get(0).isResponseOk());
    }

    @Test
    public void soapAnswersKeepTheArrayElementsNestedObjectsAndQuotedText() {
        // Each Car element declares its own prefix, and the asserted keys have no prefixes, so the
        // parser must drop them.
        String car = "<b:Car xmlns:c=\"http://www.w3.org/2001/XMLSchema-instance\">";
        String body = "<R><a:Id>7</a:Id><a:Cars xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">"
                + car + "<c:Plate>1234567</c:Plate><c:Name>Dana's \"car\" C:\\x</c:Name></b:Car>"
                + car + "<c:Plate>7654321</c:Plate></b:Car></a:Cars></R>";
        JsonObject answer = ParserHelper.parse(ParserHelper.ParserType.MOSAKIT_SOAP, body, JsonObject.class);
        assertEquals("7", answer.get("Id").getAsString());
        JsonArray cars = answer.getAsJsonArray("Cars");
        assertEquals(2, cars.size());
        // Each array entry is an object holding the element under its own name, "Car".
        JsonObject first = cars.get(0).getAsJsonObject().getAsJsonObject("Car");
        assertEquals("1234567", first.get("Plate").getAsString());
        // The apostrophe, the quotes and the backslash must come through as written.
        assertEquals("Dana's \"car\" C:\\x", first.get("Name").getAsString());
        assertEquals("7654321", cars.get(1).getAsJsonObject().getAsJsonObject("Car").get("Plate").getAsString());
    }

    /** The first value the LiveData gets, running the main looper while the call is on its way. */
    private static <T> T await(LiveData<T> data) {
        AtomicReference<T> value = new AtomicReference<>();
        data.observeForever(value::set);
        // At most 2000 passes of 5 ms, about 10 seconds, before giving up.
        for (int i = 0; i < 2000 && value.get() == null; i++) {
            // Runs the tasks posted to the main thread, where the LiveData value is delivered.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Null when nothing arrived in time, so the caller's next call or assertion fails.
        return value.get();
    }
}

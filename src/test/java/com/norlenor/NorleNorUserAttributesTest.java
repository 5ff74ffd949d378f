package com.norlenor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 2: user attributes and the GDPR access and erasure requests reach the collector. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NorleNorUserAttributesTest {
    @Before
    public void setUp() {
        NorleNorTestSupport.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        NorleNorTestSupport.stop();
    }

    @Test
    public void attributesAreStoredThenUploaded() throws Exception {
        assertTrue(NorleNor.UserAttributes.setCity("Chisinau"));
        assertTrue(NorleNor.UserAttributes.addToSet("interests", "data", "roaming"));

        // waitFor polls for up to 30 seconds. The test passes only when the logged answer from the
        // attributes endpoint and an empty local attribute table are seen together, meaning the
        // stored rows were dropped once they were uploaded.
        NorleNorTestSupport.waitFor(() -> NorleNorTestSupport.answered("/api/attribute_values")
                && NorleNor.hub.database.getAttributes().isEmpty());
    }

    @Test
    public void gdprRequestsAreSent() throws Exception {
        NorleNor.GDPR.requestToAccessMyData();
        NorleNor.GDPR.requestToDeleteMyData();

        NorleNorTestSupport.waitFor(() -> NorleNorTestSupport.answered("/api/gdpr/collect")
                && NorleNorTestSupport.answered("/api/gdpr/erasure"));
    }

    @Test
    public void reservedOrOversizedKeysAndOptedOutUsersAreRefused() {
        assertFalse(NorleNor.UserAttributes.setString("current_user", "x"));
        // The key is 257 'k' characters, and this test expects a key of that length to be refused;
        // the next line does the same for a value.
        assertFalse(NorleNor.UserAttributes.setString(new String(new char[257]).replace('\0', 'k'), "x"));
        assertFalse(NorleNor.UserAttributes.setString("nick", new String(new char[257]).replace('\0', 'v')));
        // Opt-out comes last so that each earlier refusal can only be caused by its key or value.
        // After opt-out, even a short valid pair is refused.
        NorleNor.setOptInAnalytics(false);
        assertFalse(NorleNor.UserAttributes.setString("nick", "ok"));
    }
}

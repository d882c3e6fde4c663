/*
 * Robolectric tests in two parts. One calls b_2.a on a package installed with FLAG_STOPPED, one
 * installed without it, and one never installed. The other runs sq with different fetchers and
 * listeners: a fetcher returning a response, a default fetcher, a fetcher that throws, and a
 * listener that throws. The last two cases are checked by the messages logged under the "Ads" tag.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.request.AdRequestInfoParcel;
import com.google.android.gms.ads.internal.request.AdResponseParcel;
import com.google.android.gms.common.util.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import sm.booster.coolermaster.Host;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesPartsTest extends Host {

    @Test
    public void tellsWhetherAnInstalledPackageIsStopped() {
        Context context = app();
        install("com.example.stopped", "Stopped", ApplicationInfo.FLAG_STOPPED);
        install("com.example.running", "Running", 0);
        assertTrue(b_2.a(context, "com.example.stopped"));
        assertFalse(b_2.a(context, "com.example.running"));
        assertFalse(b_2.a(context, "com.example.missing"));
    }

    /** Fetches with the given outcome and returns what the listener was handed. */
    private static List<AdResponseParcel> fetch(sj fetcher) {
        final List<AdResponseParcel> received = new ArrayList<>();
        // run() is called directly on the test thread, and each response passed to received::add
        // lands in the list the caller reads.
        new sq(fetcher, new AdRequestInfoParcel(), received::add).run();
        return received;
    }

    @Test
    public void adFetchAlwaysAnswersItsListener() {
        final AdResponseParcel ad = new AdResponseParcel(1);
        assertSame(ad, fetch(new sj() {
            @Override
            AdResponseParcel zzd(AdRequestInfoParcel requestInfo) {
                return ad;
            }
        }).get(0));

        // A fetcher with nothing overridden still has to yield a non-null response for the
        // listener.
        assertNotNull(fetch(new sj()).get(0));

        assertNotNull(fetch(new sj() {
            @Override
            AdResponseParcel zzd(AdRequestInfoParcel requestInfo) {
                throw new IllegalStateException("offline");
            }
        }).get(0));
        // Index 1 counts the "Ads" entries logged so far in this test, so a log added or removed
        // by the earlier fetches shifts which entry is read.
        assertEquals("Could not fetch ad response due to an Exception.", ShadowLog.getLogsForTag("Ads").get(1).msg);

        new sq(new sj(), new AdRequestInfoParcel(), response -> {
            throw new RemoteException("gone");
        }).run();
        assertEquals("Fail to forward ad response.", ShadowLog.getLogsForTag("Ads").get(2).msg);
    }
}

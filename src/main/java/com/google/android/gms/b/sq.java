/*
 * Fetches an ad response for the stored request and passes it to the stored listener. If the fetch
 * throws or returns null, an empty AdResponseParcel built with 0 is sent instead, so the listener
 * still gets a reply.
 */
package com.google.android.gms.b;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.request.AdRequestInfoParcel;
import com.google.android.gms.ads.internal.request.AdResponseParcel;
import com.google.android.gms.ads.internal.request.zzl;
import com.google.android.gms.ads.internal.zzu;

class sq implements Runnable {
   final sj fetcher;
   final AdRequestInfoParcel requestInfo;
   final zzl listener;

    sq(sj fetcher, AdRequestInfoParcel requestInfo, zzl listener) {
      this.fetcher = fetcher;
      this.requestInfo = requestInfo;
      this.listener = listener;
   }

   @Override
   public void run() {
     AdResponseParcel response;
     try {
        response = this.fetcher.zzd(this.requestInfo);
     } catch(Exception e) {
        // The exception goes to zzu.zzft().a and the log but is not rethrown, so run continues and
        // still notifies the listener.
        zzu.zzft().a(e, true);
        uy.zzd("Could not fetch ad response due to an Exception.", e);
        response = null;
     }
     // Forward an empty response when fetching failed or returned nothing
     if(response == null) {
        response = new AdResponseParcel(0);
     }

     try {
        // A RemoteException here is only logged, so a failed delivery ends the task quietly.
        this.listener.zzb(response);
     } catch (RemoteException e) {
        uy.zzd("Fail to forward ad response.", e);
     }
   }
}

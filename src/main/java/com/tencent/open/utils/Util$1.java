/*
 * Sends the captured parameters as a GET report from a background thread, so the caller does not
 * wait for the network.
 */
package com.tencent.open.utils;

import android.content.Context;
import android.os.Bundle;

import com.tencent.open.a.f_2;

final class Util$1 extends Thread {
    final Context val$context;
    final Bundle val$params;

    Util$1(Context context, Bundle bundle) {
        this.val$context = context;
        this.val$params = bundle;
    }

    @Override
    public void run() {
        try {
            HttpUtils.a(this.val$context, "http://cgi.qplus.com/report/report", "GET", this.val$params);
        } catch (Exception e) {
            // Any exception from the request is logged, not rethrown.
            f_2.e("openSDK_LOG.Util", "reportBernoulli has exception: " + e.getMessage());
        }
    }
}

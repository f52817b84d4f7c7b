/*
 * Runs as a task that reads the advertiser id, labels the attempt "has_id", "no_id" or the
 * exception's message, and sends the label and the id to the core SDK as an "advertiser_id"/"test"
 * event under "EVCoreProductMediation".
 */
package com.ucweb.union.ads.mediation.report;

import com.ucweb.union.ads.UnionSdk;

public final class AdvertiserIdCheck implements Runnable {
  @Override
  public final void run() {
    // Starts as null so that a lookup that throws still reports a null id next to the error
    // message.
    String advertiserId = null;
    String testResult;
    try {
      advertiserId = com.ucweb.union.ads.common.device.AdvertiserIdProvider.getAdvertiserId();
      testResult = com.ucweb.union.base.util.StringUtils.isEmpty(advertiserId) ? "no_id" : "has_id";
    } catch (Exception exception) {
      testResult = exception.getMessage();
    }
    ReportEvent event = new ReportEvent("advertiser_id", "test");
    event.put("test_result", testResult);
    event.put("advertiser_id", advertiserId);
    UnionSdk.pegCoreSdk("EVCoreProductMediation", event);
  }
}

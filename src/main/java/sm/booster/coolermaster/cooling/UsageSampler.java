/*
 * Repeatedly samples per-core CPU times through CpuUsage and reports the average usage to its
 * CoolingViewModel, rescheduling itself on the owner's handler. The previous reading is kept in
 * the owner, so the first successful run only stores a baseline.
 */
package sm.booster.coolermaster.cooling;

import sm.booster.coolermaster.g.CpuUsage;

final class UsageSampler implements Runnable {
    final CoolingViewModel owner;

    UsageSampler(CoolingViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.currentSamples = CpuUsage.readCpuTimes();
            if (owner.previousSamples != null) {
                int[] usages = CpuUsage.computeUsage(owner.previousSamples, owner.currentSamples);
                int sum = 0;
                int count = 0;

                // Only positive usages are averaged: for usages 40, 0, 20 the sum is 60 over 2
                // entries, giving 30; integer division truncates.
                for (int i = 0; i < usages.length; i++) {
                    if(usages[i] > 0) {
                        sum += usages[i];
                        count++;
                    }
                }

                owner.setCpuUsagePercent(sum / count);
            }


            owner.previousSamples = owner.currentSamples;
        } catch (Throwable throwable) {
            // Failures are only printed; the rescheduling below still runs, so sampling continues.
            throwable.printStackTrace();
        }
        // The first sample after resuming comes quickly, later ones at the regular interval
        if (owner.firstSample) {
            owner.firstSample = false;
            owner.handler.postDelayed(this, 500);
        } else {
            owner.handler.postDelayed(this, owner.intervalMs);
        }
    }
}

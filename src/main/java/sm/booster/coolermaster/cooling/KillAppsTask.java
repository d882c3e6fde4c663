/*
 * Runs after app killing finishes: it packs the killed-app count and freed size into a
 * CoolDownResult, navigates to CoolDownActivity posting that result, then finishes the current
 * activity.
 */
package sm.booster.coolermaster.cooling;

import sm.booster.coolermaster.event.CoolDownResult;
import sm.booster.coolermaster.view.activity.CoolDownActivity;

class KillAppsTask implements Runnable {
    final RunningAppsViewModel viewModel;
    final int runningCount;
    final int freedMemory;

    KillAppsTask(RunningAppsViewModel viewModel, int runningCount, int freedMemory) {
        this.viewModel = viewModel;
        this.runningCount = runningCount;
        this.freedMemory = freedMemory;
    }

    @Override
    public void run() {
        CoolDownResult result = new CoolDownResult(runningCount, freedMemory);
        viewModel.navigator.navigateTo(CoolDownActivity.class).postEvent(result);
        viewModel.getActivity().finish();
    }
}

/*
 * Declares one inject overload per activity type; each call fills that activity's injected view
 * model. The overload is chosen from the argument's static type, so callers must pass the concrete
 * activity class to reach the matching injector.
 */
package sm.booster.coolermaster.di;

import sm.booster.coolermaster.view.activity.CoolDownActivity;
import sm.booster.coolermaster.view.activity.CoolingTipActivity;
import sm.booster.coolermaster.view.activity.HelpActivity;
import sm.booster.coolermaster.view.activity.MainActivity;
import sm.booster.coolermaster.view.activity.RunningListActivity;
import sm.booster.coolermaster.view.activity.ScanActivity;
import sm.booster.coolermaster.view.activity.SettingsActivity;
import sm.booster.coolermaster.view.activity.SplashActivity;

public interface ActivityInjector
{
  public abstract void inject(CoolDownActivity activity);
  
  public abstract void inject(CoolingTipActivity activity);
  
  public abstract void inject(HelpActivity activity);
  
  public abstract void inject(MainActivity activity);
  
  public abstract void inject(RunningListActivity activity);
  
  public abstract void inject(ScanActivity activity);
  
  public abstract void inject(SettingsActivity activity);
  
  public abstract void inject(SplashActivity activity);
}

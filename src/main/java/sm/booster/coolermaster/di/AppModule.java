/*
 * Creates each screen's view model from the navigator it is given. Every method builds a new
 * instance on each call; caching comes only from the DoubleCheck wrappers in ActivityInjectorImpl.
 * The Provide*ViewModelFactory classes call these methods and reject a null result with
 * checkNotNull.
 */
package sm.booster.coolermaster.di;

import com.valnerio.mvvmframework.navigation.NavigatorImpl;
import sm.booster.coolermaster.cooling.CoolDownViewModel;
import sm.booster.coolermaster.cooling.CoolingInfoViewModel;
import sm.booster.coolermaster.cooling.CoolingStatusViewModel;
import sm.booster.coolermaster.viewmodel.CoolingSummaryViewModel;
import sm.booster.coolermaster.cooling.CoolingTipViewModel;
import sm.booster.coolermaster.cooling.CoolingViewModel;
import sm.booster.coolermaster.cooling.HelpViewModel;
import sm.booster.coolermaster.cooling.RunningAppsViewModel;

public class AppModule
{
  /**
   * Each provide method passes the navigator it receives, unchanged, to the view model
   * constructor; nothing here checks it for null.
   */
  public CoolingViewModel provideCoolingViewModel(NavigatorImpl navigator)
  {
    return new CoolingViewModel(navigator);
  }
  
  public CoolingSummaryViewModel provideCoolingSummaryViewModel(NavigatorImpl navigator)
  {
    return new CoolingSummaryViewModel(navigator);
  }
  
  public RunningAppsViewModel provideRunningAppsViewModel(NavigatorImpl navigator)
  {
    return new RunningAppsViewModel(navigator);
  }
  
  public CoolDownViewModel provideCoolDownViewModel(NavigatorImpl navigator)
  {
    return new CoolDownViewModel(navigator);
  }
  
  public CoolingTipViewModel provideCoolingTipViewModel(NavigatorImpl navigator)
  {
    return new CoolingTipViewModel(navigator);
  }
  
  public HelpViewModel provideHelpViewModel(NavigatorImpl navigator)
  {
    return new HelpViewModel(navigator);
  }
  
  public CoolingStatusViewModel provideCoolingStatusViewModel(NavigatorImpl navigator)
  {
    return new CoolingStatusViewModel(navigator);
  }
  
  public CoolingInfoViewModel provideCoolingInfoViewModel(NavigatorImpl navigator)
  {
    return new CoolingInfoViewModel(navigator);
  }
}

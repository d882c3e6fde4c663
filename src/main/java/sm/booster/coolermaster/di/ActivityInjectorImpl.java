package sm.booster.coolermaster.di;

import sm.booster.coolermaster.view.activity.CoolDownActivity;
import sm.booster.coolermaster.view.activity.CoolDownActivityInjector;
import sm.booster.coolermaster.view.activity.CoolingTipActivity;
import sm.booster.coolermaster.view.activity.CoolingTipActivityInjector;
import sm.booster.coolermaster.view.activity.HelpActivity;
import sm.booster.coolermaster.view.activity.HelpActivityInjector;
import sm.booster.coolermaster.view.activity.MainActivity;
import sm.booster.coolermaster.view.activity.RunningListActivity;
import sm.booster.coolermaster.view.activity.ScanActivity;
import sm.booster.coolermaster.view.activity.SettingsActivity;
import sm.booster.coolermaster.view.activity.SplashActivity;
import sm.booster.coolermaster.view.activity.MainActivityMembersInjector;
import sm.booster.coolermaster.view.activity.RunningListActivityMembersInjector;
import sm.booster.coolermaster.view.activity.ScanActivityMembersInjector;
import sm.booster.coolermaster.view.activity.SettingsActivityMembersInjector;
import sm.booster.coolermaster.view.activity.SplashActivityMembersInjector;

/**
 * Builds every view-model provider and members injector once, when the component is created.
 */
public final class ActivityInjectorImpl
  implements ActivityInjector
{
  private b.a.a_2 mvvmProvider;
  private b.a.a_2 coolingViewModelProvider;
  private a.a_2 mainInjector;
  private b.a.a_2 coolingSummaryViewModelProvider;
  private a.a_2 scanInjector;
  private b.a.a_2 runningAppsViewModelProvider;
  private a.a_2 runningListInjector;
  private b.a.a_2 coolDownViewModelProvider;
  private a.a_2 coolDownInjector;
  private b.a.a_2 coolingTipViewModelProvider;
  private a.a_2 coolingTipInjector;
  private b.a.a_2 helpViewModelProvider;
  private a.a_2 helpInjector;
  private b.a.a_2 coolingStatusViewModelProvider;
  private a.a_2 splashInjector;
  private b.a.a_2 coolingInfoViewModelProvider;
  private a.a_2 settingsInjector;
  
  ActivityInjectorImpl(ActivityInjectorBuilder builder)
  {
    assert (builder != null);
    initialize(builder);
  }
  
  public static ActivityInjectorBuilder builder()
  {
    return new ActivityInjectorBuilder();
  }
  
  /**
   * The order matters. mvvmProvider must exist before the view-model factories, and each provider
   * must exist before the injector that takes it. Reordering these steps would pass null into
   * create.
   */
  private void initialize(final ActivityInjectorBuilder builder)
  {
    // Every view model shares this one provider for its navigator.
    this.mvvmProvider = a.a.a_2.a(com.valnerio.mvvmframework.di.ComponentProvider.create(builder.mvvmModule));
    
    this.coolingViewModelProvider = a.a.a_2.a(ProvideCoolingViewModelFactory.create(builder.appModule, this.mvvmProvider));
    
    this.mainInjector = MainActivityMembersInjector.create(this.coolingViewModelProvider);
    
    this.coolingSummaryViewModelProvider = a.a.a_2.a(ProvideCoolingSummaryViewModelFactory.create(builder.appModule, this.mvvmProvider));
    
    this.scanInjector = ScanActivityMembersInjector.create(this.coolingSummaryViewModelProvider);
    
    this.runningAppsViewModelProvider = a.a.a_2.a(ProvideRunningAppsViewModelFactory.create(builder.appModule, this.mvvmProvider));
    
    this.runningListInjector = RunningListActivityMembersInjector.create(this.runningAppsViewModelProvider);
    
    this.coolDownViewModelProvider = a.a.a_2.a(ProvideCoolDownViewModelFactory.create(builder.appModule, this.mvvmProvider));
    
    this.coolDownInjector = CoolDownActivityInjector.create(this.coolDownViewModelProvider);
    
    this.coolingTipViewModelProvider = a.a.a_2.a(ProvideCoolingTipViewModelFactory.create(builder.appModule, this.mvvmProvider));
    
    this.coolingTipInjector = CoolingTipActivityInjector.create(this.coolingTipViewModelProvider);
    
    this.helpViewModelProvider = a.a.a_2.a(ProvideHelpViewModelFactory.create(builder.appModule, this.mvvmProvider));
    
    this.helpInjector = HelpActivityInjector.create(this.helpViewModelProvider);
    
    this.coolingStatusViewModelProvider = a.a.a_2.a(ProvideCoolingStatusViewModelFactory.create(builder.appModule, this.mvvmProvider));
    
    this.splashInjector = SplashActivityMembersInjector.create(this.coolingStatusViewModelProvider);
    
    this.coolingInfoViewModelProvider = a.a.a_2.a(ProvideCoolingInfoViewModelFactory.create(builder.appModule, this.mvvmProvider));
    
    this.settingsInjector = SettingsActivityMembersInjector.create(this.coolingInfoViewModelProvider);
  }
  
  @Override
  public void inject(CoolDownActivity coolDownActivity)
  {
    this.coolDownInjector.a(coolDownActivity);
  }
  
  @Override
  public void inject(CoolingTipActivity coolingTipActivity)
  {
    this.coolingTipInjector.a(coolingTipActivity);
  }
  
  @Override
  public void inject(HelpActivity helpActivity)
  {
    this.helpInjector.a(helpActivity);
  }
  
  @Override
  public void inject(MainActivity mainActivity)
  {
    this.mainInjector.a(mainActivity);
  }
  
  @Override
  public void inject(RunningListActivity runningListActivity)
  {
    this.runningListInjector.a(runningListActivity);
  }
  
  @Override
  public void inject(ScanActivity scanActivity)
  {
    this.scanInjector.a(scanActivity);
  }
  
  @Override
  public void inject(SettingsActivity settingsActivity)
  {
    this.settingsInjector.a(settingsActivity);
  }
  
  @Override
  public void inject(SplashActivity splashActivity)
  {
    this.splashInjector.a(splashActivity);
  }
}

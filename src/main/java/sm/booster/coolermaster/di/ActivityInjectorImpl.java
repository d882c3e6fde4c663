/*
 * Wires each activity to a view model that AppModule creates. initialize builds one navigator
 * provider from the ComponentHolder. For each screen it then builds a view model provider, which
 * asks AppModule for a view model made with that navigator, and a members injector fed by that
 * provider. Each inject overload just forwards to its injector. Every provider is wrapped in
 * DoubleCheck, so the navigator and each view model are created once per ActivityInjectorImpl and
 * then shared with every activity it injects.
 */
package sm.booster.coolermaster.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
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

public final class ActivityInjectorImpl
  implements ActivityInjector
{
  /**
   * All eight view model factories share this provider, so every view model receives the same
   * navigator instance.
   */
  private Provider mvvmProvider;
  private Provider coolingViewModelProvider;
  private MembersInjector mainInjector;
  private Provider coolingSummaryViewModelProvider;
  private MembersInjector scanInjector;
  private Provider runningAppsViewModelProvider;
  private MembersInjector runningListInjector;
  private Provider coolDownViewModelProvider;
  private MembersInjector coolDownInjector;
  private Provider coolingTipViewModelProvider;
  private MembersInjector coolingTipInjector;
  private Provider helpViewModelProvider;
  private MembersInjector helpInjector;
  private Provider coolingStatusViewModelProvider;
  private MembersInjector splashInjector;
  private Provider coolingInfoViewModelProvider;
  private MembersInjector settingsInjector;
  
  ActivityInjectorImpl(ActivityInjectorBuilder builder)
  {
    // assert checks only when assertions are enabled; otherwise a null builder fails with
    // NullPointerException inside initialize.
    assert (builder != null);
    initialize(builder);
  }
  
  /**
   * Start here: set the ComponentHolder on the returned builder, then call build.
   */
  public static ActivityInjectorBuilder builder()
  {
    return new ActivityInjectorBuilder();
  }
  
  private void initialize(final ActivityInjectorBuilder builder)
  {
    // DoubleCheck creates the value lazily on the first get and returns that same instance on
    // every later get. It is assigned first because each factory below reads it; reading it
    // earlier would hand the factories null.
    this.mvvmProvider = DoubleCheck.provider(com.valnerio.mvvmframework.di.ComponentProvider.create(builder.mvvmModule));
    
    // Each view model provider is built before the injector that uses it. MainActivity gets
    // CoolingViewModel, ScanActivity CoolingSummaryViewModel, SplashActivity
    // CoolingStatusViewModel and SettingsActivity CoolingInfoViewModel; the rest follow their
    // names.
    this.coolingViewModelProvider = DoubleCheck.provider(ProvideCoolingViewModelFactory.create(builder.appModule, this.mvvmProvider));
    
    this.mainInjector = MainActivityMembersInjector.create(this.coolingViewModelProvider);
    
    this.coolingSummaryViewModelProvider = DoubleCheck.provider(ProvideCoolingSummaryViewModelFactory.create(builder.appModule, this.mvvmProvider));
    
    this.scanInjector = ScanActivityMembersInjector.create(this.coolingSummaryViewModelProvider);
    
    this.runningAppsViewModelProvider = DoubleCheck.provider(ProvideRunningAppsViewModelFactory.create(builder.appModule, this.mvvmProvider));
    
    this.runningListInjector = RunningListActivityMembersInjector.create(this.runningAppsViewModelProvider);
    
    this.coolDownViewModelProvider = DoubleCheck.provider(ProvideCoolDownViewModelFactory.create(builder.appModule, this.mvvmProvider));
    
    this.coolDownInjector = CoolDownActivityInjector.create(this.coolDownViewModelProvider);
    
    this.coolingTipViewModelProvider = DoubleCheck.provider(ProvideCoolingTipViewModelFactory.create(builder.appModule, this.mvvmProvider));
    
    this.coolingTipInjector = CoolingTipActivityInjector.create(this.coolingTipViewModelProvider);
    
    this.helpViewModelProvider = DoubleCheck.provider(ProvideHelpViewModelFactory.create(builder.appModule, this.mvvmProvider));
    
    this.helpInjector = HelpActivityInjector.create(this.helpViewModelProvider);
    
    this.coolingStatusViewModelProvider = DoubleCheck.provider(ProvideCoolingStatusViewModelFactory.create(builder.appModule, this.mvvmProvider));
    
    this.splashInjector = SplashActivityMembersInjector.create(this.coolingStatusViewModelProvider);
    
    this.coolingInfoViewModelProvider = DoubleCheck.provider(ProvideCoolingInfoViewModelFactory.create(builder.appModule, this.mvvmProvider));
    
    this.settingsInjector = SettingsActivityMembersInjector.create(this.coolingInfoViewModelProvider);
  }
  
  @Override
  public void inject(CoolDownActivity coolDownActivity)
  {
    // Because the provider is cached, two CoolDownActivity instances injected by the same
    // component receive one shared CoolDownViewModel.
    this.coolDownInjector.injectMembers(coolDownActivity);
  }
  
  @Override
  public void inject(CoolingTipActivity coolingTipActivity)
  {
    this.coolingTipInjector.injectMembers(coolingTipActivity);
  }
  
  @Override
  public void inject(HelpActivity helpActivity)
  {
    this.helpInjector.injectMembers(helpActivity);
  }
  
  @Override
  public void inject(MainActivity mainActivity)
  {
    this.mainInjector.injectMembers(mainActivity);
  }
  
  @Override
  public void inject(RunningListActivity runningListActivity)
  {
    this.runningListInjector.injectMembers(runningListActivity);
  }
  
  @Override
  public void inject(ScanActivity scanActivity)
  {
    this.scanInjector.injectMembers(scanActivity);
  }
  
  @Override
  public void inject(SettingsActivity settingsActivity)
  {
    this.settingsInjector.injectMembers(settingsActivity);
  }
  
  @Override
  public void inject(SplashActivity splashActivity)
  {
    this.splashInjector.injectMembers(splashActivity);
  }
}

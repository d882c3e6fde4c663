package sm.booster.coolermaster.di;

import com.valnerio.mvvmframework.navigation.NavigatorImpl;
import sm.booster.coolermaster.cooling.CoolingViewModel;

/**
 * Builds a CoolingViewModel from the module, using a navigator taken from the provider on each
 * call.
 */
public final class ProvideCoolingViewModelFactory
  implements a.a.b_2
{
  private final AppModule module;
  private final b.a.a_2 provider;
  
  public ProvideCoolingViewModelFactory(AppModule module, b.a.a_2 provider)
  {
    assert (module != null);
    this.module = module;
    assert (provider != null);
    this.provider = provider;
  }
  
  public static a.a.b_2 create(AppModule module, b.a.a_2 provider)
  {
    return new ProvideCoolingViewModelFactory(module, provider);
  }
  
  public CoolingViewModel provide()
  {
    // The provider result is cast to NavigatorImpl. A null view model fails here with the message
    // shown.
    return (CoolingViewModel)a.a.c_2.a(this.module.provideCoolingViewModel((NavigatorImpl)this.provider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public Object b()
  {
    return provide();
  }
}

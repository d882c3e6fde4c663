package sm.booster.coolermaster.di;

import com.valnerio.mvvmframework.navigation.NavigatorImpl;
import sm.booster.coolermaster.cooling.CoolDownViewModel;

/**
 * Builds a CoolDownViewModel from the module, using a navigator taken from the provider on each
 * call.
 */
public final class ProvideCoolDownViewModelFactory
  implements a.a.b_2
{
  private final AppModule module;
  private final b.a.a_2 provider;
  
  public ProvideCoolDownViewModelFactory(AppModule module, b.a.a_2 provider)
  {
    assert (module != null);
    this.module = module;
    assert (provider != null);
    this.provider = provider;
  }
  
  public static a.a.b_2 create(AppModule module, b.a.a_2 provider)
  {
    return new ProvideCoolDownViewModelFactory(module, provider);
  }
  
  public CoolDownViewModel provide()
  {
    // The provider result is cast to NavigatorImpl. A null view model fails here with the message
    // shown.
    return (CoolDownViewModel)a.a.c_2.a(this.module.provideCoolDownViewModel((NavigatorImpl)this.provider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public Object b()
  {
    return provide();
  }
}

/*
 * Turns AppModule.provideCoolingViewModel into a Factory for MainActivity's view model. Each get
 * fetches the navigator, builds a CoolingViewModel through the module and rejects a null result
 * with NullPointerException. Caching comes from the DoubleCheck wrapper, not this class.
 */
package sm.booster.coolermaster.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.valnerio.mvvmframework.navigation.NavigatorImpl;
import sm.booster.coolermaster.cooling.CoolingViewModel;

public final class ProvideCoolingViewModelFactory
  implements Factory
{
  private final AppModule module;
  private final Provider provider;
  
  public ProvideCoolingViewModelFactory(AppModule module, Provider provider)
  {
    assert (module != null);
    this.module = module;
    assert (provider != null);
    this.provider = provider;
  }
  
  public static Factory create(AppModule module, Provider provider)
  {
    return new ProvideCoolingViewModelFactory(module, provider);
  }
  
  public CoolingViewModel provide()
  {
    // The navigator comes from the wrapped provider on every call; the cast fails if it yields
    // another type.
    return Preconditions.checkNotNull(this.module.provideCoolingViewModel((NavigatorImpl)this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public Object get()
  {
    return provide();
  }
}

package sm.booster.coolermaster.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.valnerio.mvvmframework.base.BaseViewModel;

/**
 * Fills a CoolingTipActivity's view model field from the provider, calling get() once per
 * injection.
 */
public final class CoolingTipActivityInjector implements MembersInjector {
    private final Provider viewModelProvider;

    public CoolingTipActivityInjector(Provider viewModelProvider) {
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector create(Provider viewModelProvider) {
        return new CoolingTipActivityInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Casts the untyped instance, so a wrong type fails with ClassCastException.
        this.injectMembers((CoolingTipActivity)instance);
    }

    public void injectMembers(CoolingTipActivity instance) {
        // A null target throws NullPointerException and leaves the provider unused.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.viewModel = (BaseViewModel)this.viewModelProvider.get();
        }
    }
}

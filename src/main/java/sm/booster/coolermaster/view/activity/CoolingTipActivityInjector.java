package sm.booster.coolermaster.view.activity;

import com.valnerio.mvvmframework.base.BaseViewModel;

/**
 * Sets CoolingTipActivity's view model from the provider.
 */
public final class CoolingTipActivityInjector implements a.a_2 {
    private final b.a.a_2 viewModelProvider;

    public CoolingTipActivityInjector(b.a.a_2 viewModelProvider) {
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static a.a_2 create(b.a.a_2 viewModelProvider) {
        return new CoolingTipActivityInjector(viewModelProvider);
    }

    @Override
    public void a(Object instance) {
        this.injectMembers((CoolingTipActivity)instance);
    }

    public void injectMembers(CoolingTipActivity instance) {
        // A null instance throws instead of being skipped.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.viewModel = (BaseViewModel)this.viewModelProvider.b();
        }
    }
}

package sm.booster.coolermaster.view.activity;

import com.valnerio.mvvmframework.base.BaseViewModel;

/**
 * Sets CoolDownActivity's view model from the provider; call it before super.onCreate.
 */
public final class CoolDownActivityInjector implements a.a_2 {
    private final b.a.a_2 viewModelProvider;

    public CoolDownActivityInjector(b.a.a_2 viewModelProvider) {
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static a.a_2 create(b.a.a_2 viewModelProvider) {
        return new CoolDownActivityInjector(viewModelProvider);
    }

    @Override
    public void a(Object instance) {
        this.injectMembers((CoolDownActivity)instance);
    }

    public void injectMembers(CoolDownActivity instance) {
        // A null instance throws instead of being skipped.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.viewModel = (BaseViewModel)this.viewModelProvider.b();
        }
    }
}

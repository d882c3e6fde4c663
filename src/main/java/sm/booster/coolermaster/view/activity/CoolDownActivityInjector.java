/*
 * Sets a CoolDownActivity's view model field to whatever the provider returns at injection time.
 */
package sm.booster.coolermaster.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.valnerio.mvvmframework.base.BaseViewModel;

public final class CoolDownActivityInjector implements MembersInjector {
    private final Provider viewModelProvider;

    public CoolDownActivityInjector(Provider viewModelProvider) {
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector create(Provider viewModelProvider) {
        return new CoolDownActivityInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // The untyped entry point casts, so an instance of any other type throws
        // ClassCastException.
        this.injectMembers((CoolDownActivity)instance);
    }

    public void injectMembers(CoolDownActivity instance) {
        // A null activity is rejected with NullPointerException before the provider is asked for
        // anything.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.viewModel = (BaseViewModel)this.viewModelProvider.get();
        }
    }
}

package sm.booster.coolermaster.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.valnerio.mvvmframework.base.BaseViewModel;

/**
 * Sets the view model on a MainActivity from the provider given at construction.
 */
public final class MainActivityMembersInjector
        implements MembersInjector {
    private final Provider provider;

    /**
     * Instantiates a new Main activity members injector.
     *
     * @param provider the view model provider
     */
    public MainActivityMembersInjector(Provider provider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later, on
        // injection.
        assert provider != null;
        this.provider = provider;
    }


    /**
     * Create members injector.
     *
     * @param provider the view model provider
     * @return the members injector
     */
    public static MembersInjector create(Provider provider) {
        return new MainActivityMembersInjector(provider);
    }


    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException if the instance is not a MainActivity.
        this.injectMembers((MainActivity) instance);

    }

    /**
     * Inject members.
     *
     * @param instance the activity to inject into
     */
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A fresh object is requested from the provider on every injection and cast to
            // BaseViewModel.
            instance.viewModel = (BaseViewModel) this.provider.get();
        }
    }

}

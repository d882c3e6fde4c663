package sm.booster.coolermaster.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.valnerio.mvvmframework.base.BaseViewModel;

/**
 * Sets the view model on a SettingsActivity from the provider given at construction.
 */
public final class SettingsActivityMembersInjector
        implements MembersInjector {
    private final Provider provider;

    /**
     * Instantiates a new Settings activity members injector.
     *
     * @param provider the view model provider
     */
    public SettingsActivityMembersInjector(Provider provider) {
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
        return new SettingsActivityMembersInjector(provider);
    }


    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException if the instance is not a SettingsActivity.
        this.injectMembers((SettingsActivity) instance);

    }

    /**
     * Inject members.
     *
     * @param instance the activity to inject into
     */
    public void injectMembers(SettingsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A fresh object is requested from the provider on every injection and cast to
            // BaseViewModel.
            instance.viewModel = (BaseViewModel) this.provider.get();
        }
    }
}

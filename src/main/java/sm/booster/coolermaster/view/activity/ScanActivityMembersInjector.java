package sm.booster.coolermaster.view.activity;

import com.valnerio.mvvmframework.base.BaseViewModel;

/**
 * Sets the view model on a ScanActivity from the provider given at construction.
 */
public final class ScanActivityMembersInjector
        implements a.a_2 {
    private final b.a.a_2 provider;

    /**
     * Instantiates a new Scan activity members injector.
     *
     * @param provider the view model provider
     */
    public ScanActivityMembersInjector(b.a.a_2 provider) {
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
    public static a.a_2 create(b.a.a_2 provider) {
        return new ScanActivityMembersInjector(provider);
    }


    @Override
    public void a(Object instance) {
        // Throws ClassCastException if the instance is not a ScanActivity.
        this.injectMembers((ScanActivity) instance);

    }

    /**
     * Inject members.
     *
     * @param instance the activity to inject into
     */
    public void injectMembers(ScanActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A fresh object is requested from the provider on every injection and cast to
            // BaseViewModel.
            instance.viewModel = (BaseViewModel) this.provider.b();
        }
    }
}

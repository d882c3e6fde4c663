/*
 * Help screen with a toolbar whose home button goes back.
 */
package sm.booster.coolermaster.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.valnerio.mvvmframework.base.BaseDataBindingActivity;

import sm.booster.coolermaster.App;
import sm.booster.coolermaster.R;
import sm.booster.coolermaster.databinding.ActivityHelpBinding;

public class HelpActivity extends BaseDataBindingActivity {

    @Override
    protected int getVariableId() {
        return 8;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected Toolbar getToolbar() {
        return ((ActivityHelpBinding) this.binding).toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the view model is set before the base class's
        // onCreate runs.
        App.getInstance().getComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Shows the toolbar's up arrow, whose click arrives below as android.R.id.home.
        this.enableHomeButton();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch(item.getItemId()) {
            // The up arrow acts like the back key; any other item goes to the default handling.
            case android.R.id.home:
                this.onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }
}

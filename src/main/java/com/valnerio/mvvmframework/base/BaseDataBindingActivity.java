/*
 * Provides a base activity that inflates its layout through data binding, binds the viewModel
 * field to it and forwards lifecycle callbacks to that view model. viewModel is only used when a
 * subclass assigns it before onCreate runs, and each lifecycle hook that calls it checks for null
 * first. On resume the view model reclaims the shared navigator's listener slot. The activity
 * itself joins EventBus on resume and leaves it on pause only when isEventBusEnabled is overridden
 * to return true.
 */
package com.valnerio.mvvmframework.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDataBindingActivity extends AppCompatActivity {

    public ViewDataBinding binding;
    public BaseViewModel viewModel;

    protected void enableHomeButton(){
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initBinding(int variableId, int layoutId){
        // Sets the content view and keeps the generated binding, then binds viewModel under the
        // subclass's variable id, even when viewModel is null.
        binding = DataBindingUtil.setContentView(this, layoutId);
        binding.setVariable(variableId, viewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(viewModel != null){
            viewModel.handleCreate();
        }
        initBinding(getVariableId(), getLayoutId());
        if(getToolbar() != null){
            setSupportActionBar(getToolbar());
            // Only a subclass returning a toolbar gets an action bar with the up arrow shown.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Blank title, so the toolbar shows no label unless a subclass sets one later.
        setTitle("");
    }

    protected abstract Toolbar getToolbar();

    protected abstract int getVariableId();

    protected abstract int getLayoutId();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the view model, which may unregister it from EventBus before
        // navigating back.
        if(viewModel != null){
            viewModel.closeScreen();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(viewModel != null){
            viewModel.handleStart();
        }
    }

    protected boolean isEventBusEnabled() {
        return false;
    }


    @Override
    protected void onStop() {
        if(viewModel != null){
            viewModel.handleStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if(viewModel != null){
            viewModel.handleDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        if (viewModel != null) {
            // Each resume calls registerEventBus, so the shared navigator again points at this
            // screen's view model.
            viewModel.registerEventBus();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        if (viewModel != null) {
            viewModel.handlePause();
        }
        ActivityHolder.getInstance().onActivityPaused(this);
        super.onPause();
    }

    public void openActivity(Class<?> destActivityClass){
        Intent intent = new Intent(this, destActivityClass);
        startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ext.context.wrapper.util.ContextWrapperUtil.wrap(newBase));
    }
}

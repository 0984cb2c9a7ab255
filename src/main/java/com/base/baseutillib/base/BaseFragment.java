/*
 * Base fragment that fixes the set-up order for subclasses. The activity is captured on attach,
 * the layout comes from setLayoutResID, and once the view exists views are bound, the Dao is
 * created, setPresenter runs, and then the three init hooks, so each hook sees bound views and the
 * Dao.
 */
package com.base.baseutillib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base fragment: inflates setLayoutResID(); once the view exists it binds it, creates the Dao,
 * calls setPresenter and then initViews, initData and initListener.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected BaseRequestDao createRequestData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for startActivity, which builds its Intent from this activity.
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(setLayoutResID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the fragment's own view, since a fragment is not a view root the way an
        // activity is.
        ButterKnife.bind(this, view);
        createRequestData = onCreateRequestData();
        setPresenter();
        initViews(view, savedInstanceState);
        initData(savedInstanceState);
        initListener();
    }

    /**
     * Empty by default; a subclass may override it to set up state after the Dao exists and before
     * initViews.
     */
    protected void setPresenter() {
    }

    public abstract int setLayoutResID();

    public abstract void initViews(View rootView, Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initListener();

    public abstract BaseRequestDao onCreateRequestData();

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}

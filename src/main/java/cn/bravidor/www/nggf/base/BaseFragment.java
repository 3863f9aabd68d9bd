/*
 * Base fragment that releases the view binding in onDestroyView, so every subclass must assign
 * unbinder when it creates its view.
 */
package cn.bravidor.www.nggf.base;

import android.support.v4.app.Fragment;

import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    protected Unbinder unbinder;

    public abstract void _initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

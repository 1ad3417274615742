/*
 * Base fragment that inflates a subclass layout, binds ButterKnife views and runs setup in a fixed
 * order: createPresenter, initData, initView, initListener. isLoadInitData is true only between
 * onViewCreated and onDestroyView, so a visibility hint calls updateFragmentData only while the
 * view exists. CustomAdapt tells the autosize library to scale this screen by width against
 * My.screen.BASE_WIDTH. onDestroyView unbinds the views and detaches the presenter.
 */
package dream.style.club.zm.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dream.style.club.zm.com.My;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.SpGo;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseFragment<T extends IPresenter> extends Fragment implements BaseView, CustomAdapt {
    protected Activity mContext;
    private Unbinder mUnBinder;
    private T mPresenter;
    private boolean isLoadInitData;

    @Override
    public float getSizeInDp() {
        return My.screen.BASE_WIDTH;
    }

    protected T getP() {
        return mPresenter;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        // mContext is taken here, so it is null before the view is created.
        mContext = getActivity();
        View root= inflater.inflate(setLayoutId(), container, false);
        mUnBinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter exists before initData, so subclasses can use getP() there; the default
        // createPresenter returns null.
        mPresenter = createPresenter();
        initData(savedInstanceState);
        initView(view);
        initListener();
        isLoadInitData = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onViewCreated or after onDestroyView, even a visible hint takes the hide branch.
        if (isVisibleToUser&&isLoadInitData) {
            showFragment();
        }else{
            hideFragment();
        }
    }

    private void showFragment() {
        updateFragmentData();
    }

    protected void updateFragmentData() {
    }

    private void hideFragment() {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected void initView(View root) {
    }

    /**
     * 监听
     */
    protected void initListener() {
    }

    @Override
    public void onError(int code, String message) {
        // The error is shown only as a toast of the message; the code is not used.
        toast(message);
    }

    protected void toast(String s) {
        // Requires the host to be a BaseActivity; the cast fails otherwise.
        BaseActivity ac = (BaseActivity) getActivity();
        ac.toast(s);
    }

    public void showProgressDialog() {

    }

    public void dismissProgressDialog() {

    }

    public void netLoadError() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset first so visibility hints in the gap before a new view do not refresh data;
        // mUnBinder is non-null because onCreateView set it.
        isLoadInitData=false;
        mUnBinder.unbind();

        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract int setLayoutId();

    protected T createPresenter() {
        return null;
    }


    protected NetGo net() {
        BaseActivity ab = (BaseActivity) getActivity();
        if (ab != null) {
            NetGo netGo = ab.net();
            // If the activity has no NetGo, a new one is built from it; null is returned only when
            // the fragment has no activity.
            return netGo == null ? new NetGo(ab) : netGo;
        }

        return null;
    }
    protected void noImpl() {
        toast("敬请期待");
    }

    /**
     * 判断用户是否已经登录
     */
    protected static boolean isLogin() {
        return SpGo.user().getIsLogin();
    }

    /**
     * 判断是否activity已经被销毁
     */
    public boolean isActivityFinish() {
        FragmentActivity ac = getActivity();
        if (ac == null) return true;
        // isDestroyed exists from API 17, so older devices check isFinishing alone.
        if (Build.VERSION.SDK_INT >= 17) {
            return getActivity().isFinishing() || getActivity().isDestroyed();
        } else {
            return getActivity().isFinishing();
        }
    }

    /**
     * 传Class<Activity> 启动
     */
    protected void launch(Class<?> activity) {
        startActivity(new Intent(getActivity(), activity));
    }

    /**
     * 传Class<Activity> 创建Intent
     */
    protected Intent myIntent(Class<? extends Activity> clazz) {
        return new Intent(getActivity(), clazz);
    }

    /**
     * fragment 获取FragmentManager
     */
    protected FragmentManager fm() {
        // The activity's manager, not the child manager, so dialogs shown through it belong to the
        // activity.
        return getActivity().getSupportFragmentManager();
    }

}
